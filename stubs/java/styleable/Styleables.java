// Stand-in for Material's styleable arrays: the radial view group's radius.
package styleable;

import com.n.cropimage.R;

public final class Styleables {
    public static final int[] RADIAL_VIEW_GROUP = R.styleable.RadialViewGroup;

    private Styleables() {
    }
}
