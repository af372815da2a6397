// Stand-in for Fresco's ImageRequest (obfuscated as s1.b_2): the readable stand-in
// com.facebook.imagepipeline.request.ImageRequest under the factory names the app calls here.
package s1;

import android.net.Uri;
import com.facebook.imagepipeline.request.ImageRequest;

public class b_2 extends ImageRequest {
    b_2(Uri sourceUri) {
        super(sourceUri);
    }

    /** fromUri; null for a null URI. */
    public static b_2 a(Uri uri) {
        return uri == null ? null : new b_2(uri);
    }

    /** fromUri(String); null for a null or empty string. */
    public static b_2 b(String uri) {
        return uri == null || uri.isEmpty() ? null : new b_2(Uri.parse(uri));
    }
}
