// Stand-in for AndroidX's AccessibilityDelegateCompat.
package viewcompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfoWrapper;

/** bridge, set as a view's accessibility delegate, hands the platform's calls to this one. */
public class AccessibilityDelegateWrapper {
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();
    /**
     * This bridge forwards only node info and actions, while AndroidX's bridge also forwards event
     * sending and population and the node provider to the compat delegate.
     */
    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            AccessibilityDelegateWrapper.this.onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return AccessibilityDelegateWrapper.this.performAccessibilityAction(host, action, args);
        }
    };

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        platformDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return platformDelegate.performAccessibilityAction(host, action, args);
    }
}
