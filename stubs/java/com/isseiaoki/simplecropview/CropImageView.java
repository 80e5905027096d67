// Stand-in for SimpleCropView's CropImageView.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cropview.CropMode;

/**
 * Shows the picture with a white crop frame centred on it: the largest frame of the mode's ratio that
 * fits the picture, scaled by the initial frame scale. getCroppedBitmap cuts those pixels.
 */
public class CropImageView extends ImageView {
    private CropMode cropMode = CropMode.SQUARE;
    private float initialFrameScale = 1f;
    private Bitmap bitmap;
    private final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    /**
     * This stub stores any scale as given, while SimpleCropView keeps the initial frame scale
     * within 0.01 to 1; here a scale above 1 makes a frame wider than the picture, so left goes
     * negative and createBitmap throws.
     */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = scale;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /**
     * The frame here is always the fixed centred one from frame(), while SimpleCropView crops to a
     * frame the user can move and resize by touch.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = frame();
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    /** The frame in the picture's pixels. */
    private Rect frame() {
        float width = Math.min(bitmap.getWidth(), bitmap.getHeight() * cropMode.ratio) * initialFrameScale;
        int frameWidth = Math.round(width);
        int frameHeight = Math.round(width / cropMode.ratio);
        int left = (bitmap.getWidth() - frameWidth) / 2;
        int top = (bitmap.getHeight() - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /** Draws the frame, white, over the picture. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF frame = new RectF(frame());
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}
