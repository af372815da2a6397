// Stand-in for org.msgpack.core.MessageFormatException (obfuscated as J5.c_2).
package J5;

public class c_2 extends org.msgpack.core.MessageFormatException {
    public c_2(String message) {
        super(message);
    }
}
