/*
 * Accessibility delegate for the value views of a ClockFaceView. When a node is built, it keeps
 * the platform's default info, orders the view after the previous value in traversal, reports it
 * as a collection item, and marks it clickable. An accessibility click becomes a synthetic down
 * and up touch pair sent to the clock face's touch receiver. All other actions go to the base
 * delegate.
 */
package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.n.cropimage.R;

import accessibility.AccessibilityActionWrapper;
import accessibility.CollectionItemInfoWrapper;
import accessibility.NodeInfoWrapper;

import viewcompat.AccessibilityDelegateWrapper;

public final class ClockFaceAccessibilityDelegate extends AccessibilityDelegateWrapper {
  public final ClockFaceView clockFaceView;

  public ClockFaceAccessibilityDelegate(ClockFaceView clockFaceView) {
    this.clockFaceView = clockFaceView;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
    AccessibilityNodeInfo nodeInfo = info.nodeInfo;
    this.platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
    // The tag at material_value_index must hold an Integer, because unboxing a missing tag throws.
    // Index 0 has no predecessor, so it gets no traversal hint.
    int index = (Integer) host.getTag(R.id.material_value_index);
    if (index > 0) {
      nodeInfo.setTraversalAfter(clockFaceView.valueViews.get(index - 1));
    }
    // The item's column is the value's index, and the view's selected state is reported with it.
    info.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(0, 1, index, 1, host.isSelected()));
    nodeInfo.setClickable(true);
    info.addAction(AccessibilityActionWrapper.ACTION_CLICK);
  }

  @Override
  public final boolean performAccessibilityAction(View host, int action, Bundle args) {
    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
      // Replays a tap at the centre of the host view on the touch receiver.
      long now = SystemClock.uptimeMillis();
      // scratchRect belongs to the clock face and is overwritten here; getHitRect fills it with
      // the host's bounds in its parent's coordinates.
      host.getHitRect(clockFaceView.scratchRect);
      float x = clockFaceView.scratchRect.centerX();
      float y = clockFaceView.scratchRect.centerY();
      // Both use the same time and point, so the pair reads as a tap.
      clockFaceView.touchReceiver.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      clockFaceView.touchReceiver.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
      return true;
    }
    return super.performAccessibilityAction(host, action, args);
  }
}
