// Stand-in for AndroidX's OnBackPressedCallback.
package androidx.activity;

/** A back callback, enabled or not. */
public abstract class OnBackPressedCallback {
    public boolean isEnabled;

    public OnBackPressedCallback(boolean enabled) {
        isEnabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
