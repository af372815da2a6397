package buffers;

/** The type marker as parsed from a response. */
public class TickerBase extends Ticker {
}
