package app.dialog;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import actionbar.ExpandedMenuPresenter;

import com.google.android.material.datepicker.m_2;

import menu.MenuItemEntry;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object receiver;

    public ClickDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind picks the receiver type: 0 is an AlertController, 1 is a Toolbar, and any other
        // value is an m_2.
        switch (this.kind) {
            case 0:

                AlertController alert = (AlertController) receiver;
                Button positiveButton = alert.basic;
                alert.dialogReference.obtainMessage(1, alert.dialog).sendToTarget();

                return;
            case 1:
                Toolbar toolbar = (Toolbar) receiver;
                ExpandedMenuPresenter presenter = toolbar.L;
                MenuItemEntry item = presenter == null ? null : presenter.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            default:
                m_2 picker = (m_2) this.receiver;
                // Toggles W between 1 and 2. Other values are left unchanged.
                int mode = picker.W;
                if (mode == 2) {
                    picker.H(1);
                } else if (mode == 1) {
                    picker.H(2);
                }
                return;
        }
    }
}
