// Stand-in for Material's date picker.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.ImageButton;

import app.dialog.ClickDispatcher;

/** The input mode, 1 calendar or 2 text; setInputMode switches it, and so does the toggle. */
public final class MaterialDatePicker {
    public int inputMode;
    public final ImageButton toggle;

    public MaterialDatePicker(Context context, int inputMode) {
        this.inputMode = inputMode;
        toggle = new ImageButton(context);
        toggle.setOnClickListener(new ClickDispatcher(2, this));
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }
}
