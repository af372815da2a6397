package vod.parser;

import android.util.Xml;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import app.catalog.CatalogManager;
import app.core.AppGlobals;
import app.guide.ItemType;
import app.net.HttpClient;

/**
 * Reads an XML VOD list (AfPlaySource): every element that holds a title becomes a node. One with
 * a stream address (stream_url, url, link) is a video; one with the address of a further list
 * (playlist_url) is a folder whose entries load when it is opened (its url); logo and description
 * go to the node's details.
 */
public final class PlaylistParser {
    /** The address of the list being read; relative addresses in it are resolved against it. */
    public String url;

    public final void setUrl(String url) {
        this.url = url;
    }

    /** The entries of the list at url, as children of parent (null for the top). */
    public final List<CatalogItem> parse(String url, CatalogItem parent, CatalogManager.LoadProgress progress) {
        ArrayList<CatalogItem> result = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = HttpClient.openReader(url, null, null, 14);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            String title = null;
            String stream = null;
            String list = null;
            String logo = null;
            String description = null;
            String text = null;
            int depth = 0;
            int entryDepth = -1;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                    text = null;
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText() != null ? parser.getText().trim() : null;
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName().toLowerCase(java.util.Locale.ROOT);
                    boolean hasText = text != null && !text.isEmpty();
                    if (hasText) {
                        if (entryDepth < 0) {
                            entryDepth = depth - 1;
                        }
                        switch (name) {
                            case "title":
                            case "name":
                                title = text;
                                break;
                            case "stream_url":
                            case "url":
                            case "link":
                                stream = resolve(text);
                                break;
                            case "playlist_url":
                                list = resolve(text);
                                break;
                            case "logo":
                            case "logo_30x30":
                            case "icon":
                                logo = resolve(text);
                                break;
                            case "description":
                                description = text;
                                break;
                            default:
                                break;
                        }
                    } else if (depth == entryDepth && title != null && (stream != null || list != null)) {
                        CatalogItem item = new CatalogItem(parent, stream != null ? ItemType.Video : ItemType.Lazy);
                        item.setTitle(title);
                        item.url = stream != null ? stream : list;
                        item.config.imageUrl = logo;
                        item.config.description = description;
                        result.add(item);
                        title = stream = list = logo = description = null;
                    }
                    text = null;
                    depth--;
                }
            }
        } catch (Exception e) {
            progress.messages.add("error (" + e.getMessage() + ")");
            AppGlobals.logError(e, url);
        } finally {
            if (reader != null) {
                h1.v_2.d(reader, null);
            }
        }
        return result;
    }

    private String resolve(String address) {
        if (url == null || address.contains("://")) {
            return address;
        }
        android.net.Uri base = android.net.Uri.parse(url);
        String path = base.getEncodedPath() != null ? base.getEncodedPath() : "";
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        return base.buildUpon().encodedPath(address.startsWith("/") ? address : (folder.isEmpty() ? "/" : folder) + address).encodedQuery(null).fragment(null).toString();
    }
}
