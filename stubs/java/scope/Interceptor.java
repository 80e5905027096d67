// Stand-in for Kotlin's ContinuationInterceptor: the key that a dispatcher stands under.
package scope;

public final class Interceptor {
    public static final Object KEY = new Object();

    private Interceptor() {
    }
}
