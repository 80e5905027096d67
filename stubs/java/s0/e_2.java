// Stand-in for AndroidX's ViewModelInitializer.
package s0;

/** Makes a model of its class with the class's no-argument constructor. */
public final class e_2 {
    public final Class<?> modelClass;

    public e_2(Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    public Object create() {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + modelClass, e);
        }
    }
}
