/*
 * Holds one stream's title, URL, logo, hidden flag and the list type it came from; all fields are
 * fixed at construction.
 */
package app.playlist;

import app.guide.ListType;

public final class StreamEntry {
    public final ListType origin;
    public final String title;
    public final String url;
    public final String logo;
    public final boolean hidden;

    public StreamEntry(String title, String url, String logo, boolean hidden, ListType origin) {
        this.title = title;
        this.url = url;
        this.logo = logo;
        this.hidden = hidden;
        this.origin = origin;
    }
}
