package app.settings;

import java.io.Writer;

/** A Writer into a StringBuilder that can be cleared and reused (CategoryItem.toJson). */
public final class JsonBuffer extends Writer {
    public final StringBuilder builder = new StringBuilder();

    /** The argument is unused. */
    public JsonBuffer(int unused) {
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        builder.append(chars, offset, length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
