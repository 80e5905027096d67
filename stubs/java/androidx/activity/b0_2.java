// Stand-in for AndroidX's OnBackPressedDispatcher.
package androidx.activity;

import java.util.ArrayList;

/** Its callbacks are b, the back in progress c; fallback handles a back that no callback takes. */
public final class b0_2 {
    public final ArrayList<s_2> b = new ArrayList<>();
    public s_2 c;
    private final Runnable fallback;

    public b0_2(Runnable fallback) {
        this.fallback = fallback;
    }

    public void b(s_2 callback) {
        b.add(callback);
    }

    /** A back press: the last enabled callback handles it, the fallback when none is enabled. */
    public void c() {
        s_2 handler = null;
        for (s_2 callback : b) {
            if (callback.a) {
                handler = callback;
            }
        }
        c = null;
        if (handler != null) {
            handler.handleOnBackPressed();
        } else {
            fallback.run();
        }
    }
}
