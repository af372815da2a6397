// Stand-in for kotlin.text.Charsets (obfuscated as i5.a_2): b is UTF-8.
package i5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset b = StandardCharsets.UTF_8;

    private a_2() {
    }
}
