package app.source;

/**
 * How stored data is compressed. The modes are the single instances of the subclasses in
 * app.media: none, gzip, Snappy, and XZ with a fast or a strong preset.
 */
public abstract class SourceFactoryF {
}
