/*
 * Builds panel URLs from the configured url, login and password. buildStreamUri returns a get.php
 * playlist request asking for m3u_plus type with ts output. getEpgUrls returns a single xmltv.php
 * guide URL carrying the same credentials.
 */
package app.iptv;

import kotlin.collections.EmptyList;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import app.core.UrlBuilder;
import app.epg2.GuideSettings;

public final class M3uPlaylistSource extends IptvProvider {
  public final String getPath = "get.php";
  public final String xmltvPath = "xmltv.php";

  public M3uPlaylistSource() {
    this(null);
  }

  /**
   * The argument is ignored, so both constructors give the same kind of instance.
   */
  public M3uPlaylistSource(Object object) {
    super(null, null, null, null, 13);
  }

  /**
   * Returns null unless url, login and password are all set. addParam takes the value first and
   * the parameter name second.
   */
  @Override
  public final Uri buildStreamUri() {
    String host = config.url;
    if (host == null) {
      return null;
    }
    String username = config.login;
    if (username == null) {
      return null;
    }
    String password = config.password;
    if (password == null) {
      return null;
    }
    UrlBuilder urlBuilder = UrlBuilder.Factory.create(
            host,
            null,
            6,
            false);
    Uri.Builder builder = urlBuilder.builder;
    builder.appendPath(getPath);
    urlBuilder.addParam(username, "username");
    urlBuilder.addParam(password, "password");
    urlBuilder.addParam("m3u_plus", "type");
    urlBuilder.addParam("ts", "output");
    Uri uri = builder.build();
    return uri;
  }

  /**
   * Returns an empty list without a url. Otherwise it returns one guide URL, adding login and
   * password without the null checks that buildStreamUri makes.
   */
  @Override
  public final List<String> getEpgUrls(GuideSettings guideSettings) {
    String host = config.url;
    if (host == null) {
      return EmptyList.INSTANCE;
    }
    UrlBuilder urlBuilder = UrlBuilder.Factory.create(
            host,
            null,
            6,
            false);
    Uri.Builder builder = urlBuilder.builder;
    builder.appendPath(xmltvPath);
    String username = config.login;
    urlBuilder.addParam(username, "username");
    String password = config.password;
    urlBuilder.addParam(password, "password");
    String url = builder.toString();
    return Collections.singletonList(url);
  }
}
