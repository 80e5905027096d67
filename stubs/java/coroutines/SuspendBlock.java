// Stand-in for Kotlin's SuspendLambda: a suspend block run as a continuation of its completion.
package coroutines;

import continuation.Resumable;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import suspension.SuspendState;

public abstract class SuspendBlock implements Resumable {
    public final Resumable completion;

    protected SuspendBlock(Resumable completion) {
        this.completion = completion;
    }

    public abstract Resumable create(Resumable completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** Runs the body on; its value or its failure completes the block, a suspension waits. */
    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
