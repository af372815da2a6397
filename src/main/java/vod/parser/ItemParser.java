/*
 * Reads one array element for a series, either as an episode entry (mode 0) or as a season group
 * (mode 1); which constructor is used picks the mode. Field reading is handed to JsonFieldReader
 * or Dispatcher along with the parser and the target object. The shared counter numbers the
 * elements, so an element left at 0 gets its 1-based position.
 */
package vod.parser;

import android.util.JsonReader;
import android.util.JsonToken;

import app.actions.JsonFieldReader;
import app.core.JsonUtils;
import app.dialogs.Dispatcher;

public final class ItemParser implements Z4.a_2 {
    public final int mode;
    public final JsonReader reader;
    public final a5.k_2 counter;
    public final CategoryParser parser;

    // Конструктор для режима (mode=0)
    public ItemParser(JsonReader reader, CategoryParser parser, a5.k_2 counter) {
        this.mode = 0;
        this.reader = reader;
        this.parser = parser;
        this.counter = counter;
    }

    // Конструктор для режима (mode=1)
    public ItemParser(JsonReader reader, a5.k_2 counter, CategoryParser parser) {
        this.mode = 1;
        this.reader = reader;
        this.counter = counter;
        this.parser = parser;
    }

    @Override
    public final Object c() {
        try {
            a5.k_2 counter = this.counter;
            JsonReader jsonReader = this.reader;
            CategoryParser parser = this.parser;

            if (this.mode == 0) {
                CategoryParser.SeriesInfo seriesInfo = new CategoryParser.SeriesInfo();
                JsonToken peek = jsonReader.peek();
                if (peek == JsonToken.BEGIN_OBJECT) {
                    JsonFieldReader jsonFieldReader = new JsonFieldReader(parser, jsonReader, seriesInfo, 22);
                    JsonUtils.readObject(jsonReader, jsonFieldReader);
                } else if (peek == JsonToken.STRING) {
                    String episodesString = JsonUtils.readString(jsonReader, "episodes", parser.headersKey);
                    String trimStr = i5.k_2.N0(episodesString).toString();
                    seriesInfo.episodes = trimStr;
                } else {
                    jsonReader.skipValue();
                }
                // The counter rises for every element, skipped ones included, so one counter must
                // serve a whole array. For example, the third element with sequence 0 gets 3.
                int count = counter.j + 1;
                counter.j = count;
                if (seriesInfo.sequence == 0) {
                    seriesInfo.sequence = count;
                }
                return seriesInfo;
            } else {
                CategoryParser.SeasonGroup seasonGroup = new CategoryParser.SeasonGroup();
                Dispatcher dispatcher = new Dispatcher(parser, jsonReader, seasonGroup, 17);
                JsonUtils.readObject(jsonReader, dispatcher);
                int count = counter.j + 1;
                counter.j = count;
                // order keeps its default of 1 unless reading set it to 0.
                if (seasonGroup.order == 0) {
                    seasonGroup.order = count;
                }
                return seasonGroup;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the JSON reader unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
