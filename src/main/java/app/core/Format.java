package app.core;

/** The layouts of the binary entry cache (EntryCodec); this build writes only the default one. */
public enum Format {
    DEFAULT
}
