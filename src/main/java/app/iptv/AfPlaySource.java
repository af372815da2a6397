/*
 * Builds playlist, stream, live, archive and guide URLs for one IPTV provider, with the ruList
 * flag choosing between two host and path layouts. The account token from the inherited config
 * drives two methods: loadEpisodes, which parses an XML playlist, and buildStreamUri, which builds
 * the m3u8 playlist URI. buildLiveUrl and buildArchiveUrl work differently: they split a channel's
 * stored stream URL with parseUrlParts and rebuild it over plain http. The path form they use
 * comes from the StreamTech setting. getEpgUrls returns a fixed guide URL for the ru-list variant
 * and defers to the parent class otherwise.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import app.catalog.CatalogManager;
import app.core.UrlBuilder;
import app.defaults.Catalog;
import app.epg2.GuideSettings;
import app.guide.Channel;
import app.guide.Program;
import app.settings2.AppSettings;
import vod.parser.CatalogItem;
import vod.parser.PlaylistParser;

public final class AfPlaySource extends IptvProvider {

  /**
   * Selects the ru-list host and path layout in buildStreamUri, the extra segment handling in
   * parseUrlParts and the fixed guide URL in getEpgUrls.
   */
  public final boolean ruList;

  public AfPlaySource(boolean ruList) {
    super(null, null, null, null, 15);
    this.ruList = ruList;
  }

  /**
   * Without a token this returns an empty list. A null category loads the root playlist, named
   * after the token with .xml appended. Otherwise the category's own url is parsed with the
   * category passed as parent, and a category without a url gives an empty list.
   */
  @Override
  public final List<CatalogItem> loadEpisodes(CatalogItem categoryItem, CatalogManager.LoadProgress progress) {
    Catalog.ProviderEntry entry = this.config;
    String token = (entry == null ? null : entry).token;
    if (token == null) {
      return EmptyList.INSTANCE;
    } else if (categoryItem == null) {
      PlaylistParser parser = new PlaylistParser();

      String host = "media.af-play.com";
      UrlBuilder urlBuilder = UrlBuilder.Factory.create(host, null, 6, false);
      Uri.Builder builder = urlBuilder.builder;
      String pathSegment = token.concat(".xml");
      builder.appendPath(pathSegment);
      String urlString = builder.toString();
      parser.setUrl(urlString);
      List<CatalogItem> result = parser.parse(urlString, null, progress);
      return result;
    } else {
      String url = categoryItem.url;
      if (url == null) {
        return EmptyList.INSTANCE;
      } else {
        PlaylistParser parser = new PlaylistParser();
        parser.setUrl(url);
        List<CatalogItem> result = parser.parse(url, categoryItem, progress);
        return result;
      }
    }
  }

  @Override
  public final int maxConnections() {
    return 1;
  }

  /**
   * Returns null without a token. Otherwise it appends two path segments to a builder from
   * UrlBuilder.Factory: play/<token>.m3u8 for the ru-list variant and playlist/<token>.m3u8 for
   * the other.
   */
  @Override
  public final Uri buildStreamUri() {
    Catalog.ProviderEntry entry = this.config;
    String token = (entry == null ? null : entry).token;
    if (token == null) {
      return null;
    } else if (this.ruList) {
      String host = "ru-list.com";
      java.util.List<String> paths = java.util.Arrays.asList("play", token.concat(".m3u8"));
      int flags = 4;
      UrlBuilder ub = UrlBuilder.Factory.create(host, null, flags, true);
      Uri.Builder builder = ub.builder;
      for (String path : paths) {
        builder.appendPath(path);
      }
      Uri uri = builder.build();
      return uri;
    } else {
      String host = "af-play.com";
      java.util.List<String> paths = java.util.Arrays.asList("playlist", token.concat(".m3u8"));
      int flags = 4;
      UrlBuilder ub = UrlBuilder.Factory.create(host, null, flags, true);
      Uri.Builder builder = ub.builder;
      for (String path : paths) {
        builder.appendPath(path);
      }
      Uri uri = builder.build();
      return uri;
    }
  }

  /**
   * Returns the host, path segment 2 and path segment 1, in that order. The URL needs at least
   * three path segments, or get throws IndexOutOfBoundsException. In ru-list mode segment 2 is
   * also passed through i5.k_2.L0 with '.' before use.
   */
  public final List<String> parseUrlParts(String streamUrl) {
    Uri uri = Uri.parse(streamUrl);
    String host = uri.getHost();
    String middleSegment = null;
    if (this.ruList) {
      middleSegment = (String) uri.getPathSegments().get(2);
      middleSegment =
        i5.k_2.L0(middleSegment, '.', (String) middleSegment);
    } else {
      String segment = (String) uri.getPathSegments().get(2);
      middleSegment = segment;
    }
    String id = (String) uri.getPathSegments().get(1);
    List<String> result = O4.i_2.g(new String[]{host, middleSegment, id});
    return result;
  }

  /**
   * Rebuilds the live URL over plain http in this order: the host, segment 2 as a path when it is
   * non-null, then the tech-specific ending. Segment 1 of the stored URL is sent as the token
   * query parameter.
   */
  @Override
  public final String buildLiveUrl(Channel channel) {
    List<String> parts = this.parseUrlParts(channel.streamUrl);
    String host = parts.get(0);
    String middle = parts.get(1);
    String token = parts.get(2);

    StringBuilder sb = new StringBuilder("http://");
    sb.append(host);
    String baseUrl = sb.toString();

    Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
    if (middle != null) {
      builder.appendPath(middle);
    }

    String tech = AppSettings.StreamTech.getString(true);
    // When Intrinsics.areEqual matches "ts", the path ends in "mpegts"; any other tech gets "index.m3u8".
    boolean isTs = Intrinsics.areEqual(tech, "ts");
    // After this inversion, true means the tech is anything other than ts.
    isTs = !isTs;
    if (isTs) {
      builder.appendPath("index.m3u8");
    } else {
      builder.appendPath("mpegts");
    }

    if (token != null) {
      builder.appendQueryParameter("token", token);
    }

    String urlString = builder.toString();
    return urlString;
  }

  @Override
  public final List<String> getEpgUrls(GuideSettings guide) {
    // The ru-list variant ignores the guide settings and returns its single fixed guide URL.
    boolean ruList = this.ruList;
    if (ruList) {
      return Collections.singletonList(
        "https://rutv.aws-static-hosting.com/epg.xml.gz");
    } else {
      List<String> result = super.getEpgUrls(guide);
      return result;
    }
  }

  /**
   * Uses the same layout as buildLiveUrl, but the last path segment encodes the archive position.
   * With startSec 1000 and skipSeconds 60, time is 1060, giving archive-1060-<duration>.m3u8 for
   * non-ts tech or timeshift_abs-1060.ts for ts.
   */
  @Override
  public final String buildArchiveUrl(
    Channel channel,
    Program program,
    int skipSeconds) {
    List<String> parts = this.parseUrlParts(channel.streamUrl);
    String host = parts.get(0);
    String middle = parts.get(1);
    String token = parts.get(2);
    int startSec = program.startSec;
    // Widening to long before the addition keeps the sum from overflowing int.
    long time = (long) startSec + skipSeconds;

    StringBuilder sb = new StringBuilder("http://");
    sb.append(host);
    String baseUrl = sb.toString();

    Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
    if (middle != null) {
      builder.appendPath(middle);
    }

    String tech = AppSettings.StreamTech.getString(true);
    boolean isTs = Intrinsics.areEqual(tech, "ts");
    isTs = !isTs;
    if (isTs) {
      String pathSegment = "archive-" + time + "-" + program.getDurationSec() + ".m3u8";
      builder.appendPath(pathSegment);
    } else {
      String pathSegment = "timeshift_abs-" + time + ".ts";
      builder.appendPath(pathSegment);
    }

    if (token != null) {
      builder.appendQueryParameter("token", token);
    }

    String urlString = builder.toString();
    return urlString;
  }
}
