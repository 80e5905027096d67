// Stand-in for AppCompat's Toolbar presenter of an expanded action view.
package actionbar;

import menu.MenuItemEntry;

public final class ExpandedMenuPresenter {
    public MenuItemEntry expandedItem;
}
