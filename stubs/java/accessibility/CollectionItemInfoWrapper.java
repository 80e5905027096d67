// Stand-in for AndroidX's AccessibilityNodeInfoCompat.CollectionItemInfoCompat.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoWrapper {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    private CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    /** A cell that is no heading. */
    public static CollectionItemInfoWrapper obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // Heading is always false here, while AndroidX's obtain takes it as an argument.
        return new CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
