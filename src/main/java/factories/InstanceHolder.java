package factories;

import inject.ValueProvider;

/** Provides one fixed instance. */
public final class InstanceHolder implements ValueProvider {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
