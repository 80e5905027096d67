// Stand-in for kotlinx's StandaloneCoroutine: the task that launch makes.
package async;

import scope.TaskContext;

public final class LaunchedTask extends AbstractTask {
    public final boolean active;

    public LaunchedTask(TaskContext context, boolean active) {
        super(context);
        this.active = active;
    }
}
