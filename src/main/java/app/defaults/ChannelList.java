package app.defaults;
public final class ChannelList {}
