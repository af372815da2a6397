package app.dispatch;

import inject.ValueProvider;

import store.SchemaHelper;

/** Provides a new schema helper of the event store each time. */
public final class SchemaHelperProvider implements ValueProvider {
    @Override
    public Object get() {
        return new SchemaHelper();
    }
}
