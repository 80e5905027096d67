// Stand-in for AndroidX's InitializerViewModelFactory.
package androidx.lifecycle.viewmodel;

/** Makes a model with the initializer for its class. */
public final class InitializerViewModelFactory {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    /**
     * Takes no CreationExtras, unlike AndroidX's, so initializers get none.
     */
    public Object create(Class<?> modelClass) {
        for (ViewModelInitializer initializer : initializers) {
            if (initializer.modelClass == modelClass) {
                return initializer.create();
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
