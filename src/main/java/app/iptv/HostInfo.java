package app.iptv;

import app.defaults.Catalog;

/** Where an entry's server is: its host and port when known, and the entry itself. */
public final class HostInfo {
    public String host;
    public Integer port;
    public Catalog.ProviderEntry entry;
}
