// Stand-in for Kotlin's Lambda base class under the name the app's compiled code extends.
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class BaseLambda extends Lambda<Object> {
    protected BaseLambda(int arity) {
        super(arity);
    }
}
