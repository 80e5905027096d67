// Stand-in for kotlinx's and AppCompat's helpers that the app's compiled code calls here.
package async;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.CoroutineContext;

public final class Utils {
    private Utils() {
    }

    /** A new task's context: the scope's elements and the added ones. */
    public static CoroutineContext newContext(CoroutineContext scope, CoroutineContext added, boolean isNewTask) {
        // isNewTask is ignored and no dispatcher is added; kotlinx's newCoroutineContext adds
        // Dispatchers.Default when the context has none.
        return scope.plus(added);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
