package app.ssdp;

import java.util.Locale;
import java.util.Map;

/** A received SSDP message: its header lines by name (names compared without case). */
public final class SourceFactoryJ {
    public final Map<String, String> headers;

    public SourceFactoryJ(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getHeader(String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                return entry.getValue();
            }
        }
        return null;
    }
}
