package app.catalog;
public final class ChannelRepository {}
