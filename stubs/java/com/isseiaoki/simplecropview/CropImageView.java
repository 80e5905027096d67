// Stand-in for SimpleCropView's CropImageView.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import cropview.CropMode;

/**
 * Shows the picture with a crop frame centred on it: the largest frame of the mode's ratio that
 * fits the picture, scaled by the initial frame scale. getCroppedBitmap cuts those pixels.
 */
public class CropImageView extends ImageView {
    private CropMode cropMode = CropMode.SQUARE;
    private float initialFrameScale = 1f;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    public void setInitialFrameScale(float scale) {
        initialFrameScale = scale;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        float width = Math.min(bitmap.getWidth(), bitmap.getHeight() * cropMode.ratio) * initialFrameScale;
        int frameWidth = Math.round(width);
        int frameHeight = Math.round(width / cropMode.ratio);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - frameWidth) / 2,
                (bitmap.getHeight() - frameHeight) / 2, frameWidth, frameHeight);
    }
}
