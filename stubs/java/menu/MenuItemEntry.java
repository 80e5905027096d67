// Stand-in for AppCompat's MenuItemImpl.
package menu;

import android.view.View;

import actionbar.ExpandedMenuPresenter;

/** A menu item whose action view its presenter shows expanded. */
public final class MenuItemEntry {
    public final ExpandedMenuPresenter presenter;
    public final View actionView;

    public MenuItemEntry(ExpandedMenuPresenter presenter, View actionView) {
        this.presenter = presenter;
        this.actionView = actionView;
    }

    /** Hides the action view and leaves the presenter with no expanded item. */
    public boolean collapseActionView() {
        // This stub always collapses and returns true, while AppCompat's item returns false when
        // it has no collapsible action view or its expand listener refuses.
        actionView.setVisibility(View.GONE);
        presenter.expandedItem = null;
        return true;
    }
}
