/*
 * Routes clicks for three unrelated receivers through one listener class: kind picks the branch,
 * and receiver is cast to the matching type inside onClick, so a kind paired with the wrong
 * receiver throws ClassCastException on the first click.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionbar.ExpandedMenuPresenter;

import com.google.android.material.datepicker.MaterialDatePicker;

import menu.MenuItemEntry;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object receiver;

    public ClickDispatcher(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind picks the receiver type: 0 is an AlertController, 1 is a Toolbar, and any other
        // value is a MaterialDatePicker.
        switch (this.kind) {
            case 0:
                AlertController alert = (AlertController) receiver;
                // Builds message 1 with the dialog as its object and sends it to the target of
                // dialogReference.
                alert.dialogReference.obtainMessage(1, alert.dialog).sendToTarget();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) receiver;
                ExpandedMenuPresenter presenter = toolbar.expandedMenuPresenter;
                // A missing presenter or no expanded item makes the click do nothing; otherwise
                // the expanded action view is collapsed.
                MenuItemEntry item = presenter == null ? null : presenter.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            default:
                MaterialDatePicker picker = (MaterialDatePicker) this.receiver;
                // Toggles the input mode between 1 and 2. Other values are left unchanged.
                int mode = picker.inputMode;
                if (mode == 2) {
                    picker.setInputMode(1);
                } else if (mode == 1) {
                    picker.setInputMode(2);
                }
                return;
        }
    }
}
