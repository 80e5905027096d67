/*
 * Content frame of a DialogDelegate's window that lets the delegate see key events first and
 * closes panel 0 when a touch starts outside the frame.
 */
package app.dialog;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import async.Utils;

public final class DecorLayout extends ContentFrameLayout {
    public final DialogDelegate owner;

    public DecorLayout(DialogDelegate owner, ContextThemeWrapper context) {
        super(context, null);
        this.owner = owner;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // A key the owner handles is not passed on to the child views.
        return this.owner.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // There are five pixels of slack on each side: with width 100, x = 105 still counts as
            // inside and x = 106 closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                DialogDelegate dialogDelegate = this.owner;
                dialogDelegate.closePanel(dialogDelegate.getPanel(0), true);
                // Returning true keeps the down event, and the rest of that gesture, from the
                // children.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(Utils.getDrawable(getContext(), resId));
    }
}
