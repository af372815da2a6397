package app.player.listeners;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value from a JSON answer (EpgLoadTask's default kind keeps what it returns). */
public interface ValueReader {
    Object read(JsonReader reader) throws IOException;
}
