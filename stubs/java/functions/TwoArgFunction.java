// Stand-in for Kotlin's Function2 under the name the app's compiled code implements.
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
