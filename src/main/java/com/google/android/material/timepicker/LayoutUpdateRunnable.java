/*
 * Runnable that calls updateViews on its RadialViewGroup, so that refresh can be posted to a
 * Handler and cancelled.
 */
package com.google.android.material.timepicker;

public final class LayoutUpdateRunnable implements Runnable {
  public final RadialViewGroup owner;

  public LayoutUpdateRunnable(RadialViewGroup radialViewGroup) {
    this.owner = radialViewGroup;
  }

  @Override
  public final void run() {
    this.owner.updateViews();
  }
}
