// Stand-in for static Kotlin stdlib helpers merged as q1.u_2: kotlin.io readBytes (p) and copyTo
// (f), and kotlin.collections linkedMapOf (h).
package q1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

public final class u_2 {
    private u_2() {
    }

    /** Reads the rest of the stream. */
    public static byte[] p(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, input.available()));
        f(input, out);
        return out.toByteArray();
    }

    /** Copies the rest of the stream to out and returns the number of bytes copied. */
    public static long f(InputStream input, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0L;
        int n;
        while ((n = input.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
            copied += n;
        }
        return copied;
    }

    /** A new, empty LinkedHashMap. */
    public static <K, V> LinkedHashMap<K, V> h() {
        return new LinkedHashMap<>();
    }
}
