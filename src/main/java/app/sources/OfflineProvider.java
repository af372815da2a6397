package app.sources;

/**
 * Marks a provider whose channels are on the device already: ChannelSync keeps no quick-start
 * copy of them and does not check them again after loading.
 */
public interface OfflineProvider {
}
