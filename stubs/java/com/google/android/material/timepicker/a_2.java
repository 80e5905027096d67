// Stand-in for the Kotlin and kotlinx helpers that the app's compiled code calls under this name.
package com.google.android.material.timepicker;

import async.AbstractTask;
import async.TaskDispatcher;
import coroutines.SuspendBlock;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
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
    public static Continuation L(Object receiver, Continuation completion, Object block) {
        return ((SuspendBlock) block).create(completion);
    }

    /** The block whose resumption runs on the dispatcher of its task's context. */
    public static Continuation i0(Continuation block) {
        TaskContext context = ((AbstractTask) ((SuspendBlock) block).completion).context;
        TaskDispatcher dispatcher = (TaskDispatcher) context.get(Interceptor.KEY);
        return new Continuation() {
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
