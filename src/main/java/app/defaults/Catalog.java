package app.defaults;
public final class Catalog {
    public static final class ProviderEntry {}
}
