package app.catalog;

import kotlin.Unit;
import android.content.Context;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.actions.JsonFieldReader;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.core.JsonUtils;
import app.guide.Category;
import app.guide.Channel;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * The user's settings per channel and per category (Scheduler.filter): the store behind
 * Channel.getEpg() and Category.getCurrentPrograms(). A change to a channel's state is saved
 * through saveJob.trigger(), a change to a category's through refresh(); both write the store to
 * a JSON file a moment later, so a burst of changes gives one write.
 */
public final class Dispatcher extends TaskScheduler {
    /** Delay between a change and its write, in ms. */
    static final long SAVE_DELAY_MS = 1000L;

    public final ContentCache<String, ChannelState> channelStates = new ContentCache<>(0, 3);
    public final ContentCache<String, CategoryItem> categoryStates = new ContentCache<>(0, 3);
    /** Raised when the stores are loaded again; cached states of an older version are read anew. */
    public volatile long version;
    /** When the stores were last cleared of entries no playlist has (offset clock, ms). */
    public long nextCleanupTime;
    /** Saves the channel states. */
    public final ChangeNotifier saveJob = new ChangeNotifier(this, "channels.json", true);
    /** Saves the category states. */
    final ChangeNotifier categoryJob = new ChangeNotifier(this, "categories.json", false);

    /** A debounced write of one of the two stores. */
    public static final class ChangeNotifier {
        final Dispatcher owner;
        final String fileName;
        final boolean channels;
        final AtomicBoolean pending = new AtomicBoolean();

        ChangeNotifier(Dispatcher owner, String fileName, boolean channels) {
            this.owner = owner;
            this.fileName = fileName;
            this.channels = channels;
        }

        /** Asks for a write; requests made before it runs share it. */
        public void trigger() {
            if (!pending.compareAndSet(false, true)) {
                return;
            }
            Runnable write = () -> {
                pending.set(false);
                owner.write(this);
            };
            java.util.concurrent.ScheduledThreadPoolExecutor exec = owner.executor != null ? owner.executor : Scheduler.executor;
            if (exec == null || exec.isShutdown()) {
                write.run();
            } else {
                exec.schedule(write, SAVE_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
    }

    /** The settings of a category, made empty when it has none yet. */
    public CategoryItem getItem(Category category) {
        String key = category.normalizedName;
        CategoryItem item = categoryStates.get(key);
        if (item == null) {
            categoryStates.lock.lock();
            try {
                item = categoryStates.map.get(key);
                if (item == null) {
                    item = new CategoryItem(key);
                    categoryStates.map.put(key, item);
                    categoryStates.count = categoryStates.map.size();
                }
            } finally {
                categoryStates.lock.unlock();
            }
        }
        return item;
    }

    /** A category's settings changed: saves them. */
    public void refresh() {
        categoryJob.trigger();
    }

    /** The channel is in the favourites (its state's favourite flag is set). */
    public static boolean accepts(Channel channel) {
        return Boolean.TRUE.equals(channel.getEpg().favorite);
    }

    /** Adds the channel to the favourites (true) or takes it out. */
    public static void setFlag(Channel channel, boolean favorite) {
        ChannelState state = channel.getEpg();
        state.favorite = favorite ? Boolean.TRUE : null;
        Scheduler.filter.saveJob.trigger();
    }

    /**
     * The channel menu's "Add to favourites" (true) and "Remove from favourites" (false), through
     * DeviceStateAction kinds 1 and 0: the same favourite flag as setFlag.
     */
    public static void setBlocked(Channel channel, boolean blocked) {
        setFlag(channel, blocked);
    }

    /** The channel failed to play in this session. */
    public static boolean hasIssue(Channel channel) {
        return Scheduler.loader.badChannels.contains(channel);
    }

    /** The number the user gave the channel, 0 when none (category and mask are unused). */
    public static int count(Dispatcher dispatcher, Channel channel, Category category, int mask) {
        Integer number = channel.getEpg().number;
        return number != null ? number : 0;
    }

    /**
     * The channel of category (all channels for null) that has this number: the number the user
     * gave it when byNumber, else (or when none has it and byPosition) its 1-based place in the list.
     */
    public static Channel findChannel(int number, boolean byNumber, boolean byPosition, Category category) {
        if (number <= 0) {
            return null;
        }
        List<Channel> channels = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62);
        if (byNumber) {
            for (Channel channel : channels) {
                Integer own = channel.getEpg().number;
                if (own != null && own == number) {
                    return channel;
                }
            }
        }
        if ((byPosition || !byNumber) && number <= channels.size()) {
            return channels.get(number - 1);
        }
        return null;
    }

    /** Gives the channel this number (0 clears it); another channel holding it loses it. */
    public void setNumber(Channel channel, int number) {
        if (number > 0) {
            for (ContentCache.Entry<String, ChannelState> entry : channelStates.entries()) {
                ChannelState other = entry.value;
                if (other.number != null && other.number == number && !entry.key.equals(channel.name)) {
                    other.number = null;
                }
            }
        }
        channel.getEpg().number = number > 0 ? Integer.valueOf(number) : null;
        saveJob.trigger();
    }

    @Override
    public void start() {
        Runnable load = this::load;
        if (executor != null && !executor.isShutdown()) {
            executor.execute(load);
        } else {
            load.run();
        }
    }

    @Override
    public void stop() {
        write(saveJob);
        write(categoryJob);
    }

    static File fileOf(String name) {
        Context context = NavigatorApplication.instance;
        return context != null ? new File(context.getFilesDir(), name) : null;
    }

    /** Reads both stores from their files; states already asked for keep their objects. */
    public synchronized void load() {
        File channels = fileOf(saveJob.fileName);
        if (channels != null && channels.isFile()) {
            try (JsonReader json = new JsonReader(new InputStreamReader(new FileInputStream(channels), StandardCharsets.UTF_8))) {
                json.beginArray();
                while (json.hasNext()) {
                    ChannelState state = new ChannelState(null);
                    HashMap<String, Object> extras = new HashMap<>();
                    JsonUtils.readObject(json, new JsonFieldReader(state, json, extras, 13));
                    for (Map.Entry<String, Object> extra : extras.entrySet()) {
                        // The handlers' extras are numbers read back as text; the others stay text.
                        Integer value = ((Map) ChannelState.handlers.getValue()).containsKey(extra.getKey()) ? i5.g.W(10, String.valueOf(extra.getValue())) : null;
                        state.put(value != null ? value : extra.getValue(), extra.getKey());
                    }
                    if (state.name != null && channelStates.get(state.name) == null) {
                        channelStates.put(state.name, state);
                    }
                }
                json.endArray();
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
        File categories = fileOf(categoryJob.fileName);
        if (categories != null && categories.isFile()) {
            try (JsonReader json = new JsonReader(new InputStreamReader(new FileInputStream(categories), StandardCharsets.UTF_8))) {
                json.beginArray();
                while (json.hasNext()) {
                    CategoryItem item = new CategoryItem(null);
                    app.action.DispatchTask known = new app.action.DispatchTask(item, json, null, 28);
                    JsonUtils.readObject(json, (Z4.l_2<String, Object>) key -> readCategoryField(item, json, key, known));
                    if (item.id != null && categoryStates.get(item.id) == null) {
                        categoryStates.put(item.id, item);
                    }
                }
                json.endArray();
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
        version++;
    }

    /** Writes one store to its file (through a temporary file, so a crash leaves the old one). */
    synchronized void write(ChangeNotifier job) {
        File file = fileOf(job.fileName);
        if (file == null) {
            return;
        }
        File temp = new File(file.getPath() + ".tmp");
        try (JsonWriter json = new JsonWriter(new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8))) {
            json.beginArray();
            if (job.channels) {
                for (ContentCache.Entry<String, ChannelState> entry : channelStates.entries()) {
                    writeChannel(json, entry.value);
                }
            } else {
                for (ContentCache.Entry<String, CategoryItem> entry : categoryStates.entries()) {
                    writeCategory(json, entry.value);
                }
            }
            json.endArray();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
            return;
        }
        if (!temp.renameTo(file)) {
            temp.delete();
        }
    }

    static void writeChannel(JsonWriter json, ChannelState state) throws java.io.IOException {
        if (state.name == null || !state.hasOverrides() && state.favorite == null && state.count == null) {
            return;
        }
        json.beginObject();
        json.name("name").value(state.name);
        if (state.id != null) json.name("id").value(state.id);
        if (state.subTrack != null) json.name("subTrack").value(state.subTrack);
        if (state.audioTrack != null) json.name("audioTrack").value(state.audioTrack);
        if (state.soundSoft != null) json.name("soundSoft").value(state.soundSoft);
        if (state.restricted != null) json.name("restricted").value(state.restricted);
        if (state.resize != null) json.name("resize").value(state.resize);
        if (state.timeZone != null) json.name("tz").value(state.timeZone);
        if (state.count != null) json.name("cnt").value(state.count);
        if (state.favorite != null) json.name("fav").value(state.favorite);
        if (state.number != null) json.name("num").value(state.number);
        if (state.duplicate != null) json.name("dup1").value(state.duplicate);
        if (state.hidden != null) json.name("hide").value(state.hidden);
        if (state.zoom != null) json.name("zoom").value(state.zoom);
        if (state.category != null) json.name("category").value(state.category);
        if (state.child != null) json.name("child").value(state.child);
        if (state.codec != null) json.name("codec").value(state.codec);
        if (state.order != null) json.name("order").value(state.order);
        if (state.audioDelay != null) json.name("audioDelay").value(state.audioDelay);
        if (state.logoFile != null) json.name("logoFile").value(state.logoFile);
        if (state.customValue != null) json.name("alias").value(state.customValue);
        if (state.locked != null) json.name("locked").value(state.locked);
        if (state.marked != null) json.name("marked").value(state.marked);
        if (state.mark != null) json.name("mark").value(state.mark);
        if (state.pinned != null) json.name("pinned").value(state.pinned);
        for (Map.Entry<String, FieldHandler> handler : ((Map<String, FieldHandler>) ChannelState.handlers.getValue()).entrySet()) {
            if (state.extras.get(handler.getKey()) instanceof Integer) {
                handler.getValue().writer.g(state, json);
            }
        }
        // Other extras (the guide channel chosen, "epg" and "epgl") are text.
        for (Map.Entry<String, Object> extra : state.extras.entrySet()) {
            if (extra.getValue() instanceof String) json.name(extra.getKey()).value((String) extra.getValue());
        }
        json.endObject();
    }

    static void writeCategory(JsonWriter json, CategoryItem item) throws java.io.IOException {
        if (item.id == null || !item.hasOverrides()) {
            return;
        }
        json.beginObject();
        json.name("id").value(item.id);
        if (item.type != null) json.name("type").value(item.type);
        if (Boolean.TRUE.equals(item.hidden)) json.name("hide").value(true);
        if (item.count != null) json.name("cnt").value(item.count);
        if (item.order != null) json.name("order").value(item.order);
        if (item.sort != null) json.name("sort").value(item.sort);
        if (item.folder != null) json.name("folder").value(item.folder);
        if (item.restricted != null) json.name("restricted").value(item.restricted);
        if (item.favorite != null) json.name("fav").value(item.favorite);
        if (item.segmented != null) json.name("segm").value(item.segmented);
        if (item.updateFrequency != null) json.name("freq").value(item.updateFrequency);
        if (item.url != null) json.name("url").value(item.url);
        if (item.customValue != null) json.name("custom").value(item.customValue);
        json.endObject();
    }

    /** Reads one key of a stored category: the keys added here, the others through known. */
    static Object readCategoryField(CategoryItem item, JsonReader json, String key, Z4.l_2 known) {
        try {
            switch (key) {
                case "fav":
                    item.favorite = json.nextBoolean();
                    break;
                case "segm":
                    item.segmented = json.nextBoolean();
                    break;
                case "freq":
                    item.updateFrequency = json.nextInt();
                    break;
                case "url":
                    item.url = json.nextString();
                    break;
                case "custom":
                    item.customValue = json.nextString();
                    break;
                default:
                    return known.b(key);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
