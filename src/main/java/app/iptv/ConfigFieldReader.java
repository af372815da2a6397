package app.iptv;

import kotlin.Unit;
import android.util.JsonReader;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache.io.ConfigHolder;
import app.core.JsonUtils;

/**
 * Reads one guide programme of a JSON guide (an XMLTV programme written as an object: channel,
 * start, stop, title, sub-title, desc) into a ConfigHolder: channel goes to key, the times to
 * start and end (milliseconds). kind 0 is the only kind. Other keys are skipped.
 */
public final class ConfigFieldReader implements Z4.l_2 {
    public final ConfigHolder target;
    public final JsonReader reader;
    public final int kind;

    public ConfigFieldReader(ConfigHolder target, JsonReader reader, int kind) {
        this.target = target;
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object b(Object name) {
        switch ((String) name) {
            case "channel":
                target.key = JsonUtils.readString(reader, null, null);
                break;
            case "start":
                target.start = toMillis(JsonUtils.readString(reader, null, null));
                break;
            case "stop":
                target.end = toMillis(JsonUtils.readString(reader, null, null));
                break;
            case "title":
                target.title = JsonUtils.readJoinedString(reader, " ", null, null);
                break;
            case "sub-title":
                target.subtitle = JsonUtils.readJoinedString(reader, " ", null, null);
                break;
            case "desc":
                target.description = JsonUtils.readJoinedString(reader, "\n", null, null);
                break;
            default:
                JsonUtils.readAndDiscard(reader);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Epoch seconds or milliseconds, or an XMLTV time ("20240101120000 +0100"); 0 when there is
     * none or it cannot be read.
     */
    static long toMillis(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0L;
        }
        String value = text.trim();
        if (value.matches("\\d{1,13}")) {
            long number = Long.parseLong(value);
            // 10 digits or fewer are seconds
            return number < 100000000000L ? number * 1000L : number;
        }
        String pattern = value.length() > 14 ? "yyyyMMddHHmmss Z" : "yyyyMMddHHmmss";
        Date date = new SimpleDateFormat(pattern, Locale.US).parse(value, new ParsePosition(0));
        return date != null ? date.getTime() : 0L;
    }
}
