// Stand-in for AndroidX's OnBackPressedDispatcher.
package androidx.activity;

import java.util.ArrayList;

/** Its callbacks, the back in progress; fallback handles a back that no callback takes. */
public final class OnBackPressedDispatcher {
    public final ArrayList<OnBackPressedCallback> onBackPressedCallbacks = new ArrayList<>();
    public OnBackPressedCallback inProgressCallback;
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(OnBackPressedCallback callback) {
        onBackPressedCallbacks.add(callback);
    }

    /** A back press: the last enabled callback handles it, the fallback when none is enabled. */
    public void onBackPressed() {
        OnBackPressedCallback handler = null;
        for (OnBackPressedCallback callback : onBackPressedCallbacks) {
            if (callback.isEnabled) {
                handler = callback;
            }
        }
        inProgressCallback = null;
        if (handler != null) {
            handler.handleOnBackPressed();
        } else {
            // The fallback must not be null here; AndroidX's dispatcher allows no fallback and
            // then does nothing.
            fallback.run();
        }
    }
}
