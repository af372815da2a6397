// Stand-in for okhttp3.ResponseBody (obfuscated as B1.p_2): the body stream of an answer.
package B1;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class p_2 implements Closeable {
    private final InputStream in;
    private final String contentType;

    public p_2(InputStream in, String contentType) {
        this.in = in;
        this.contentType = contentType;
    }

    /** source: the body as a buffered source. */
    public H5.i_2 k() {
        return () -> in;
    }

    /** string: reads the whole body, in the charset the content type names (UTF-8 if none). */
    public String o() {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        charset = Charset.forName(part.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        // an unknown charset keeps UTF-8
                    }
                }
            }
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString(charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
