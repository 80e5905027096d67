// Stand-in for the back callback that MainActivity registers with its dispatcher.
package androidx.fragment.app;

import androidx.activity.s_2;

import com.n.cropimage.activity.MainActivity;

/** A back press steps MainActivity's screens back. */
public final class c0_2 extends s_2 {
    public final MainActivity activity;

    public c0_2(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBackPress();
    }
}
