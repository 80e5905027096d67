// Stand-in for AppCompat's AppCompatDialog: a Dialog with its delegate.
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogHost extends Dialog {
    private final DialogDelegate delegate;

    public DialogHost(Context context) {
        super(context);
        delegate = new DialogDelegate(context, getWindow());
    }

    public DialogDelegate getDelegate() {
        return delegate;
    }
}
