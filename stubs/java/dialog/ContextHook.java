// Stand-in for AppCompat's context-available hook, which creates AppCompat's delegate.
package dialog;

import android.content.Context;

/** Called before the activity's onCreate; this activity base has no AppCompat delegate to create. */
public final class ContextHook {
    public final BaseActivity activity;

    public ContextHook(BaseActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
    }
}
