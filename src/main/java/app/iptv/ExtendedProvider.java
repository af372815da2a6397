package app.iptv;

import android.net.Uri;

import java.util.Map;

/** A playlist provider whose playlist address takes extra query parameters (extras). */
public final class ExtendedProvider extends IptvProvider {
    public Map<String, String> extras;

    public ExtendedProvider(Integer connections, Object unused, Integer archiveDays, Z4.a_2 playlistUri, int mask) {
        super(connections, unused, archiveDays, playlistUri, mask);
    }

    @Override
    public Uri buildStreamUri() {
        Uri uri = super.buildStreamUri();
        if (uri == null || extras == null || extras.isEmpty()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            builder.appendQueryParameter(extra.getKey(), extra.getValue());
        }
        return builder.build();
    }
}
