package B6;

import java.util.HashMap;

import app.core.ContentCache;
import app.defaults.Catalog;

import studio.daldefen.ottnavigator.ServiceConnector;

/**
 * Builds the editable values of a provider connection (ServiceConnector.Config, kind 1). They
 * start from the provider's catalog entry when there is one, unless empty is set.
 */
public final class ConfigFactory {
    public final int kind;
    public final boolean empty;

    public ConfigFactory(int kind, boolean empty) {
        this.kind = kind;
        this.empty = empty;
    }

    public Object create(Catalog.ProviderEntry entry) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        ServiceConnector.Config config = new ServiceConnector.Config(0);
        config.passwordsByKey = new HashMap<>();
        config.headers = new HashMap<>();
        if (entry != null && !empty) {
            config.serviceName = entry.tag;
            config.username = entry.login;
            config.password = entry.password;
            config.secret = entry.token;
            config.url = entry.url;
            for (ContentCache.Entry<String, String> header : entry.headers.entries()) {
                config.headers.put(header.key, header.value);
            }
        }
        return config;
    }
}
