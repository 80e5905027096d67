// Stand-in for kotlinx's and AppCompat's helpers that the app's compiled code calls here.
package async;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import scope.TaskContext;

import com.google.android.material.timepicker.a_2;

public final class Utils {
    private Utils() {
    }

    /** A new task's context: the scope's elements and the added ones. */
    public static TaskContext newContext(TaskContext scope, TaskContext added, boolean isNewTask) {
        return scope.plus(added);
    }

    /** Starts the block for completion on the dispatcher of completion's context. */
    public static void startCancellable(Object block, Object receiver, Continuation completion) {
        a_2.i0(a_2.L(receiver, completion, block)).resumeWith(Unit.INSTANCE);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
