/*
 * Serves two uses through the same Object fields. Built with a DialogDelegate, it registers and
 * unregisters a broadcast receiver on the owner's context. Built with a FragmentOperation and a
 * Token, receiver holds the operation and owner the token, which matchesState and detach read;
 * methods of one use throw ClassCastException in the other.
 */
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentOperation;

import token.Token;

public abstract class ReceiverBinding  {
    public final Object owner;
    public Object receiver;

    public ReceiverBinding(DialogDelegate owner) {
        this.owner = owner;
    }

    public ReceiverBinding(FragmentOperation operation, Token token) {
        this.receiver = operation;
        this.owner = token;
    }

    public abstract int getActionCount();

    public abstract IntentFilter getFilter();

    public abstract void onReceived();

    public final void register() {
        // Unregistering first leaves at most one live registration per binding, even when register
        // is called twice.
        unregister();
        IntentFilter filter = getFilter();
        // A null filter or one without actions registers nothing and leaves receiver null.
        if (filter == null || filter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new DialogReceiver(this);
        }
        ((DialogDelegate) this.owner).context.registerReceiver((BroadcastReceiver) this.receiver, filter);
    }

    public final void unregister() {
        if (this.receiver == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is ignored and receiver is still cleared.
        try {
            ((DialogDelegate) this.owner).context.unregisterReceiver((BroadcastReceiver) this.receiver);
        } catch (IllegalArgumentException unused) {
        }
        this.receiver = null;
    }

    public final boolean matchesState() {
        FragmentOperation operation = (FragmentOperation) this.receiver;
        int state = operation.finalState;
        int current = androidx.activity.OperationStates.from(operation.fragment.view);
        // True when the two codes are equal or neither is 2: current 1 with state 3 matches,
        // current 2 with state 1 does not.
        return current == state || (current != 2 && state != 2);
    }

    public final void detach() {
        FragmentOperation operation = (FragmentOperation) this.receiver;
        // complete() runs only when the removed token was the last one. A token that is not in the set
        // changes nothing.
        if (operation.tokens.remove((Token) this.owner) && operation.tokens.isEmpty()) {
            operation.complete();
        }
    }
}
