/*
 * Walks a WebTV XML list with XmlPullParser until the end of the document. For each <webtv> start
 * tag it reports the title as NAME, the optional icon as LOGO and the url through
 * callbacks.onEntry.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.LinkedHashMap;

import app.playlist.ParseCallbacks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// WebTV list: each <webtv> element carries title, iconsrc and url attributes
public final class WebTvListParser {
    public static void parseWebTv(XmlPullParser parser, ParseCallbacks callbacks) throws IOException, XmlPullParserException {
        // A single map is cleared and refilled for every element, so a receiver that keeps the
        // reference sees later entries' contents.
        LinkedHashMap channelFields = new LinkedHashMap();
        // Event 1 is END_DOCUMENT and 2 is START_TAG, per the XmlPullParser constants.
        while (parser.getEventType() != 1) {
            if (parser.getEventType() == 2 && Intrinsics.areEqual(parser.getName(), "webtv")) {
                String rawTitle = parser.getAttributeValue(null, "title");
                String logo = parser.getAttributeValue(null, "iconsrc");
                String url = parser.getAttributeValue(null, "url");
                channelFields.clear();
                if (logo != null) {
                    channelFields.put(M3uParser.Key.LOGO, logo);
                }
                // An element lacking title or url is not reported, even when its logo was already
                // stored.
                if (rawTitle != null && url != null) {
                    channelFields.put(M3uParser.Key.NAME, rawTitle);
                    Z4.p_2 entry = callbacks.onEntry;
                    if (entry != null) {
                        entry.g(channelFields, url);
                    }
                }
            }
            parser.next();
        }
    }
}
