// Stand-in for AndroidX's AccessibilityNodeInfoCompat.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setCollectionItemInfo(CollectionItemInfoWrapper itemInfo) {
        // A null item info throws here, while AndroidX clears the info.
        nodeInfo.setCollectionItemInfo(itemInfo.info);
    }

    public void addAction(AccessibilityActionWrapper action) {
        nodeInfo.addAction(action.action);
    }
}
