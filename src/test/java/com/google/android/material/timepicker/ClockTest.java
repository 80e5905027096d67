/*
 * Robolectric tests for the clock face. ClockBounds must survive a Parcel with value equality. The
 * value views must expose click-based accessibility as grid cells. The face must place its values
 * on a circle over a round white background. face builds a real activity, finishes the view by
 * hand and lays it out, idling the main looper so a layout pass has run before any check. Face
 * counts updateViews calls so the layout test can tell how many passes a change causes.
 */
package com.google.android.material.timepicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    /** A clock face that counts its layout passes. */
    static class Face extends ClockFaceView {
        int updates;

        Face(Activity activity) {
            super(activity, null);
        }

        @Override
        public void updateViews() {
            updates++;
            super.updateViews();
        }
    }

    static ClockBounds bounds(int left, int top, int right, int bottom) {
        Parcel parcel = Parcel.obtain();
        // The sides are written as left, top, right and bottom, the order the round-trip test
        // relies on when it reads right back as 3.
        for (int side : new int[] {left, top, right, bottom}) {
            parcel.writeInt(side);
        }
        // Rewinds so that createFromParcel starts reading at the first int.
        parcel.setDataPosition(0);
        return ClockBounds.CREATOR.createFromParcel(parcel);
    }

    /** A clock face 400 px wide on an activity's screen, finished as inflation finishes it, laid out. */
    static Face face() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Face face = new Face(activity);
        // The face is built in code rather than inflated, so onFinishInflate is called by hand
        // before the value views are used.
        face.onFinishInflate();
        activity.setContentView(face, new ViewGroup.LayoutParams(400, 400));
        // Running the pending layout sets positions and dimension before the face is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return face;
    }

    @Test
    public void clockBoundsSurviveAParcel() {
        ClockBounds bounds = bounds(1, 2, 3, 4);
        Parcel parcel = Parcel.obtain();
        bounds.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ClockBounds read = ClockBounds.CREATOR.createFromParcel(parcel);
        // Equality and hash code must agree after the round trip. Each of the other bounds differs
        // in exactly one side, so equals must compare all four.
        assertEquals(bounds, read);
        assertEquals(bounds.hashCode(), read.hashCode());
        assertEquals(3, read.right);
        for (ClockBounds other : new ClockBounds[] {bounds(0, 2, 3, 4), bounds(1, 0, 3, 4), bounds(1, 2, 0, 4), bounds(1, 2, 3, 0)}) {
            assertNotEquals(bounds, other);
        }
    }

    @Test
    public void valueNodesAreClickableCellsAndAClickSelectsTheValue() {
        Face face = face();
        // Value 3 sits in column 3 of row 0, and its node names a view to follow in traversal;
        // value 0 has none.
        TextView three = face.valueViews.get(3);
        AccessibilityNodeInfo info = three.createAccessibilityNodeInfo();
        assertTrue(info.isClickable());
        assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertEquals(3, info.getCollectionItemInfo().getColumnIndex());
        assertEquals(0, info.getCollectionItemInfo().getRowIndex());
        assertNotNull(info.getTraversalAfter());
        assertNull(face.valueViews.get(0).createAccessibilityNodeInfo().getTraversalAfter());

        // A click action selects that value and deselects every other one.
        assertTrue(three.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        for (TextView value : face.valueViews) {
            assertEquals(value == three, value.isSelected());
        }
        assertTrue(three.createAccessibilityNodeInfo().getCollectionItemInfo().isSelected());
        // other actions take the platform's way, which selects without a tap
        face.valueViews.get(5).performAccessibilityAction(AccessibilityNodeInfo.ACTION_SELECT, null);
        assertTrue(three.isSelected() && face.valueViews.get(5).isSelected());
    }

    @Test
    public void radialGroupIsARoundWhiteFaceThatPlacesItsValuesOnACircle() {
        Face face = face();
        assertEquals(100, face.dimension);
        // Resetting the count means only the passes caused by the add and remove below are
        // counted.
        face.updates = 0;
        View added = new View(face.getContext());
        face.addView(added);
        face.removeView(face.valueViews.get(11));
        // An added child is given an id.
        assertNotEquals(View.NO_ID, added.getId());
        shadowOf(Looper.getMainLooper()).idle();
        // An add and a remove before one idle lead to a single updateViews pass.
        assertEquals(1, face.updates);
        Rect three = new Rect();
        face.valueViews.get(3).getHitRect(three);
        // Value 3 is centred at (300, 200), to within 1 px: 100 px right of the face's centre at
        // (200, 200).
        assertEquals(300, three.centerX(), 1);
        assertEquals(200, three.centerY(), 1);

        Bitmap pixels = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        face.getBackground().setBounds(0, 0, 100, 100);
        face.getBackground().draw(new Canvas(pixels));
        // The centre pixel is opaque white and a corner pixel transparent, so the background is
        // round rather than square.
        assertEquals(Color.WHITE, pixels.getPixel(50, 50));
        assertEquals(0, Color.alpha(pixels.getPixel(2, 2)));
        face.setBackgroundColor(Color.RED);
        face.getBackground().draw(new Canvas(pixels));
        assertEquals(Color.RED, pixels.getPixel(50, 50));
    }
}
