// Stand-in for org.msgpack.core.MessagePack (obfuscated as J5.g): makes unpackers over the served
// library.
package J5;

import java.io.InputStream;
import org.msgpack.core.MessagePack;

public final class g {
    /** An unpacker reading the stream. */
    public static k_2 b(InputStream in) {
        return new k_2(MessagePack.newDefaultUnpacker(in));
    }

    /** An unpacker reading the bytes. */
    public static k_2 c(byte[] bytes) {
        return new k_2(MessagePack.newDefaultUnpacker(bytes));
    }
}
