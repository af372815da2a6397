package app.iptv;

import kotlin.Unit;
import android.util.Base64;
import android.util.JsonReader;

import java.nio.charset.StandardCharsets;

import app.cache.io.ConfigHolder;
import app.core.JsonUtils;

/**
 * Reads one programme of an Xtream short guide (EpgLoader.readProgram), one key per call: the
 * title and description come base64-encoded, start_timestamp and stop_timestamp in seconds; other
 * keys are skipped. The kind only tells the call sites apart.
 */
public final class DialogKeyListener implements Z4.l_2<String, Unit> {
    public final ConfigHolder program;
    public final JsonReader reader;
    public final int kind;

    public DialogKeyListener(ConfigHolder program, JsonReader reader, int kind) {
        this.program = program;
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public final Unit b(String key) {
        switch (key) {
            case "title":
                program.title = decode(JsonUtils.readString(reader, key, null));
                break;
            case "description":
                program.description = decode(JsonUtils.readString(reader, key, null));
                break;
            case "start_timestamp":
                program.start = seconds(JsonUtils.readString(reader, key, null)) * 1000L;
                break;
            case "stop_timestamp":
                program.end = seconds(JsonUtils.readString(reader, key, null)) * 1000L;
                break;
            case "id":
                program.id = JsonUtils.readString(reader, key, null);
                break;
            default:
                JsonUtils.readString(reader, key, null);
                break;
        }
        return Unit.INSTANCE;
    }

    private static long seconds(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The text of a base64 value; a value that is not base64 is kept as it is. */
    private static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
