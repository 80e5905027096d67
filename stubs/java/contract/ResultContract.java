// Stand-in for AndroidX's StartActivityForResult contract.
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** The launched intent goes out as it is; the answer comes back as an ActivityResult. */
public final class ResultContract {
    public Intent createIntent(Context context, Object input) {
        // An input that is not an Intent throws ClassCastException here, while the AndroidX
        // contract's input type is Intent itself.
        return (Intent) input;
    }

    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
