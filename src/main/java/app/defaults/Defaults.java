package app.defaults;

import app.settings2.OptionValueProvider;

import common.LazyValue;

public final class Defaults {
    public static final LazyValue primaryOptions = new LazyValue(new OptionValueProvider(24));
    public static final LazyValue contentTypes = new LazyValue(new DefaultSupplier(0));
    public static final LazyValue secondaryOptions = new LazyValue(new OptionValueProvider(25));
    /**
     * Building primaryOptionKeys reads primaryOptions, so that value gets built as well.
     */
    public static final LazyValue primaryOptionKeys = new LazyValue(new DefaultSupplier(1));
}
