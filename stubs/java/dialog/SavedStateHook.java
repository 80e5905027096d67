// Stand-in for AppCompat's saved-state provider, which saves the state of AppCompat's delegate.
package dialog;

import android.os.Bundle;

/** The state saved under "androidx:appcompat"; this activity base has no delegate state, so it is empty. */
public final class SavedStateHook {
    public final BaseActivity activity;

    public SavedStateHook(BaseActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
