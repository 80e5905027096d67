// Stand-in for AndroidX's ViewCompat.setBackground.
package viewcompat;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class BackgroundSetter {
    private BackgroundSetter() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
