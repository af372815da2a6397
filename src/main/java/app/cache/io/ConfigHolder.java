package app.cache.io;

public final class ConfigHolder {
    public ConfigHolder() {
    }
}
