package iptv;

/** The entry being filled while one channel of a provider list is read. */
public final class ChannelBuilder extends ChannelEntry {
}
