/*
 * Holds twenty-four two-argument callbacks selected by the type given at construction; there is no
 * target, so every branch works only from its arguments and static state. Many branches are menu
 * actions that take an Activity and a BrowseFragment and open a screen, dialog or channel. Others
 * are comparators returning an int (display modes, provider entries, ranked items), resolve a
 * channel's category, or decode stored data from a BinaryReader or ItemReader. Case 21 reads the
 * item layout that ActionDispatcher3 case 8 writes, so the two must change together.
 */
package app.actions;

import app.binary.BinaryReader;
import org.msgpack.value.ValueType;

import app.cache.io.ConfigHolder;
import app.cache.io.EntryCodec;

import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;
import app.catalog.Dispatcher;
import app.catalog.ProfileManager;
import app.catalog.Scheduler;

import kotlin.collections.EmptyList;

import app.data.Blob;
import app.data.ChannelList;

import app.store.Analytics;
import app.defaults.Catalog;

import app.dialogs.GuideItem;
import app.dialogs.OptionsDialog;

import app.favorites.FavoritesPresenter;


import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.ItemType;

import kotlin.Unit;

import app.ranking.Ranked;

import app.settings.DialogUtils;
import app.settings.Sorter;

import app.settings2.AppSettings;

import app.stream.ItemReader;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.VodBrowseFragment;

import app.ui.dialogs.FormatSupport;
import app.ui.dialogs.Formats;

import app.util.MiscUtils;

import vod.parser.CatalogItem;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ServiceConnector;
import studio.daldefen.ottnavigator.StudioActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CallbackDispatcher2 implements Z4.p_2 {
    public final int type;

    public CallbackDispatcher2(int type) {
        this.type = type;
    }

    /**
     * Each branch casts its arguments to the types it expects. Comparator branches return an
     * Integer, decoder branches return the decoded object, and menu branches return Unit.INSTANCE.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // The activity is cast only for its type check; only the fragment is used, to show
                // its overview.
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).showOverview();
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = (Activity) obj;
                BrowseFragment fragment = (BrowseFragment) obj2;
                // The fragment is not used; the profile manager is shown for the activity with a
                // null first argument.
                ProfileManager.showProfileManager(null, activity);
                return Unit.INSTANCE;
            }
            case 2: {
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).showHistory();
                return Unit.INSTANCE;
            }
            case 3: {
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).showSearch();
                return Unit.INSTANCE;
            }
            case 4: {
                Activity activity = (Activity) obj;
                // Cases 4, 13 and 15 all call openChannel, but with different arguments: (false,
                // true, 1) here, (false, false, 3) in case 13 and (true, false, 2) in case 15.
                BrowseFragment.openChannel((BrowseFragment) obj2, false, true, 1);
                return Unit.INSTANCE;
            }
            case 5: {
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).showInfo(activity);
                return Unit.INSTANCE;
            }
            case 6: {
                Activity activity = (Activity) obj;
                BrowseFragment fragment = (BrowseFragment) obj2;
                // A new FavoritesPresenter and ActivityActionHandler are built for the same
                // activity on every call; the fragment is not used.
                new OptionsDialog(new FavoritesPresenter(activity), null, new ActivityActionHandler(activity, 0), 2).showDialog(activity);
                return Unit.INSTANCE;
            }
            case 7: {
                Activity activity2 = (Activity) obj;
                BrowseFragment fragment2 = (BrowseFragment) obj2;
                // StudioActivity is started only when shouldThrottle() returns true; otherwise a
                // string resource is shown as a message.
                if (NavigatorApplication.instance.shouldThrottle()) {
                    activity2.startActivity(new Intent(activity2, StudioActivity.class));
                } else {
                    DialogUtils.showMessage(activity2, NavigatorApplication.instance.getString(2131952067), null);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).dismissMenus();
                return Unit.INSTANCE;
            }
            case 9: {
                Activity activity = (Activity) obj;
                // Refreshes the fragment first, logs the menu event, and then opens the guide
                // dialog with both handlers bound to the same activity.
                BrowseFragment.refresh((BrowseFragment) obj2, false, false, false, 7);
                Analytics.logEvent("menu", "tv_guide");
                new GuideItem(false, null, null, new TaskRunner(activity, 0), new ClickHandler(0, activity)).showDialog(activity);
                return Unit.INSTANCE;
            }
            case 10: {
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).openSection("vod", new VodBrowseFragment(), false, new SectionHandler(15));
                return Unit.INSTANCE;
            }
            case 11: {
                // orders modes by preferred refresh rate (100, 50, 120, 60 Hz), then higher rates first
                Display.Mode mode = (Display.Mode) obj;
                Display.Mode otherMode = (Display.Mode) obj2;
                int result = -1;
                // Rates are rounded to whole hertz first, so 59.94 and 60 both become 60 and count
                // as equal.
                int rate = MiscUtils.roundFloatToInt(mode.getRefreshRate());
                int otherRate = MiscUtils.roundFloatToInt(otherMode.getRefreshRate());
                // Each pair of checks gives -1 when only the first mode has the preferred rate and
                // 1 when only the second has it. For example, 50 against 60 fails the 50 check
                // with result still -1, so 50 sorts first.
                if (rate != 100 || otherRate == 100) {
                    if (otherRate != 100 || rate == 100) {
                        if (rate != 50 || otherRate == 50) {
                            if (otherRate != 50 || rate == 50) {
                                if (rate != 120 || otherRate == 120) {
                                    if (otherRate != 120 || rate == 120) {
                                        if (rate != 60 || otherRate == 60) {
                                            if (otherRate != 60 || rate == 60) {
                                                // When no preferred rate separates the two modes,
                                                // the higher rate sorts first: 30 against 25 stays
                                                // -1, 25 against 30 gives 1, and equal rates give 0.
                                                if (rate <= otherRate) {
                                                    if (rate >= otherRate) {
                                                        result = 0;
                                                    } else {
                                                        result = 1;
                                                    }
                                                }
                                            } else {
                                                result = 1;
                                            }
                                        }
                                    } else {
                                        result = 1;
                                    }
                                }
                            } else {
                                result = 1;
                            }
                        }
                    } else {
                        result = 1;
                    }
                }
                return result;
            }
            case 12: {
                Activity activity = (Activity) obj;
                ((BrowseFragment) obj2).dismissMenus();
                return Unit.INSTANCE;
            }
            case 13: {
                Activity activity = (Activity) obj;
                BrowseFragment.openChannel((BrowseFragment) obj2, false, false, 3);
                return Unit.INSTANCE;
            }
            case 14: {
                Channel channel = (Channel) obj;
                String name = (String) obj2;
                // The category is looked up by name first; the fallback below applies only when
                // none is found.
                Category catItem = ChannelRepository.findCategory(Scheduler.loader, name, null, 2);
                if (catItem == null) {
                    // With categories enabled and child mode off, the channel goes to the first
                    // shared category when Dispatcher accepts it and otherwise keeps its own
                    // category. With categories disabled or child mode on, it goes to the second
                    // shared category.
                    if (!AppSettings.NoCategories.getBoolean(true)) {
                        // Child mode is read from settings only when ChildModeGuard.cached is
                        // null; the result is stored there and reused on later calls.
                        Boolean cached = ChildModeGuard.cached;
                        boolean childMode;
                        if (cached != null) {
                            childMode = cached;
                        } else {
                            childMode = AppSettings.ChildMode.getBoolean(true);
                            ChildModeGuard.cached = childMode;
                        }
                        if (!childMode) {
                            if (Dispatcher.accepts(channel)) {
                                return (Category) ChannelActions.lazyFirst.getValue();
                            }
                            return channel.category;
                        }
                    }
                    catItem = (Category) ChannelActions.lazySecond.getValue();
                }
                return catItem;
            }
            case 15: {
                Activity activity = (Activity) obj;
                BrowseFragment.openChannel((BrowseFragment) obj2, true, false, 2);
                return Unit.INSTANCE;
            }
            case 16: {
                BinaryReader input = (BinaryReader) obj;
                // Consumes nothing from the reader and always yields null.
                return null;
            }
            case 17: {
                BinaryReader reader = (BinaryReader) obj;
                // The first byte is skipped. The second is the format version that
                // EntryCodec.readEntry uses for each entry's config.
                reader.readByte();
                byte version = reader.readByte();
                // One entry follows per count, each made of a name, flags, a seconds value, a
                // short, an int and a config entry.
                int count = reader.readVarInt();
                ArrayList list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String name = reader.readString();
                    byte flags = reader.readByte();
                    // The int is widened to long before the multiplication, so a seconds value
                    // such as 2000000000 becomes 2000000000000 ms without int overflow.
                    long type = reader.readInt() * 1000L;
                    short number = reader.readShort();
                    int index = reader.readInt();
                    ConfigHolder config = EntryCodec.readEntry(reader, version);
                    list.add(new ChannelList.Entry(name, flags, type, number, index, config));
                }
                return new ChannelList(list);
            }
            case 18: {
                BinaryReader input2 = (BinaryReader) obj;
                ((Byte) obj2).byteValue();
                // A length of 0 yields an empty blob without reading further; otherwise exactly
                // length bytes are read, one at a time.
                short length = input2.readShort();
                Blob blob;
                if (length == 0) {
                    blob = new Blob(new byte[0]);
                } else {
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        bytes[i] = input2.readByte();
                    }
                    blob = new Blob(bytes);
                }
                return blob;
            }
            case 19: {
                ServiceConnector.Config dbPlaylist = (ServiceConnector.Config) obj;
                Catalog.ProviderEntry section = (Catalog.ProviderEntry) obj2;
                // Accepts every provider entry for every config; neither argument is used.
                return Boolean.TRUE;
            }
            case 20: {
                ItemReader reader2 = (ItemReader) obj;
                byte level2 = (Byte) obj2;
                return FormatSupport.decode(reader2, Formats.StyleFlags.standard, level2);
            }
            case 21: {
                ItemReader v3 = (ItemReader) obj;
                byte level3 = (Byte) obj2;
                // A missing leading value becomes an empty list, so the first element of the
                // returned pair is never null.
                Object categoryKey = v3.readOptional();
                if (categoryKey == null) {
                    categoryKey = EmptyList.INSTANCE;
                }
                ItemType[] types = (ItemType[]) ItemType.allValues.getValue();
                BinaryReader r = v3.unpacker;
                // The type byte indexes ItemType's value table, matching the ordinal the writer
                // stores.
                ItemType itemType = types[r.readByte()];
                CatalogItem c = new CatalogItem(null, itemType);
                c.id = r.readInt();
                c.flags = r.readByte();
                int rawIndex = r.readInt();
                Number index = rawIndex;
                // 0 means no index and leaves c.index unchanged, mirroring the writer, which
                // stores a null index as 0.
                if (rawIndex == 0) {
                    index = null;
                }
                if (index != null) {
                    c.index = index.intValue();
                }
                int rawExpiry = r.readInt();
                Integer expiry = rawExpiry;
                // -1 means no expiry and becomes Long.MAX_VALUE. Any other value is seconds:
                // 1700000000 becomes 1700000000000 ms.
                if (rawExpiry == -1) {
                    expiry = null;
                }
                c.expiry = expiry != null ? expiry.intValue() * 1000L : Long.MAX_VALUE;
                c.title = v3.readNullableString();
                c.subtitle = v3.readNullableString();
                int rawSequence = r.readInt();
                Number sequence = rawSequence;
                // -1 marks an unset sequence and leaves c.sequence unchanged.
                if (rawSequence == -1) {
                    sequence = null;
                }
                if (sequence != null) {
                    c.sequence = sequence.intValue();
                }
                c.extra = v3.readNullableString();
                Map<String, String> entries = null;
                // A nil marker means there is no extras map, and extras stays null. Otherwise,
                // size key/value pairs follow in insertion order. Null keys or values are stored
                // as empty strings, so two null keys collapse into one entry.
                if (r.peekType() == ValueType.NIL) {
                    r.skipNil();
                } else {
                    int size = r.readCount();
                    entries = new LinkedHashMap<>(size);
                    for (int i = 0; i < size; i++) {
                        String k = v3.readNullableString();
                        if (k == null) {
                            k = "";
                        }
                        String v = v3.readNullableString();
                        if (v == null) {
                            v = "";
                        }
                        entries.put(k, v);
                    }
                }
                c.extras = entries;
                // The enabled flag is read as a plain boolean, the counterpart of the raw marker
                // byte the writer emits.
                c.enabled = r.readBool();
                c.level = r.readByte();
                c.weight = r.readInt();
                c.label = v3.readNullableString();
                // The config entry is decoded with the level byte passed in as the second
                // argument, the same role the version byte plays in case 17.
                c.config = EntryCodec.readEntry(v3.unpacker, level3);
                return new N4.d_2<>(categoryKey, c);
            }
            case 22: {
                Catalog.ProviderEntry left = (Catalog.ProviderEntry) obj;
                Catalog.ProviderEntry right = (Catalog.ProviderEntry) obj2;
                // Provider entries are ordered by name only, using Sorter's comparison.
                return Sorter.compare(left.name, right.name);
            }
            default: {
                Ranked ref2 = (Ranked) obj;
                Ranked ranked2 = (Ranked) obj2;
                N4.d_2 leftRank = ref2.rank;
                N4.d_2 rightRank = ranked2.rank;
                int result = -1;
                // When both ranks are present, items compare by the number in each rank's j field,
                // ascending, with ties broken by name; ranks 2 and 5 give -1, and ranks 5 and 2
                // give 1. When either rank is missing, both items compare by name only.
                if (leftRank != null && rightRank != null) {
                    int leftRanking = ((Number) leftRank.j).intValue();
                    int rightRanking = ((Number) rightRank.j).intValue();
                    if (leftRanking >= rightRanking) {
                        if (leftRanking > rightRanking) {
                            result = 1;
                        } else {
                            result = Intrinsics.compare(ref2.name, ranked2.name);
                        }
                    }
                } else {
                    result = Intrinsics.compare(ref2.name, ranked2.name);
                }
                return result;
            }
        }
    }
}
