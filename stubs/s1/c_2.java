// Stand-in for Fresco's ImageRequestBuilder (obfuscated as s1.c_2): builds an s1.b_2; decode
// options (d) and the postprocessor (l) are kept but nothing is decoded.
package s1;

import android.net.Uri;

public class c_2 {
    private final Uri uri;
    /** Decode options. */
    public i1.d_2 d;
    /** Postprocessor. */
    public Object l;

    c_2(Uri uri) {
        this.uri = uri;
    }

    /** newBuilderWithSource. */
    public static c_2 d(Uri uri) {
        return new c_2(uri);
    }

    /** fromRequest. */
    public static c_2 b(b_2 request) {
        return new c_2(request.getSourceUri());
    }

    /** build. */
    public b_2 a() {
        return new b_2(uri);
    }
}
