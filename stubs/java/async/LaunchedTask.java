// Stand-in for kotlinx's StandaloneCoroutine: the task that launch makes.
package async;

import kotlin.coroutines.CoroutineContext;

public final class LaunchedTask extends AbstractTask {
    public final boolean active;

    public LaunchedTask(CoroutineContext context, boolean active) {
        super(context);
        this.active = active;
    }
}
