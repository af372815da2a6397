package iptv;

/** Catch-up facts gathered for a channel while its entry is read. */
public class ChannelEntry {
    public boolean archive;
    public Double archiveHours;
}
