// Stand-in for AndroidX's ViewCompat.generateViewId.
package viewcompat;

import android.view.View;

public final class ViewIds {
    private ViewIds() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
