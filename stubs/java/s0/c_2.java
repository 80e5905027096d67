// Stand-in for AndroidX's InitializerViewModelFactory.
package s0;

/** Makes a model with the initializer for its class. */
public final class c_2 {
    public final e_2[] initializers;

    public c_2(e_2... initializers) {
        this.initializers = initializers;
    }

    public Object create(Class<?> modelClass) {
        for (e_2 initializer : initializers) {
            if (initializer.modelClass == modelClass) {
                return initializer.create();
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
