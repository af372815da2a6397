package app.provider;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;

import l2.A_2;
import l2.B_2;
import vod.parser.CatalogItem;

/** Builds the media item a VOD stream is played from, and loads extra information on a stream. */
public class StreamProvider {
    /** The frame rate assumed while the stream reports none. */
    public static final double defaultSpeed = 25.0;
    /** The user agent requests go out with, worked out once. */
    public static final N4.f_2<String> lazyFactory = new N4.f_2<>(() -> {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Mozilla/5.0";
    });

    /**
     * The media item for url. The user agent and referer, when given, go with it as the query of
     * its key; query is the separator used for that ("?"); drm and headers are unused by a player
     * that decodes nothing.
     */
    public static A_2 buildRequest(Context context, String url, String query, Object drm, String userAgent,
            String referer, CatalogItem item, Object headers, int mask) {
        B_2.a_2 metadata = new B_2.a_2();
        metadata.a = item != null ? item.title : null;
        StringBuilder key = new StringBuilder(url != null ? url : "");
        String separator = query != null ? query : "?";
        if (userAgent != null) {
            key.append(separator).append("ua=").append(Uri.encode(userAgent));
            separator = "&";
        }
        if (referer != null) {
            key.append(separator).append("ref=").append(Uri.encode(referer));
        }
        A_2.f_2 local = url == null ? null : new A_2.f_2(Uri.parse(url), null, null, null,
                Collections.emptyList(), key.toString(), Collections.emptyList(), null);
        return new A_2(url != null ? url : "", new A_2.c_2(0L, Long.MIN_VALUE, false, false, false), local,
                new A_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38f, -3.4028235E38f), new B_2(metadata));
    }

    /** Loads extra information on stream for callback; a provider with none has nothing to add. */
    public void loadStreamInfo(Object stream, Object callback) {
    }
}
