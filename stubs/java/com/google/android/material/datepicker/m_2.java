// Stand-in for Material's date picker.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.ImageButton;

import app.dialog.ClickDispatcher;

/** W is the input mode, 1 calendar or 2 text; H switches it, and so does the toggle. */
public final class m_2 {
    public int W;
    public final ImageButton toggle;

    public m_2(Context context, int inputMode) {
        W = inputMode;
        toggle = new ImageButton(context);
        toggle.setOnClickListener(new ClickDispatcher(2, this));
    }

    public void H(int inputMode) {
        W = inputMode;
    }
}
