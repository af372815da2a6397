// Stand-in for org.msgpack.core.MessageInsufficientBufferException (obfuscated as J5.d_2): the
// input ended before the next value.
package J5;

public class d_2 extends org.msgpack.core.MessageInsufficientBufferException {
    d_2(Throwable cause) {
        super(cause);
    }
}
