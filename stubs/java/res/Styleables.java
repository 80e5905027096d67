// Stand-in for AppCompat's styleable arrays: the alert dialog's, in the order AlertController reads.
package res;

import com.n.cropimage.R;

public final class Styleables {
    public static final int[] ALERT_DIALOG = R.styleable.AlertDialog;

    private Styleables() {
    }
}
