// Stand-in for kotlinx's JobImpl: the job a task's scope gets when it has none.
package async;

import scope.TaskContext;

public final class DefaultJob extends TaskContext {
    public final DefaultJob parent;

    public DefaultJob(DefaultJob parent) {
        this.parent = parent;
        elements.put(JobElement.KEY, this);
    }
}
