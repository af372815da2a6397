package app.timing;

/**
 * How a provider's guide times relate to its archive: None keeps them, Shift moves the guide by
 * the channel's own time shift (M3U "tvg-shift") before archive addresses are made.
 */
public enum TimeZoneShift {
    None,
    Shift
}
