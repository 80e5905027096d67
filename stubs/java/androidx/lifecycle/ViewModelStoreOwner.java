// Stand-in for AndroidX's ViewModelStoreOwner.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    /** The owner's view models by key. */
    Map<String, Object> getViewModelStore();
}
