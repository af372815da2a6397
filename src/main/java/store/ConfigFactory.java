package store;

import inject.ValueProvider;

/** Provides the event store limits: 10 MB, kept for a week. */
public final class ConfigFactory implements ValueProvider {
    public static final class Holder {
        public static final ConfigFactory INSTANCE = new ConfigFactory();

        private Holder() {
        }
    }

    @Override
    public Object get() {
        return new StoreConfig(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000);
    }
}
