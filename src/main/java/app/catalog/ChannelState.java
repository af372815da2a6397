package app.catalog;
public final class ChannelState {}
