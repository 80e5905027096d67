// Stand-in for the launcher that AndroidX's activity-result registry hands out.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import contract.ResultContract;

/** Starts the contract's intent for its request code; the answer goes to its callback. */
public final class RegisteredLauncher extends ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public RegisteredLauncher(Activity activity, int requestCode, ResultContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void launch(Object input) {
        // This always starts an activity, while AndroidX first asks the contract for a synchronous
        // result and delivers that without starting one.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
