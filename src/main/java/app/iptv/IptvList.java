package app.iptv;

/**
 * Marks a playlist provider whose entries' tvg-id is a guide key only, never a second name of
 * the channel.
 */
public interface IptvList {
}
