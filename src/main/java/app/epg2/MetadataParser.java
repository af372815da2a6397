/*
 * Callback whose behaviour is chosen by kind, covering three parsing jobs. Kind 0 reads a
 * timestamp from an ItemReader and, unless it is too old, reads the following array into the
 * program snapshot list for a ProgramHolder. Kind 1 handles one key of a JSON object, handing the
 * "data" array to a VodInfoParser and skipping every other key. Any other kind, including the one
 * set by the three-argument JsonReader constructor, copies known keys of a JSON object into a
 * CatalogItem's ConfigHolder. Exceptions, checked or not, leave b unwrapped through sneakyThrow.
 */
package app.epg2;

import kotlin.Unit;
import android.util.JsonReader;
import app.cache.io.ConfigHolder;
import app.chars.CharCase;
import app.core.AppGlobals;
import app.stream.ItemReader;
import app.core.JsonUtils;
import app.provider.ProfileAction;
import app.settings.SwitchTask;
import app.settings.SystemHelper;
import app.util.MathUtils;
import vod.parser.VodInfoParser;
import vod.parser.CatalogItem;

import java.util.ArrayList;
import java.util.List;

public final class MetadataParser implements Z4.l_2 {
    /**
     * Selects the branch in b. first and second are cast to different types for each kind, so they
     * must be passed in the order that branch expects: for 0, the snapshot list and then the
     * ProgramHolder; for 1, the VodInfoParser and then the JsonReader.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public MetadataParser(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The String parameter only distinguishes this overload; its value is not stored.
     */
    public MetadataParser(JsonReader jsonReader, CatalogItem catalogItem, String dummy) {
        this.kind = 2;
        this.first = jsonReader;
        this.second = catalogItem;
    }

    @Override
    public final Object b(Object p1) {
        try {
            switch (kind) {
                case 0: {
                    ItemReader tier = (ItemReader) p1;
                    // The stored value is in seconds and becomes milliseconds here; the long
                    // multiplier makes the product a long.
                    long present = tier.unpacker.readInt() * 1000L;
                    long expiresAt = AppGlobals.timeOffset + System.currentTimeMillis();
                    // An entry that began more than MathUtils.toMillis(20) before now returns
                    // without readArray being called.
                    if (present + MathUtils.toMillis(20) < expiresAt) {
                        return Unit.INSTANCE;
                    }
                    ProgramHolder holder = (ProgramHolder) second;
                    ArrayList<ProgramHolder.ProgramInfo> snapshot = (ArrayList<ProgramHolder.ProgramInfo>) first;
                    tier.readArray(new ProfileAction(tier, snapshot, holder, 3));
                    return Unit.INSTANCE;
                }
                case 1: {
                    String key = (String) p1;
                    JsonReader reader = (JsonReader) second;
                    // Every other key is skipped with skipValue, so the reader stays positioned at
                    // the next name.
                    if ("data".equals(key)) {
                        VodInfoParser collector = (VodInfoParser) first;
                        JsonUtils.readArray(reader, new SwitchTask(reader, 24, collector));
                        return Unit.INSTANCE;
                    }
                    reader.skipValue();
                    return Unit.INSTANCE;
                }
                default: {
                    String key = (String) p1;
                    JsonReader reader = (JsonReader) first;
                    CatalogItem item = (CatalogItem) second;
                    // Keys are switched on their String hash. When a hash matches but equals
                    // fails, control falls through into the following cases' checks and ends at
                    // default, which skips the value, so default has to stay last.
                    switch (key.hashCode()) {
                        case -982450867:
                            if (key.equals("poster")) {
                                ConfigHolder config = item.config;
                                String raw = reader.nextString();
                                String value = MathUtils.nullIfBlank(raw);
                                // A blank poster keeps the current imageUrl instead of clearing
                                // it.
                                if (value == null) value = item.config.imageUrl;
                                config.imageUrl = value;
                                break;
                            }
                        case -551298755:
                            if (key.equals("released")) {
                                ConfigHolder config = item.config;
                                String text = reader.nextString();
                                int radix = 10;
                                CharCase.checkRadix(radix);
                                // A non-numeric year throws NumberFormatException, which the catch
                                // below rethrows to the caller of b.
                                config.year = Integer.parseInt(text, radix);
                                break;
                            }
                        case 3046207:
                            if (key.equals("cast")) {
                                ConfigHolder config = item.config;
                                // The comma list replaces the previous cast. Entries that
                                // MathUtils.nullIfBlank turns to null are dropped, so "A, ,B"
                                // keeps two entries.
                                List parts = i5.k_2.A0(reader.nextString(),
                                        new char[]{','},
                                        0, 6);
                                ArrayList arrayList = new ArrayList();
                                for (Object item2 : parts) {
                                    String it = (String) item2;
                                    String refreshed = MathUtils.nullIfBlank(it);
                                    if (refreshed != null) {
                                        arrayList.add(refreshed);
                                    }
                                }
                                config.cast = arrayList;
                                break;
                            }
                        case 98240899:
                            if (key.equals("genre")) {
                                ConfigHolder config = item.config;
                                // Same split and blank filtering as cast; the result replaces
                                // genre.
                                List parts = i5.k_2.A0(reader.nextString(),
                                        new char[]{','},
                                        0, 6);
                                ArrayList arrayList = new ArrayList();
                                for (Object item2 : parts) {
                                    String it = (String) item2;
                                    String refreshed = MathUtils.nullIfBlank(it);
                                    if (refreshed != null) {
                                        arrayList.add(refreshed);
                                    }
                                }
                                config.genre = arrayList;
                                break;
                            }
                        case 344555335:
                            if (key.equals("rating_kp")) {
                                // rating_kp and rating_imdb both write the single rating field, so
                                // whichever key comes later in the object wins.
                                item.config.rating = reader.nextDouble();
                                break;
                            }
                        case 405135876:
                            if (key.equals("rating_imdb")) {
                                item.config.rating = reader.nextDouble();
                                break;
                            }
                        case 92611469:
                            if (key.equals("about")) {
                                ConfigHolder config = item.config;
                                String raw = reader.nextString();
                                String value = MathUtils.nullIfBlank(raw);
                                // A blank description keeps the value returned by getDescription.
                                if (value == null) value = item.config.getDescription();
                                config.description = value;
                                break;
                            }
                        case 3373707:
                            if (key.equals("name")) {
                                // HTML is stripped, then the text is split on newlines, and blank
                                // lines are dropped before the remaining lines are passed to
                                // O4.n_2.D with " ".
                                String html = SystemHelper.stripHtml(reader.nextString());
                                List result = i5.k_2.B0(html, new String[]{"\n"},
                                        0, 6);
                                ArrayList arrayList2 = new ArrayList();
                                for (Object item3 : result) {
                                    String it2 = (String) item3;
                                    String t = MathUtils.nullIfBlank(it2);
                                    if (t != null) {
                                        arrayList2.add(t);
                                    }
                                }
                                String joined = O4.n_2.D(arrayList2, " ", null, null, null, 62);
                                String title = MathUtils.nullIfBlank(joined);
                                if (title != null) {
                                    // A non-blank existing config title takes precedence, and the
                                    // parsed name is used only when that title is blank. Nothing
                                    // is set when the parsed name is blank.
                                    String refreshed = MathUtils.nullIfBlank(item.config.title);
                                    if (refreshed == null) refreshed = title;
                                    item.setName(refreshed);
                                }
                                break;
                            }
                        case 957831062:
                            if (key.equals("country")) {
                                ConfigHolder config = item.config;
                                // The country list, and the director list below, follow the same
                                // comma split and blank filtering, each replacing the stored list.
                                List result = i5.k_2.A0(reader.nextString(),
                                        new char[]{','}, 0, 6);
                                ArrayList arrayList3 = new ArrayList();
                                for (Object item4 : result) {
                                    String it3 = (String) item4;
                                    String t = MathUtils.nullIfBlank(it3);
                                    if (t != null) {
                                        arrayList3.add(t);
                                    }
                                }
                                config.countries = arrayList3;
                                break;
                            }
                        case 246043532:
                            if (key.equals("director")) {
                                ConfigHolder config = item.config;
                                List result = i5.k_2.A0(reader.nextString(),
                                        new char[]{','},
                                        0, 6);
                                ArrayList arrayList4 = new ArrayList();
                                for (Object item5 : result) {
                                    String it4 = (String) item5;
                                    String t = MathUtils.nullIfBlank(it4);
                                    if (t != null) {
                                        arrayList4.add(t);
                                    }
                                }
                                config.director = arrayList4;
                                break;
                            }
                        default: {
                            // Unknown keys must be skipped; otherwise the reader would still be
                            // positioned at this value when the next name is read.
                            reader.skipValue();
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from JsonReader leave b without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON reader without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
