/*
 * Calls the account's player API for VOD data and holds the plain data classes that the parsers
 * fill. fetchCategories and loadMovieDetails build a request URL from the account's base URI,
 * credentials and an action taken from UrlKeys. They hand the response to a MultiActionHandler
 * that writes into a list or a MovieDetails, which the caller gets back. Exceptions in those two
 * methods are caught; most are logged through AppGlobals, and the caller gets a null or partly
 * filled result. parseStringList and readBackdrop read JSON values that may be a string or an
 * array.
 */
package app.iptv;

import kotlin.collections.EmptyList;
import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import app.action.MultiActionHandler;
import app.catalog.CatalogManager;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.core.UrlBuilder;
import app.defaults.Catalog;
import app.net.HttpClient;
import app.settings.UrlKeys;
import app.text.StringUtils;
import app.util.MathUtils;

public final class VodApi {

  public final XtreamStreamProvider account;

  public VodApi(XtreamStreamProvider account) {
    this.account = account;
  }

  // Accepts a single string or an array of strings; returns null when nothing usable was read.
  public static List<String> parseStringList(final JsonReader reader) throws IOException {
    // A single string becomes a one-element list of its MathUtils.trimToNull value. Any value that
    // is neither a string nor an array is skipped.
    JsonToken token = reader.peek();
    Collection values;
    if (token == JsonToken.STRING) {
      values = Collections.singletonList(MathUtils.trimToNull(reader.nextString()));
    } else if (token == JsonToken.BEGIN_ARRAY) {
      values = EmptyList.INSTANCE;
      N4.f_2 json = JsonUtils.shared;
      try {
        // At end of input the empty list goes through the same emptiness check and yields null.
        reader.peek();
      } catch (EOFException e) {
        N4.f_2 logger = AppGlobals.mainHandler;
        List result = O4.n_2.v(values);
        return !((ArrayList) result).isEmpty() ? result : null;
      }

      java.util.List<String> list = new java.util.ArrayList<>();
      values = list;

      reader.beginArray();
      while (reader.hasNext()) {
        JsonToken itemToken = reader.peek();
        String value;

        if (itemToken == JsonToken.STRING) {
          value = MathUtils.trimToNull(reader.nextString());
        } else {
          reader.skipValue();
          value = null;
        }

        list.add(value);
      }
      reader.endArray();
    } else {
      values = EmptyList.INSTANCE;
      reader.skipValue();
    }
    // The collected values pass through O4.n_2.v, and only a non-empty result is returned.
    List result = O4.n_2.v(values);
    return !((ArrayList) result).isEmpty() ? result : null;
  }

  /**
   * The mask bits reset arguments to defaults: bit 1 clears live, 2 clears vod, 4 clears series
   * and 8 drops progress. Only one action is requested, chosen in the order live, vod, series. For
   * example, with live and vod true and mask 1, live is cleared and the vod categories action is
   * used. With no flag left set, an empty list is returned.
   */
  public static List fetchCategories(VodApi api, boolean live, boolean vod, boolean series,
      CatalogManager.LoadProgress progress, int mask) {
    if ((mask & 1) != 0) {
      live = false;
    }
    if ((mask & 2) != 0) {
      vod = false;
    }
    if ((mask & 4) != 0) {
      series = false;
    }
    if ((mask & 8) != 0) {
      progress = null;
    }
    XtreamStreamProvider account = api.account;
    List list = new ArrayList<>();
    EmptyList empty = EmptyList.INSTANCE;
    String action;
    if (live) {
      action = (String) UrlKeys.liveCategoriesAction.getValue();
    } else if (vod) {
      action = (String) UrlKeys.vodCategoriesAction.getValue();
    } else {
      if (!series) {
        return empty;
      }
      action = (String) UrlKeys.seriesCategoriesAction.getValue();
    }
    try {
      Uri base = account.getBaseUri();
      // Without a base URI the method falls through and returns the empty list rather than list.
      if (base != null) {
        HttpClient.request(base.buildUpon().appendPath((String) UrlKeys.playerApiPath.getValue())
            .appendQueryParameter("username", account.getUsername())
            .appendQueryParameter("password", account.getPassword())
            .appendQueryParameter("action", action).toString(), null, false, null, null, null,
          new MultiActionHandler(list, 21, action), 62);
        return list;
      }
    } catch (Exception e) {
      // On failure it queues the line name: action: error message on progress.messages when both
      // exist. It then logs the error and returns whatever list holds so far.
      if (progress != null) {
        Queue<String> messages = progress.messages;
        if (messages != null) {
          Catalog.ProviderEntry entry = account.config;
          messages.add(StringUtils.concat(entry.name, ": ", action, ": error ", e.getMessage()));
        }
      }
      AppGlobals.logError(e, null);
      return list;
    }
    return empty;
  }

  public final MovieDetails loadMovieDetails(String vodId) {
    XtreamStreamProvider account = this.account;
    UrlBuilder urlBuilder;
    try {
      Uri base = account.getBaseUri();
      if (base == null) {
        return null;
      }
      String baseUrl = base.toString();
      if (baseUrl == null) {
        return null;
      }
      urlBuilder = UrlBuilder.Factory.create(baseUrl, null, 6, false);
    } catch (IllegalStateException e) {
      return null;
    } catch (Exception e) {
      AppGlobals.logError(e, null);
      return null;
    }
    Uri.Builder builder = urlBuilder.builder;
    try {
      builder.appendPath((String) UrlKeys.playerApiPath.getValue());
      urlBuilder.addParam(account.getUsername(), "username");
      urlBuilder.addParam(account.getPassword(), "password");
      urlBuilder.addParam(UrlKeys.vodInfoAction.getValue(), "action");
      urlBuilder.addParam(vodId, "vod_id");
      String url = builder.toString();
      MovieDetails details = new MovieDetails();
      // The handler fills details during the request, and details is returned even when no field
      // was set.
      HttpClient.request(url, null, false, null, null, null, new MultiActionHandler(details, 19, this), 62);
      return details;
    } catch (IllegalStateException e) {
      return null;
    } catch (Exception e) {
      AppGlobals.logError(e, null);
      return null;
    }
  }

  public final static class ChannelInfo {
    public String name;

    public String icon;

    public String category;

    public int streamId;

    public String url;

    public String epgChannelId;

    public String streamType;

    public String containerExt;

    public Integer number;

    public Double rating;

    public String description;

    public String language;

    public List<String> tags;

    public String directSource;
  }

  public final static class ListOptions {
    public final boolean ascending;

    public final boolean loadAll;

    public final Integer limit;

    public ListOptions() {
      this(false, false, null, 15);
    }

    /**
     * Bit 1 of the mask resets ascending to false, bit 2 resets loadAll to false and bit 4 resets
     * limit to null. The no-argument constructor passes 15 (1+2+4+8), so all three take these
     * defaults.
     */
    public ListOptions(boolean ascending, boolean loadAll, Integer limit, int mask) {
      ascending = (mask & 1) != 0 ? false : ascending;
      loadAll = (mask & 2) != 0 ? false : loadAll;
      limit = (mask & 4) != 0 ? null : limit;
      this.ascending = ascending;
      this.loadAll = loadAll;
      this.limit = limit;
    }
  }

  public final static class MovieDetails {
    public String movieTitle;

    public String posterUrl;

    public String genre;

    public String releaseDate;

    public String plot;

    public String director;

    public Integer durationSecs;

    public List<String> backdrops;

    public String cast;

    public String trailerUrl;

    /** Minimum viewer age given for the film, null when none. */
    public String ageRating;
  }

  public final static class NamedValue {
    public String key;
    public String value;
  }

  public final static class SeriesInfo {
    public String container;
    /**
     * This is the only SeriesInfo field with a non-null starting value; it stays mp4 unless a
     * parser sets another.
     */
    public String containerFormat = "mp4";

    public String path;

    public String directUrl;

    public String id;

    public String duration;

    public Integer durationSecs;

    public String seriesTitle;

    public int season;

    public int episode;

    public String seasonPlot;

    public String airDate;

    public Double rating;

    public String language;

    public String cover;

    public boolean hasSubtitles;
  }

  public static final class ServerConfig {
    public String title;

    public String icon;

    public String streamUrl;

    public String categoryId;

    public boolean hidden;

    public String group;

    public int page = 1;

    public String lastPlayed;

    public String epgId;

    public boolean locked;

    public String tag;

    /**
     * page starts at 1 and tags at an empty list, so a fresh instance never has null tags.
     */
    public List<String> tags = EmptyList.INSTANCE;
  }

  /** Backdrop paths of a series: the JSON array of image URLs under "backdrop_path". */
  public static List<String> readBackdrop(JsonReader reader) throws IOException {
    return parseStringList(reader);
  }
}
