package app.http;

import java.nio.charset.Charset;
import java.util.Locale;

/** An HTTP content type such as "text/plain; charset=utf-8". */
public final class MediaType {
    public static final Companion Companion = new Companion();

    private final String text;
    private final String charsetName;

    MediaType(String text, String charsetName) {
        this.text = text;
        this.charsetName = charsetName;
    }

    /** The charset the type names, or fallback when it names none. */
    public Charset charset(Charset fallback) {
        if (charsetName == null) {
            return fallback;
        }
        try {
            return Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public String toString() {
        return text;
    }

    public static final class Companion {
        /** Reads a content type; throws IllegalArgumentException when it is not "type/subtype[; params]". */
        public MediaType parse(String text) {
            String[] parts = text.split(";");
            String type = parts[0].trim();
            int slash = type.indexOf('/');
            if (slash <= 0 || slash == type.length() - 1) {
                throw new IllegalArgumentException("No subtype found for: \"" + text + "\"");
            }
            String charset = null;
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    charset = part.substring(8).replace("\"", "").trim();
                }
            }
            return new MediaType(text, charset);
        }
    }
}
