// Stand-in for AndroidX's AccessibilityNodeInfoCompat.AccessibilityActionCompat.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionWrapper {
    /**
     * Only click is defined here, unlike AndroidX, which offers every standard action.
     */
    public static final AccessibilityActionWrapper ACTION_CLICK =
            new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    private AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
