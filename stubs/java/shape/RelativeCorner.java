// Stand-in for Material's RelativeCornerSize: a corner radius as a fraction of the shape's shorter side.
package shape;

import android.graphics.RectF;

public final class RelativeCorner {
    public final float fraction;

    public RelativeCorner(float fraction) {
        this.fraction = fraction;
    }

    public float radius(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
