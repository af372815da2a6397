/*
 * Streams an XML playlist with XmlPullParser. It builds a category id-to-title map from <category>
 * blocks and reports each complete <channel> through callbacks.onEntry with NAME, an optional
 * GROUP and the stream URL. Each block is read by an inner loop that starts on the block's own
 * start tag and stops at its matching end tag; the outer loop then advances past it. The category
 * lookup happens at </channel>, so only categories that appear earlier in the document can supply
 * a channel's group.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.iptv.AllowedHosts;
import app.playlist.ParseCallbacks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// XML playlist: collects <category> entries (id -> title) and reports <channel> entries
public final class XmlChannelParser {
    public static void parseChannels(XmlPullParser parser, ParseCallbacks callbacks) throws IOException, XmlPullParserException {
        // One map is cleared and refilled per channel, so a receiver that keeps the reference sees
        // it change.
        LinkedHashMap channelFields = new LinkedHashMap();
        LinkedHashMap categories = new LinkedHashMap();
        // Event 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4 TEXT, per the XmlPullParser
        // constants.
        while (parser.getEventType() != 1) {
            if (parser.getEventType() == 2) {
                String tag = parser.getName();
                if (Intrinsics.areEqual(tag, "category")) {
                    String categoryId = null;
                    String categoryTitle = null;
                    while (true) {
                        if (parser.getEventType() != 1) {
                            if (parser.getEventType() == 2) {
                                String childTag = parser.getName();
                                if (Intrinsics.areEqual(childTag, "category_id")) {
                                    // Text is taken only when the event right after the child's
                                    // start tag is TEXT. An empty element like <category_id/>
                                    // yields END_TAG there and leaves the value null.
                                    if (parser.next() == 4) {
                                        categoryId = parser.getText();
                                    }
                                } else if (Intrinsics.areEqual(childTag, "category_title")) {
                                    if (parser.next() == 4) {
                                        categoryTitle = parser.getText();
                                    }
                                }
                            } else if (parser.getEventType() == 3) {
                                String endTag = parser.getName();
                                if (Intrinsics.areEqual(endTag, "category")) {
                                    if (categoryId != null && categoryTitle != null) {
                                        // Both id and title are required. A repeated id replaces
                                        // the earlier title.
                                        categories.put(categoryId, categoryTitle);
                                    }
                                    // The break leaves the parser on </category>; the outer next()
                                    // moves past it.
                                    break;
                                }
                            }
                            parser.next();
                        } else {
                            // Reaching the end of the document inside a block ends the inner loop,
                            // and the outer loop condition then stops as well.
                            break;
                        }
                    }
                } else if (Intrinsics.areEqual(tag, "channel")) {
                    String channelUrl = null;
                    String channelName = null;
                    String channelCategoryId = null;
                    while (true) {
                        if (parser.getEventType() != 1) {
                            if (parser.getEventType() == 2) {
                                String childTag = parser.getName();
                                boolean wasNext;
                                if (childTag != null) {
                                    // The hash narrows the tag name and equals confirms it, so a
                                    // name with a colliding hash is ignored.
                                    switch (childTag.hashCode()) {
                                        case -1194425296:  // stream_url
                                            wasNext = childTag.equals("stream_url");
                                            if(wasNext) wasNext = parser.next() == 4;
                                            if(wasNext) channelUrl = parser.getText();
                                            break;
                                        case 110371416:  // title
                                            wasNext = childTag.equals("title");
                                            if(wasNext) wasNext = parser.next() == 4;
                                            if(wasNext) channelName = parser.getText();
                                            break;
                                        case 1537780732:  // category_id
                                            wasNext = childTag.equals("category_id");
                                            if(wasNext) wasNext = parser.next() == 4;
                                            if(wasNext) channelCategoryId = parser.getText();
                                            break;
                                        default: break;
                                    }
                                }
                            } else if (parser.getEventType() == 3) {
                                String endTag = parser.getName();
                                if (Intrinsics.areEqual(endTag, "channel")) {
                                    // A channel missing title or stream_url is skipped, and
                                    // parsing goes on with the next element.
                                    if (channelName != null && channelUrl != null) {
                                        List<String> allowedHosts = AllowedHosts.hosts;
                                        // A List is always a Collection, so this reduces to the
                                        // host list being non-empty. With an empty list, the
                                        // return below ends parsing at the first complete channel.
                                        if (!(allowedHosts instanceof Collection) || !allowedHosts.isEmpty()) {
                                            Iterator<String> it = allowedHosts.iterator();
                                            // a channel URL matching no allowed host ends parsing
                                            do {
                                                if (!it.hasNext()) {
                                                    return;
                                                }
                                            } while (!i5.h_2.e0(channelUrl, it.next(), false));
                                            channelFields.clear();
                                            channelFields.put(M3uParser.Key.NAME, channelName);
                                            // GROUP is added only when the channel's category_id
                                            // was stored by an earlier <category>; otherwise only
                                            // NAME is sent.
                                            if (channelCategoryId != null && categories.get(channelCategoryId) != null) {
                                                channelFields.put(M3uParser.Key.GROUP, categories.get(channelCategoryId));
                                            }
                                            Z4.p_2 entry = callbacks.onEntry;
                                            if (entry != null) {
                                                entry.g(channelFields, channelUrl);
                                            }
                                            break;
                                        }
                                        return;
                                    }
                                    break;
                                }
                            }
                            parser.next();
                        } else {
                            break;
                        }
                    }
                }
            }
            parser.next();
        }
    }
}
