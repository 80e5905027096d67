// Stand-in for AndroidX's ViewModelProvider.
package app.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;

import java.util.Map;

/** The owner's model under a key, made by the factory the first time. */
public final class ViewModelProvider {
    public final ViewModelStoreOwner owner;
    public final InitializerViewModelFactory factory;

    public ViewModelProvider(ViewModelStoreOwner owner, InitializerViewModelFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public Object get(Class<?> modelClass, String key) {
        Map<String, Object> store = owner.getViewModelStore();
        Object model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            // The model this replaces is dropped without being cleared, while AndroidX's store
            // clears it.
            store.put(key, model);
        }
        return model;
    }
}
