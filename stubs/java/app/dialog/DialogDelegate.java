// Stand-in for AppCompat's AppCompatDelegate.
package app.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Window;

/** The context, the window's features, and panels that a back key or a touch outside closes. */
public class DialogDelegate {
    public final Context context;
    public final Window window;
    private final SparseArray<Panel> panels = new SparseArray<>();

    public DialogDelegate(Context context, Window window) {
        this.context = context;
        this.window = window;
    }

    public boolean requestFeature(int featureId) {
        return window.requestFeature(featureId);
    }

    public Panel getPanel(int featureId) {
        Panel panel = panels.get(featureId);
        if (panel == null) {
            panel = new Panel();
            panels.put(featureId, panel);
        }
        return panel;
    }

    public void closePanel(Panel panel, boolean doCallback) {
        // doCallback is ignored and only the flag changes; AppCompat's closePanel also removes the
        // panel's view and, with doCallback, tells the window callback the panel closed.
        panel.isOpen = false;
    }

    /** Takes a back key that closes the open panel 0; leaves every other key. */
    public boolean handleKeyEvent(KeyEvent event) {
        Panel panel = panels.get(0);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && panel != null && panel.isOpen) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                closePanel(panel, true);
            }
            return true;
        }
        return false;
    }

    public static final class Panel {
        public boolean isOpen;
    }
}
