/*
 * Builds an HLS playlist URI from a host string, preferring customUrl over the configured url.
 * When tests on the string fail, it adds a default port, scheme and playlist name, then attaches
 * the account token as a query parameter.
 */
package app.iptv;

import android.net.Uri;

import app.defaults.Catalog;
import app.text.StringUtils;

public final class HlsStreamSource extends IptvProvider {

  public final String customUrl;

  public HlsStreamSource(String customUrl) {
    super(null, null, null, null, 15);
    this.customUrl = customUrl;
  }

  @Override
  public final int maxConnections() {
    return 1;
  }

  @Override
  public final Uri buildStreamUri() {
    Catalog.ProviderEntry entry0 = this.config;
    String host = this.customUrl;
    if (host == null) {

      host = (entry0 == null ? null : entry0).url;
      if (host == null) {
        return null;
      }
    }

    // Port 8000 is appended when the ':' test fails. This check runs before the scheme is added.
    boolean hasPort = i5.k_2.h0(host, ':');
    if (!hasPort) {
      host = host.concat(":8000");
    }

    boolean hasScheme = i5.k_2.g0(host, "://", false);
    if (!hasScheme) {
      host = StringUtils.concat("http://", host);
    }

    boolean hasPlaylist = i5.k_2.g0(host, "m3u8", false);
    if (!hasPlaylist) {
      boolean endsSlash = i5.k_2.j0(host, '/');
      if (!endsSlash) {
        host = StringUtils.concat(host, "/");
      }
      host = StringUtils.concat(host, "playlist.m3u8");
    }

    Catalog.ProviderEntry entry1 = this.config;
    String token = (entry1 == null ? null : entry1).token;
    // Without a token no URI is produced, even when a host was resolved.
    if (token == null) {
      return null;
    } else {
      Uri uri = Uri.parse(host);
      Uri.Builder builder = uri.buildUpon();

      // A token passing the ':' test is sent as auth; any other token is sent as token.
      boolean isAuth = i5.k_2.h0(token, ':');
      if (isAuth) {
        builder.appendQueryParameter("auth", token);
      } else {
        builder.appendQueryParameter("token", token);
      }

      Uri result = builder.build();
      return result;
    }
  }
}
