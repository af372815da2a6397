// Stand-in for ExoPlayer's MediaItem (obfuscated as l2.A_2): the URL to play (f_2) and its
// metadata (B_2).
package l2;

import android.net.Uri;

import java.util.List;

public final class A_2 {
    public final f_2 localConfiguration;
    public final B_2 mediaMetadata;

    /** The id, clipping and live settings are not used by a player that decodes nothing. */
    public A_2(String mediaId, c_2 clipping, f_2 local, e_2 live, B_2 metadata) {
        this.localConfiguration = local;
        this.mediaMetadata = metadata;
    }

    /** Stand-in for MediaItem.ClippingProperties: start and end in ms and three flags. */
    public static final class c_2 {
        public c_2(long startPositionMs, long endPositionMs, boolean relativeToLiveWindow,
                boolean relativeToDefaultPosition, boolean startsAtKeyFrame) {
        }
    }

    /** Stand-in for MediaItem.LiveConfiguration: target, min and max offsets and speeds. */
    public static final class e_2 {
        public e_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                float maxPlaybackSpeed) {
        }
    }

    /** Stand-in for MediaItem.LocalConfiguration: the URL and its MIME type. */
    public static final class f_2 {
        public final Uri uri;
        public final String mimeType;

        public f_2(Uri uri, String mimeType, Object drmConfiguration, Object adsConfiguration,
                List<?> streamKeys, String customCacheKey, List<?> subtitles, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }
}
