package app.iptv;

/**
 * The account block ("data") an IPTV service answers with: its stream server, the app package it
 * was issued for, whether it offers VOD, the private token and when the account ends.
 */
public final class ChannelInfo {
    /** Address of the stream server ("server"). */
    public String server;
    /** Package name the account was made for ("package"). */
    public String packageName;
    /** The account includes VOD ("vod"). */
    public boolean vod;
    /** Token for the stream links, with the device suffix appended ("private_token"). */
    public String privateToken;
    /** End of the account, in seconds since the epoch ("end_time"). */
    public int endTime;
}
