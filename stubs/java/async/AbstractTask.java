// Stand-in for kotlinx's AbstractCoroutine: the completion of a launched block.
package async;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Keeps the task's context; a failure that ends the task is thrown on the thread it ends on. */
public abstract class AbstractTask implements Continuation {
    public final CoroutineContext context;

    protected AbstractTask(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // A failure is thrown to the caller here, while kotlinx hands a launched task's failure to
        // its exception handler.
        ResultKt.throwOnFailure(result);
    }
}
