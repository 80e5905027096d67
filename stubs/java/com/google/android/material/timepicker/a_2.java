// Stand-in for the Kotlin and kotlinx helpers that the app's compiled code calls under this name.
package com.google.android.material.timepicker;

import async.AbstractTask;
import async.TaskDispatcher;
import continuation.Resumable;
import coroutines.SuspendBlock;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import scope.Interceptor;
import scope.TaskContext;

public final class a_2 {
    private a_2() {
    }

    /** context + element. */
    public static TaskContext N0(TaskContext context, TaskContext element) {
        return context.plus(element);
    }

    /** The block bound to its completion, not started. */
    public static Resumable L(Object receiver, Resumable completion, Object block) {
        return ((SuspendBlock) block).create(completion);
    }

    /** The block whose resumption runs on the dispatcher of its task's context. */
    public static Resumable i0(Resumable block) {
        TaskContext context = ((AbstractTask) ((SuspendBlock) block).completion).context;
        TaskDispatcher dispatcher = (TaskDispatcher) context.get(Interceptor.KEY);
        return new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return block.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                dispatcher.dispatch(() -> block.resumeWith(result));
            }
        };
    }

    /** A failed result of e. */
    public static Object N(Throwable e) {
        return ResultKt.createFailure(e);
    }
}
