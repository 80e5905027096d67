// Stand-in for Kotlin's EmptyCoroutineContext.
package scope;

public final class EmptyTaskContext extends TaskContext {
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();
}
