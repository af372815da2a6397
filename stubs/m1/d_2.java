// Stand-in for Fresco's ImageDecoderConfig (obfuscated as m1.d_2): custom decoders by format and
// the format checkers; kept, not used, as nothing is decoded.
package m1;

import java.util.List;
import java.util.Map;

public class d_2 {
    public final Map<e1.c_2, Object> decoders;
    public final List<Object> formatCheckers;

    public d_2(a_2 builder) {
        this.decoders = builder.a;
        this.formatCheckers = builder.b;
    }

    /** Stand-in for ImageDecoderConfig.Builder. */
    public static class a_2 {
        /** Decoders by format, made on first use. */
        public Map<e1.c_2, Object> a;
        /** Format checkers, made on first use. */
        public List<Object> b;
    }
}
