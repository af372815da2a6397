package app.defaults;

import app.settings2.OptionValueProvider;


public final class Defaults {
    public static final N4.f_2 primaryOptions = new N4.f_2(new OptionValueProvider(24));
    public static final N4.f_2 contentTypes = new N4.f_2(new DefaultSupplier(0));
    public static final N4.f_2 secondaryOptions = new N4.f_2(new OptionValueProvider(25));
    /**
     * Building primaryOptionKeys reads primaryOptions, so that value gets built as well.
     */
    public static final N4.f_2 primaryOptionKeys = new N4.f_2(new DefaultSupplier(1));
    /** Names a list filter leaves out (SourceProvider 28); this build leaves none out. */
    public static final N4.f_2 excluded = new N4.f_2(new Z4.a_2<java.util.Set<String>>() {
        @Override
        public java.util.Set<String> c() {
            return java.util.Collections.emptySet();
        }
    });

    /**
     * Notes what plays now (name and value, e.g. "live_channel" and the channel's title) for
     * reports; like Analytics' events it is kept in the device log only.
     */
    public static void put(String name, String value) {
        app.store.Analytics.logEvent(name, value);
    }
}
