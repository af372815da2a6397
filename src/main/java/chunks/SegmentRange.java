package chunks;

/** One segment of a media track: a range of the stream. */
public final class SegmentRange {
}
