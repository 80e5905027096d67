// Stand-in for AndroidX's operation states of a fragment's view.
package androidx.activity;

import android.view.View;

public final class OperationStates {
    private OperationStates() {
    }

    /** 2 visible, 3 gone, 4 invisible; a visible view with alpha 0 counts as invisible. */
    public static int from(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return view.getAlpha() == 0f ? 4 : 2;
        }
        return view.getVisibility() == View.GONE ? 3 : 4;
    }
}
