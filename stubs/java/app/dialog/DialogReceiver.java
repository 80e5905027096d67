// Stand-in for AppCompat's broadcast receiver of a ReceiverBinding.
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DialogReceiver extends BroadcastReceiver {
    public final ReceiverBinding binding;

    public DialogReceiver(ReceiverBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        binding.onReceived();
    }
}
