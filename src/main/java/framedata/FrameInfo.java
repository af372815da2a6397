package framedata;

/** What is known about one frame of a stream. */
public final class FrameInfo {
}
