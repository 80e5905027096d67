// Stand-in for the back callback that MainActivity registers with its dispatcher.
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.n.cropimage.activity.MainActivity;

/** A back press steps MainActivity's screens back. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBackPress();
    }
}
