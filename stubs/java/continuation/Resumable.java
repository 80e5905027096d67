// Stand-in for Kotlin's Continuation as the app's compiled code calls it: resume(value).
package continuation;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
    default void resume(Object value) {
        resumeWith(value);
    }
}
