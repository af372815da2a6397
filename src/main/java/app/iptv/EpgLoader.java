/*
 * Fetches the guide for a batch of channels from the account's player API and passes each
 * channel's programs to a listener. loadEpg keys the channels by stream URL, builds one request
 * with buildEpgUrl and opens the response. It then parses the response with a root-mode
 * EpgEntryReader. That reader calls readProgram for each program and parseListener for each
 * matched channel. The account supplies the base URI, username and password.
 */
package app.iptv;

import android.net.Uri;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.defaults.ProviderFactory;
import app.epg2.BatchLoader;
import app.epg2.GuideSettings;
import app.guide.Channel;
import app.net.HttpClient;
import app.settings.UrlKeys;

public final class EpgLoader {

  public final XtreamStreamProvider account;

  public final app.epg2.EpgLoader.LoadListener parseListener;

  public final GuideSettings requestQueue;

  public EpgLoader(XtreamStreamProvider account, GuideSettings requestQueue, BatchLoader parseListener) {
    this.account = account;
    this.requestQueue = requestQueue;
    this.parseListener = parseListener;
  }

  /**
   * Fills a new ConfigHolder from one JSON object through DialogKeyListener and tags it with the
   * channel name. It returns null when the program is unusable: a start of 0 or less, an end not
   * after the start (start 100 with end 100 is rejected), or a title for which i5.k_2.q0 is true.
   */
  public static ConfigHolder readProgram(Channel channel, JsonReader reader) {
    ConfigHolder program = new ConfigHolder();

    program.channelId = channel.name;

    N4.f_2 json = JsonUtils.shared;
    JsonUtils.readObject(reader, new DialogKeyListener(program, reader, 1));

    long start = program.start;
    if (start <= 0L) {
      return null;
    }
    long end = program.end;
    if (end <= start) {
      return null;
    }
    boolean blank = i5.k_2.q0(program.title);
    if (blank) {
      return null;
    }

    return program;
  }

  /**
   * Returns null when the account has no base URI. The stream_id parameter joins one value per
   * channel, produced by ProviderFactory(23), with commas, so a single request covers the whole
   * batch.
   */
  public final String buildEpgUrl(List<Channel> channels) {
    XtreamStreamProvider stream = this.account;

    Uri base = stream.getBaseUri();
    if (base == null) {
      return null;
    } else {
      String idParam = O4.n_2
        .D(channels, ",", null, null, new ProviderFactory(23), 30);

      String url = base
        .buildUpon()
        .appendPath((String) UrlKeys.playerApiPath.getValue())
        .appendQueryParameter("username", stream.getUsername())
        .appendQueryParameter("password", stream.getPassword())
        .appendQueryParameter("action", (String) UrlKeys.simpleDataTableAction.getValue())
        .appendQueryParameter("stream_id", idParam)
        .toString();

      return url;
    }
  }

  public final void loadEpg(List<Channel> channels) {
    try {
      // Map capacity comes from the channel count through the O4 helpers and is raised to at least
      // 16.
      int capacity = O4.w_2.b(O4.j_2.l(channels));
      if (capacity < 16) {
        capacity = 16;
      }
      LinkedHashMap map = new LinkedHashMap<>(capacity);
      Iterator<Channel> iterator = channels.iterator();
      while (iterator.hasNext()) {
        Channel channel = iterator.next();
        // Keys are String.valueOf of the stream URL, so a null URL becomes the key "null". A later
        // channel with the same URL replaces the earlier one.
        map.put(String.valueOf(channel.streamUrl), channel);
      }

      String url = buildEpgUrl(channels);
      if (url == null) {
        return;
      }

      N4.f_2 logger = AppGlobals.mainHandler;

      // When the reader is null, nothing is parsed and the method returns without error.
      BufferedReader bufferedReader = HttpClient.openReader(url, null, null, 14);

      if (bufferedReader != null) {
        Throwable th = null;
        try {

          N4.f_2 json = JsonUtils.shared;

          JsonReader reader = JsonUtils.newReader(bufferedReader);
          Throwable readerError = null;
          try {
            JsonUtils.readObject(reader, new EpgEntryReader(reader, map, this));
          } catch (Throwable e) {
            readerError = e;
            throw e;
          } finally {
            // Each reader is passed to h1.v_2.d together with the error that ended its block, or
            // null, inner reader first. Any error is then rethrown.
            h1.v_2.d(reader, readerError);
          }
        } catch (Throwable e) {
          th = e;
          throw e;
        } finally {
          h1.v_2.d(bufferedReader, th);
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions from the network and JSON readers without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * EpgEntryReader throws this when epg_listings holds an array. loadEpg does not catch it, so it
   * reaches the caller.
   */
  public static final class StopParsingException extends RuntimeException {
    @Override
    public final Throwable fillInStackTrace() {
      return this;
    }
  }
}
