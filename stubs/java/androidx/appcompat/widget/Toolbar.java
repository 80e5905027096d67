// Stand-in for AppCompat's Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import actionbar.ExpandedMenuPresenter;

import app.dialog.ClickDispatcher;

/** Its presenter shows the expanded action view, which the collapse button collapses. */
public class Toolbar extends FrameLayout {
    public ExpandedMenuPresenter expandedMenuPresenter;
    public final ImageButton collapseButton;

    public Toolbar(Context context) {
        super(context);
        // The button is made and added at once here, while AppCompat's Toolbar makes its collapse
        // button only when an action view expands.
        collapseButton = new ImageButton(context);
        collapseButton.setOnClickListener(new ClickDispatcher(1, this));
        addView(collapseButton);
    }
}
