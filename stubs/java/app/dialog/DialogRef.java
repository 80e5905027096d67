// Stand-in for AppCompat's alert button handler.
package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Holds the dialog weakly; message 1 dismisses the dialog it carries. */
public final class DialogRef extends Handler {
    public WeakReference<DialogHost> reference;

    public DialogRef() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Button messages are ignored here, while AppCompat's handler passes them to their click
        // listener with the held dialog.
        if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
    }
}
