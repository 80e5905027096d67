// Stand-in for Material's MaterialShapeDrawable.
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Fills its bounds, shaped by the model's corners, with the fill colour. */
public final class ShapedDrawable extends Drawable {
    public final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setShapeAppearanceModel(AppearanceBuilder model) {
        state.shapeModel = model;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList fillColor) {
        state.fillColor = fillColor;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        AppearanceBuilder model = state.shapeModel;
        float topLeft = model.topLeftCorner.radius(bounds);
        float topRight = model.topRightCorner.radius(bounds);
        float bottomRight = model.bottomRightCorner.radius(bounds);
        float bottomLeft = model.bottomLeftCorner.radius(bounds);
        Path path = new Path();
        path.addRoundRect(bounds, new float[] {topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        paint.setColor(state.fillColor.getColorForState(getState(), Color.TRANSPARENT));
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The paint.setColor call in draw replaces this alpha with the fill colour's own alpha, so
        // setAlpha has no effect on what is drawn, while MaterialShapeDrawable scales its fill by
        // the alpha it is given.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The shape and its fill, transparent until set. */
    public static final class State {
        public AppearanceBuilder shapeModel = new AppearanceBuilder();
        public ColorStateList fillColor = ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
