// Stand-in for AndroidX's ViewModelProvider.
package app.dialog;

import androidx.lifecycle.p0_2;

import java.util.Map;

/** The owner's model under a key, made by the factory the first time. */
public final class c_2 {
    public final p0_2 owner;
    public final s0.c_2 factory;

    public c_2(p0_2 owner, s0.c_2 factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public Object f(Class<?> modelClass, String key) {
        Map<String, Object> store = owner.getViewModelStore();
        Object model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(key, model);
        }
        return model;
    }
}
