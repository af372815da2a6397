package models;

/** Makes view models of one class from the creation extras. */
public final class ModelInitializer {
    public final Class modelClass;
    public final Z4.l_2 factory;

    public ModelInitializer(Class modelClass, Z4.l_2 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
