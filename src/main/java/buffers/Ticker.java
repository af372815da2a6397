package buffers;

/** The type marker a response body carries. */
public class Ticker {
}
