// Stand-in for Kotlin's CoroutineContext, as the app's compiled code calls it.
package scope;

import java.util.LinkedHashMap;
import java.util.Map;

/** A set of elements, one per key; plus joins two sets, the right one winning a shared key. */
public class TaskContext {
    public final Map<Object, TaskContext> elements = new LinkedHashMap<>();

    public final TaskContext get(Object key) {
        return elements.get(key);
    }

    public final TaskContext plus(TaskContext other) {
        TaskContext sum = new TaskContext();
        sum.elements.putAll(elements);
        sum.elements.putAll(other.elements);
        return sum;
    }
}
