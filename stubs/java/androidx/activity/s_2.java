// Stand-in for AndroidX's OnBackPressedCallback.
package androidx.activity;

/** A back callback; a is whether it is enabled. */
public abstract class s_2 {
    public boolean a;

    public s_2(boolean enabled) {
        a = enabled;
    }

    public abstract void handleOnBackPressed();
}
