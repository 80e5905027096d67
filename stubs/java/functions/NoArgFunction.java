// Stand-in for Kotlin's Function0 under the name the app's compiled code implements.
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
