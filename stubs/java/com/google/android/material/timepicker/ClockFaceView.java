// Stand-in for Material's ClockFaceView.
package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.n.cropimage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Twelve values round a circle, each tagged with its index and described to accessibility by a
 * ClockFaceAccessibilityDelegate. A tap on touchReceiver selects the value under it.
 */
public class ClockFaceView extends RadialViewGroup {
    public final List<TextView> valueViews = new ArrayList<>();
    public final Rect scratchRect = new Rect();
    public final View touchReceiver;

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchReceiver = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Rect bounds = new Rect();
                    for (TextView value : valueViews) {
                        value.getHitRect(bounds);
                        // Here a value is selected only when the tap's point falls in its hit box,
                        // and every other value is unselected; in Material's time picker,
                        // selection follows the clock hand's angle, which dragging also moves.
                        value.setSelected(bounds.contains((int) event.getX(), (int) event.getY()));
                    }
                }
                return true;
            }
        };
        addView(touchReceiver, new FrameLayout.LayoutParams(-1, -1));
        ClockFaceAccessibilityDelegate delegate = new ClockFaceAccessibilityDelegate(this);
        for (int i = 0; i < 12; i++) {
            TextView value = new TextView(context);
            value.setText(String.valueOf(i == 0 ? 12 : i));
            value.setTag(R.id.material_value_index, i);
            value.setAccessibilityDelegate(delegate.bridge);
            valueViews.add(value);
            addView(value, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
    }

    /** Places the values on the circle of radius dimension round the centre, 12 at the top. */
    @Override
    public void updateViews() {
        for (int i = 0; i < valueViews.size(); i++) {
            double angle = 2 * Math.PI * i / valueViews.size();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) valueViews.get(i).getLayoutParams();
            params.setMargins((int) Math.round(dimension * Math.sin(angle)),
                    (int) Math.round(-dimension * Math.cos(angle)), 0, 0);
            valueViews.get(i).setLayoutParams(params);
        }
    }
}
