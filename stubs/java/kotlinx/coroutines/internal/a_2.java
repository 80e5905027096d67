// Stand-in for kotlinx's thread-context helpers: the context that a thread runs a task under.
package kotlinx.coroutines.internal;

import scope.TaskContext;

public final class a_2 {
    private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

    private a_2() {
    }

    /** Makes context the thread's and returns the one it replaces. */
    public static Object e(TaskContext context, Object countOrElement) {
        Object previous = CURRENT.get();
        CURRENT.set(context);
        return previous;
    }

    /** Gives the thread back its previous context. */
    public static void c(TaskContext context, Object previous) {
        CURRENT.set(previous);
    }
}
