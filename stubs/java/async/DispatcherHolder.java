// Stand-in for kotlinx's Dispatchers: shared is the background dispatcher.
package async;

public final class DispatcherHolder {
    public static final TaskDispatcher shared = new TaskDispatcher();

    private DispatcherHolder() {
    }
}
