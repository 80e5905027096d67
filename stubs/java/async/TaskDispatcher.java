// Stand-in for a kotlinx coroutine dispatcher.
package async;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import scope.Interceptor;
import scope.TaskContext;

/** Stands under Interceptor.KEY and runs blocks on kotlinx's Default threads. */
public final class TaskDispatcher extends TaskContext {
    public TaskDispatcher() {
        elements.put(Interceptor.KEY, this);
    }

    public void dispatch(Runnable block) {
        Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}
