// Stand-in for AndroidX's ViewModelStoreOwner.
package androidx.lifecycle;

import java.util.Map;

public interface p0_2 {
    /** The owner's view models by key. */
    Map<String, Object> getViewModelStore();
}
