// Stand-in for AndroidX's ViewCompat state: per-view data, held weakly.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatState() {
    }
}
