// Stand-in for AndroidX's ViewModelInitializer.
package androidx.lifecycle.viewmodel;

/** Makes a model of its class with the class's no-argument constructor. */
public final class ViewModelInitializer {
    public final Class<?> modelClass;

    public ViewModelInitializer(Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    public Object create() {
        try {
            // This always uses the no-argument constructor, while AndroidX's initializer runs the
            // lambda it was given.
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + modelClass, e);
        }
    }
}
