/*
 * Serves as the key callback handed to JsonUtils.readObject while EpgLoader streams an EPG JSON
 * response, receiving each key through b. A mode-0 instance handles the root object. At the
 * epg_listings key it starts a mode-1 instance on the same reader and channel map. The mode-1
 * instance treats each key as a channel key and reads that channel's program array through
 * EpgLoader.readProgram. It then reports the programs to the loader's parseListener. Every branch
 * consumes the value for its key, because both modes share one JsonReader.
 */
package app.iptv;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.guide.Channel;

public final class EpgEntryReader
  implements Z4.l_2 {

  // 0 reads the root object, 1 reads the listings keyed by channel
  public final int mode;
  public final Map channelsById;
  public final EpgLoader loader;
  public final JsonReader reader;

  /**
   * Argument order picks the mode: reader first gives the root-object reader.
   */
  public EpgEntryReader(JsonReader jsonReader, LinkedHashMap map, EpgLoader epgLoader) {
    this.mode = 0;
    this.reader = jsonReader;
    this.channelsById = map;
    this.loader = epgLoader;
  }

  /**
   * Map first gives the per-channel listings reader. The map must be keyed as EpgLoader.loadEpg
   * keys it, by String.valueOf of each stream URL.
   */
  public EpgEntryReader(LinkedHashMap map, JsonReader jsonReader, EpgLoader epgLoader) {
    this.mode = 1;
    this.channelsById = map;
    this.reader = jsonReader;
    this.loader = epgLoader;
  }

  @Override
  public final Object b(Object obj) {
    try {
      switch (this.mode) {
        case 0:
          String str = (String) obj;
          Map map = this.channelsById;
          EpgLoader epgLoader = this.loader;
          JsonReader jsonReader = this.reader;
          switch (str) {
            case "epg_listings":
              // An array under epg_listings is not parsed; StopParsingException ends the whole
              // parse instead.
              if (!(JsonToken.BEGIN_ARRAY == jsonReader.peek())) {
                N4.f_2 lazy2 = JsonUtils.shared;
                JsonUtils.readObject(jsonReader, new EpgEntryReader((LinkedHashMap) map, jsonReader, epgLoader));
              } else {
                throw new EpgLoader.StopParsingException();
              }
              break;
            default:
              N4.f_2 lazy22 = AppGlobals.mainHandler;
              // Unknown root keys are skipped so the reader stays aligned for the next key.
              jsonReader.skipValue();
          }
          return Unit.INSTANCE;
        default:
          String str2 = (String) obj;
          Map<String, Channel> map2 = this.channelsById;
          EpgLoader epgLoader2 = this.loader;
          JsonReader jsonReader2 = this.reader;
          // The channel is null when the key matches no requested channel; its programs are then
          // skipped rather than read.
          Channel channel = map2.get(str2);
          N4.f_2 lazy23 = JsonUtils.shared;
          Collection list = EmptyList.INSTANCE;
          boolean readable = true;
          try {
            jsonReader2.peek();
          } catch (EOFException e) {
            N4.f_2 lazy24 = AppGlobals.mainHandler;
            readable = false;
          }
          if (readable) {
            ArrayList<ConfigHolder> entries = new ArrayList<>();
            list = entries;
            jsonReader2.beginArray();
            while (jsonReader2.hasNext()) {
              if (channel == null) {
                jsonReader2.skipValue();
                continue;
              }
              ConfigHolder programEntry = channel == null ? null :
                EpgLoader.readProgram(channel, jsonReader2);
              // readProgram returns null for a rejected program, and that null is added as well.
              entries.add(programEntry);
            }
            jsonReader2.endArray();
          }
          List list2 = O4.n_2.v(list);
          // The listener is told only about requested channels whose processed list is non-empty.
          if (channel != null) {
            if (!((ArrayList) list2).isEmpty()) {
              epgLoader2.parseListener.onChannelsMatched(channel, list2);
            }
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
