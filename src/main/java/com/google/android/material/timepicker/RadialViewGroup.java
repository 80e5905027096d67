/*
 * Abstract ConstraintLayout base that inflates material_radial_view_group into itself and draws a
 * white shaped background with the same RelativeCorner(0.5f) on every corner. It reads one
 * dimension from the RADIAL_VIEW_GROUP styleable and leaves child placement to the subclass's
 * updateViews. updateViews runs once after inflation. It is posted again whenever a child is added
 * or removed while the view has a Handler, with any pending post removed first, so several changes
 * close together cause one update.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.n.cropimage.R;

import shape.AppearanceBuilder;
import shape.RelativeCorner;
import shape.ShapedDrawable;

import styleable.Styleables;

import viewcompat.BackgroundSetter;
import viewcompat.ViewIds;

public abstract class RadialViewGroup extends ConstraintLayout {
  /**
   * Pixel size from attribute index 0 of the styleable, or 0 if the attribute is unset.
   */
  public int dimension;
  public final ShapedDrawable shapeDrawable;
  public final LayoutUpdateRunnable layoutUpdater;

  public RadialViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.materialClockStyle);
    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
    ShapedDrawable drawable = new ShapedDrawable();
    this.shapeDrawable = drawable;
    RelativeCorner cornerTreatment = new RelativeCorner(0.5f);
    AppearanceBuilder builder = drawable.state.shapeModel.toBuilder();
    builder.topLeftCorner = cornerTreatment;
    builder.topRightCorner = cornerTreatment;
    builder.bottomRightCorner = cornerTreatment;
    builder.bottomLeftCorner = cornerTreatment;
    drawable.setShapeAppearanceModel(builder.build());
    drawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
    BackgroundSetter.setBackground(this, drawable);
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.RADIAL_VIEW_GROUP, R.attr.materialClockStyle, 0);
    this.dimension = obtainStyledAttributes.getDimensionPixelSize(0, 0);
    this.layoutUpdater = new LayoutUpdateRunnable(this);
    // The typed array is read fully before it is recycled, because it cannot be used afterwards.
    obtainStyledAttributes.recycle();
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // Children get a generated id because constraint layout positions views by id.
    if (child.getId() == View.NO_ID) {
      child.setId(ViewIds.generateViewId());
    }
    // getHandler returns null while the view is detached, so no update is queued then.
    Handler handler = getHandler();
    if (handler != null) {
      // Removing before posting keeps at most one pending update; adding three children in a row
      // still runs updateViews once.
      handler.removeCallbacks(this.layoutUpdater);
      handler.post(this.layoutUpdater);
    }
  }

  @Override
  public final void onViewRemoved(View child) {
    super.onViewRemoved(child);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(this.layoutUpdater);
      handler.post(this.layoutUpdater);
    }
  }

  public abstract void updateViews();

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    updateViews();
  }

  @Override
  public final void setBackgroundColor(int color) {
    // The colour becomes the shaped drawable's fill instead of replacing the background, so the
    // corner shape is kept.
    this.shapeDrawable.setFillColor(ColorStateList.valueOf(color));
  }
}
