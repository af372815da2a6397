/*
 * Serves as the key callback used with JsonUtils.readObject to fill a VodApi.MovieDetails from a
 * movie-info response, one key per call through b. In mode 0 it handles the top-level keys. info
 * is read by a new mode-1 instance on the same reader, movie_data by a MultiActionHandler, and all
 * other keys are skipped. In mode 1 it copies the info fields into details and normalizes the
 * cast, trailer, poster and duration values. A field is left untouched when its value is rejected.
 */
package app.iptv;

import kotlin.Unit;
import android.util.JsonReader;

import app.action.MultiActionHandler;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.util.MathUtils;

public final class MovieDetailsReader
  implements Z4.l_2 {

  // 0 reads the top-level response object, 1 reads the nested "info" object
  public final int mode;
  public final VodApi api;
  public final VodApi.MovieDetails details;
  public final JsonReader reader;

  public MovieDetailsReader(JsonReader jsonReader, VodApi.MovieDetails info, VodApi api) {
    this.mode = 0;

    this.reader = jsonReader;
    this.details = info;
    this.api = api;

  }

  /**
   * Builds the nested info reader, which writes into the same details object as its parent.
   */
  public MovieDetailsReader(VodApi.MovieDetails info, JsonReader jsonReader, VodApi api, String key) {
    this.mode = 1;

    this.details = info;
    this.reader = jsonReader;
    this.api = api;
  }

  @Override
  public final Object b(Object value) {
    try {
      switch (this.mode) {
        case 0:
          String key = (String) value;
          VodApi api = this.api;
          JsonReader reader = this.reader;
          VodApi.MovieDetails details = this.details;
          switch (key) {
            case "info":
              N4.f_2 json = JsonUtils.shared;
              JsonUtils.readObject(reader, new MovieDetailsReader(
                details,
                reader,
                api,
                key
              ));
              break;
            case "movie_data":
              N4.f_2 json2 = JsonUtils.shared;
              JsonUtils.readObject(reader, new MultiActionHandler(details, reader, key));
              break;
            default:
              N4.f_2 logger = AppGlobals.mainHandler;
              reader.skipValue();
          }
          return Unit.INSTANCE;
        default:
          String key2 = (String) value;
          VodApi.MovieDetails details2 = this.details;
          JsonReader reader2 = this.reader;
          switch (key2) {
            case "releasedate":
              details2.releaseDate = reader2.nextString();
              break;
            case "backdrop_path":
              java.util.List<String> backdrops = VodApi.parseStringList(reader2);

              details2.backdrops = backdrops;
              break;
            case "genre":
              details2.genre = reader2.nextString();
              break;
            // cast and actors both write details.cast. A value for which i5.k_2.q0 is true is
            // dropped and leaves any earlier value in place. When both keys have accepted values,
            // the later key wins.
            case "cast":

            case "actors":
              String rawCast = reader2.nextString();
              String castValue = i5.k_2.q0(rawCast) ? null : rawCast;
              if (castValue != null) {
                details2.cast = castValue;
              }
              break;
            case "director":
              details2.director = reader2.nextString();
              break;
            case "movie_image":
              details2.posterUrl = MathUtils.trimToNull(reader2.nextString());
              break;
            case "plot":
              details2.plot = reader2.nextString();
              break;
            // trailer and youtube_trailer share trailerUrl. A value that MathUtils.trimToNull
            // turns into null keeps the earlier value.
            case "trailer":

            case "youtube_trailer":
              String rawTrailer = reader2.nextString();
              String trailerKey = MathUtils.trimToNull(rawTrailer);
              if (trailerKey != null) {
                details2.trailerUrl = trailerKey;
              }
              break;
            // Only a parsed positive count is stored; 0, a negative number or unparsed text leaves
            // durationSecs unchanged. The duration key below writes the same field, so whichever
            // accepted key comes later wins.
            case "duration_secs":
              String rawDur = reader2.nextString();
              Integer secs = i5.g.W(10, rawDur);
              if (secs != null) {
                Integer dur = secs > 0 ? secs : null;
                if (dur != null) {
                  details2.durationSecs = dur;
                }
              }
              break;
            case "duration":
              String durStr = reader2.nextString();
              // Only values passing the ':' test are parsed. Other values become null here and are
              // ignored.
              String trimmedDur = MathUtils.trimToNull(i5.k_2.h0(durStr, ':') ? durStr : null);
              if (trimmedDur != null) {
                Integer durationSeconds = null;
                String firstPart = i5.k_2.I0(trimmedDur, ':', trimmedDur);
                Integer hour = i5.g.W(10, firstPart);
                int hours = hour != null ? hour : 0;

                String rest = i5.k_2.L0(trimmedDur, ':', trimmedDur);
                String minutePart = i5.k_2.I0(rest, ':', rest);
                Integer min = i5.g.W(10, minutePart);
                int minutes = min != null ? min : 0;

                // Seconds stay 0 unless the remainder still passes the ':' test.
                int seconds = 0;
                if (i5.k_2.h0(rest, ':')) {
                  String secPart = i5.k_2.J0(rest, ':');
                  Integer sec = i5.g.W(10, secPart);
                  int secs2 = sec != null ? sec : 0;
                  seconds = secs2;
                }

                // With hours 1, minutes 30 and seconds 15 this is 3600 + 1800 + 15 = 5415. A total
                // of 0 is not stored.
                Integer totalSeconds = (minutes * 60) + (hours * 3600) + seconds;
                if (totalSeconds > 0) {
                  durationSeconds = totalSeconds;
                }
                if (durationSeconds != null) {
                  details2.durationSecs = durationSeconds;
                }
              }
              break;
            default:
              reader2.skipValue();
          }
          return Unit.INSTANCE;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions from the JSON reader without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
