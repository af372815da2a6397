/*
 * One callback class with four behaviours chosen by kind, and its four Object fields mean
 * something different for each. Kind 3, and any value not listed, reads one JSON value into a
 * field map. Kind 2 turns an Xtream stream record into a Channel appended to a list. Kind 0
 * renames a category and updates folder assignments and stored source paths, and kind 1 parses
 * only the "data" member of a JSON object. Each branch casts the fields to the types it expects,
 * so the constructor arguments must match the kind. Any exception thrown inside is rethrown
 * unchanged without being declared.
 */
package app.tasks;

import android.util.JsonReader;

import app.action.DelayedCallback;
import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.JsonUtils;
import app.defaults.ProviderBase;
import app.guide.Category;
import app.guide.Channel;
import app.content.M3uParser;
import app.playlist.PlaylistParser;
import app.prefs.ChannelSource;
import app.util.MathUtils;
import app.iptv.VodApi;
import app.iptv.XtreamStreamProvider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ChannelLoader implements Z4.l_2 {

    /**
     * Selects the branch in b; the fields that follow hold different types for each kind.
     */
    public final int kind;

    public final Object state;
    public final Object reader;
    public final Object cache;
    public final Serializable callback;

    public ChannelLoader(Object state, Object reader, Object cache, Serializable callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.reader = reader;
        this.cache = cache;
        this.callback = callback;
    }

    /**
     * Constructor for the default branch: it fixes kind to 3 and puts the prefix in callback and
     * the parser in cache, which is where that branch reads them.
     */
    public ChannelLoader(HashMap fields,
                         JsonReader jsonReader,
                         String prefix,
                         PlaylistParser playListParser) {
        this.kind = 3;
        this.state = fields;
        this.reader = jsonReader;
        this.callback = prefix;
        this.cache = playListParser;
    }

    @Override
    public final Object b(Object object) {
        try {
            switch (this.kind) {
                // Reads the next value from the shared JsonReader, using the prefix and the
                // parser's parseContext set, and stores it under the incoming key, overwriting any
                // earlier value for that key.
                default: {
                    // Reads one JSON value into the field map
                    String key = (String) object;
                    Set<String> excludedKeys = ((PlaylistParser) this.cache).parseContext;
                    String value = JsonUtils.readString((JsonReader) this.reader, (String) this.callback, excludedKeys);
                    ((HashMap) this.state).put(key, value);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Converts an Xtream stream entry into a channel
                    XtreamStreamProvider.Record stream = (XtreamStreamProvider.Record) object;
                    String title = stream.name;
                    // tvArchiveDuration is in days, so a duration of 3 gives 72 archive hours.
                    int archiveHours = stream.tvArchiveDuration * 24;
                    XtreamStreamProvider provider = (XtreamStreamProvider) this.state;
                    XtreamStreamProvider.SessionState session = provider.session;
                    // Only the first stream with tvArchive equal to 1 updates the session: it sets
                    // loaded and raises archiveHours to this stream's hours if they are larger.
                    // Once loaded is true, later streams leave the value alone.
                    if (!session.loaded && stream.tvArchive == 1) {
                        session.loaded = true;
                        if (session.archiveHours < archiveHours) {
                            session.archiveHours = archiveHours;
                        }
                    }
                    // The attribute map is shared across calls and cleared each time, so it holds
                    // only the group for the current stream.
                    HashMap attributes = (HashMap) this.reader;
                    attributes.clear();
                    Iterable categories = provider.session.categories;
                    VodApi.NamedValue categoryEntry;
                    // Finds the first session category whose key equals the stream's categoryId;
                    // the result is null when there is no list or no match.
                    if (categories != null) {
                        Iterator iterator = categories.iterator();
                        while (true) {
                            Object next;
                            if (iterator.hasNext()) {
                                next = iterator.next();
                                if (!Intrinsics.areEqual(((VodApi.NamedValue) next).key, stream.categoryId)) {
                                    continue;
                                }
                            } else {
                                next = null;
                            }
                            categoryEntry = (VodApi.NamedValue) next;
                            break;
                        }
                    } else {
                        categoryEntry = null;
                    }
                    attributes.put(M3uParser.Key.GROUP, categoryEntry != null ? categoryEntry.value : null);
                    Category category = ProviderBase.resolveGroup(attributes, (HashMap) this.cache);
                    int sortOrder = category.sortOrder;
                    // A sort order outside 1 to Integer.MAX_VALUE - 1 is replaced by the
                    // category's 1-based position in the session list, so the third entry gets 3.
                    // The order is left as it is if no category entry was found or the entry is
                    // not in the list.
                    if ((1 > sortOrder || sortOrder >= Integer.MAX_VALUE) && categoryEntry != null) {
                        List<VodApi.NamedValue> categoryList = provider.session.categories;
                        Integer index;
                        if (categoryList != null) {
                            int indexOf = categoryList.indexOf(categoryEntry);
                            index = indexOf;
                            if (indexOf == -1) {
                                index = null;
                            }
                        } else {
                            index = null;
                        }
                        if (index != null) {
                            category.sortOrder = index.intValue() + 1;
                        }
                    }
                    Channel channel = new Channel();
                    // When the config's cutoffTime is below the constant, setName also receives
                    // the stream id; otherwise only the title is passed.
                    if (provider.config.cutoffTime < 1618645516000L) {
                        channel.setName(String.valueOf(stream.streamId), title);
                    } else {
                        channel.setName(null, title);
                    }
                    if (stream.adult) {
                        channel.setAttribute("a", "1");
                    }
                    channel.title = title;
                    channel.category = category;
                    channel.streamUrl = String.valueOf(stream.streamId);
                    String icon = stream.streamIcon;
                    if (icon != null && !i5.k_2.q0(icon) && i5.k_2.g0(icon, "://", false) && i5.h_2.e0(icon, "http", false)) {
                        String logo = MathUtils.emptyToNull(icon);
                        if (logo != null) {
                            channel.logo = logo;
                        }
                    }
                    channel.epgId = MathUtils.emptyToNull(stream.epgChannelId);
                    // Catchup is enabled for any positive tvArchive value, while expiryTime is
                    // set, in milliseconds converted from archive hours, only when the archive
                    // duration is positive.
                    channel.catchupEnabled = stream.tvArchive > 0;
                    if (archiveHours > 0) {
                        channel.expiryTime = MathUtils.hoursToMillis(archiveHours);
                    }
                    // The sfl attribute is added only when formatFlags returns a value for the
                    // direct source, and streams of type radio_streams are tagged as radio.
                    String flags = XtreamStreamProvider.formatFlags(stream.directSource);
                    if (flags != null) {
                        channel.setAttribute("sfl", flags);
                    }
                    if (Intrinsics.areEqual(stream.streamType, "radio_streams")) {
                        channel.setAttribute("type", "radio");
                    }
                    ((ArrayList) this.callback).add(channel);
                    return Unit.INSTANCE;
                }
                case 0: {
                    // Renames a category and every reference to it
                    String newName = MathUtils.emptyToNull((String) object);
                    Unit result;
                    if (newName == null) {
                        result = Unit.INSTANCE;
                    } else {
                        Category category = (Category) this.state;
                        if (!newName.equals(category.name)) {
                            // Gathers the current-programs item of every category, then renames
                            // the folder on each item whose folder equals the old category name,
                            // refreshing the filter after each change.
                            Iterable categories = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                            ArrayList items = new ArrayList<>(O4.j_2.l(categories));
                            for (Category each : (Iterable<Category>) categories) {
                                items.add(each.getCurrentPrograms());
                            }
                            ArrayList matching = new ArrayList<>();
                            for (Object item : items) {
                                if (Intrinsics.areEqual(((CategoryItem) item).folder, category.name)) {
                                    matching.add(item);
                                }
                            }
                            for (CategoryItem item : (ArrayList<CategoryItem>) matching) {
                                item.folder = newName;
                                Scheduler.filter.refresh();
                            }
                            // Only sources whose value equals the old path held in callback are
                            // rewritten, using that path together with the old and new category
                            // names; other sources are untouched.
                            for (ChannelSource source : (List<ChannelSource>) this.reader) {
                                String path = source.getValue();
                                String oldPath = (String) this.callback;
                                if (Intrinsics.areEqual(path, oldPath)) {
                                    source.set(i5.h_2.c0(oldPath, category.name, newName, false));
                                }
                            }
                            // The optional completion callback in cache runs only after an actual
                            // rename, never for an ignored name.
                            Z4.a_2 onDone = (Z4.a_2) this.cache;
                            if (onDone != null) {
                                onDone.invoke();
                            }
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 1: {
                    // Only the "data" member is parsed, others are skipped
                    boolean isData = Intrinsics.areEqual((String) object, "data");
                    JsonReader jsonReader = (JsonReader) this.state;
                    if (isData) {
                        PlaylistParser context = (PlaylistParser) this.cache;
                        HashMap map = (HashMap) this.callback;
                        ArrayList list = (ArrayList) this.reader;
                        JsonUtils.readArray(jsonReader, new DelayedCallback(jsonReader, list, context, map, 11));
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through sneakyThrow unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable be thrown without a throws clause; the
        // original exception propagates, and the RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
