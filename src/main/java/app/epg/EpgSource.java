package app.epg;

import kotlin.Unit;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.io.ConfigHolder;
import app.defaults.Catalog;
import app.defaults.DefaultSupplier;
import app.dialogs.Dispatcher;
import app.epg2.BatchLoader;
import app.guide.Channel;
import app.iptv.PortalSource;
import app.util.MathUtils;

/**
 * The guide a portal account serves itself: for each channel a list of rows (name to value),
 * read from the "js" array of its answer and turned into programmes of that channel.
 */
public final class EpgSource {
    /** Names of the row fields, given by DefaultSupplier kinds 13 to 15. */
    public static final N4.f_2<String> startKey = new N4.f_2<>(new DefaultSupplier(13));
    public static final N4.f_2<String> endKey = new N4.f_2<>(new DefaultSupplier(14));
    public static final N4.f_2<String> urlKey = new N4.f_2<>(new DefaultSupplier(15));

    /** The account the guide comes from. */
    public Catalog.ProviderEntry provider;

    /**
     * Adds a programme of channel to programs for each row with a start, a stop after it and a
     * name. Times are seconds ("start_timestamp", "stop_timestamp"); "descr" becomes the
     * description, "category", "director" and "actor" the genre and people lists.
     */
    public static void parsePrograms(EpgSource source, List<? extends Map<String, String>> rows, Channel channel, ArrayList programs) {
        for (Map<String, String> row : rows) {
            long start = MathUtils.parseIntOr(0, row.get("start_timestamp")) * 1000L;
            long end = MathUtils.parseIntOr(0, row.get("stop_timestamp")) * 1000L;
            String title = row.get("name");
            if (start <= 0L || end <= start || title == null || title.trim().isEmpty()) {
                continue;
            }
            ConfigHolder program = new ConfigHolder(start, end, channel.name);
            program.title = title.trim();
            program.description = row.get("descr");
            program.genre = split(row.get("category"));
            program.director = split(row.get("director"));
            program.cast = split(row.get("actor"));
            programs.add(program);
        }
    }

    /**
     * Loads channel's guide from the portal account and hands its programmes to loader. A provider
     * that is no portal, or a portal that answers nothing, adds nothing.
     */
    public static Object loadChannel(EpgSource source, Channel channel, BatchLoader loader) {
        Object provider = source.provider != null ? source.provider.provider : null;
        org.json.JSONArray rows = provider instanceof PortalSource ? ((PortalSource) provider).shortEpg(channel) : null;
        if (rows != null) {
            ArrayList programs = new ArrayList();
            new Dispatcher(source, channel, programs, 11).b(rows);
            loader.onChannelsMatched(channel, programs);
        }
        return Unit.INSTANCE;
    }

    private static List<String> split(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    /** Kotlin's switch table over JsonToken: an array value maps to 1. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

        static {
            $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        }
    }
}
