/*
 * Runs one of eleven two-argument actions, chosen by the type fixed at construction, against the
 * target object also fixed at construction, so one instance always takes the same branch. Each
 * branch casts both arguments and the target to the types it expects, so pairing a type with the
 * wrong target or arguments fails with a ClassCastException. Branches start playback, open or
 * dismiss dialogs, update a settings cache or a TextView, serialise a catalog item, or start a VOD
 * search. The search branch returns its result list; every other branch returns Unit.INSTANCE.
 */
package app.actions;

import app.action.PlayerKeyHandler;

import app.binary.BinaryWriter;

import app.cache.io.EntryCodec;

import app.collections.MapUtils;

import app.defaults.Catalog;

import app.dialogs.ChannelDialog;
import app.dialogs.ChannelMenu;
import app.dialogs.GuideItem;
import app.dialogs.TrackedDialog;


import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import app.iptv.IptvSource;
import app.iptv.ResultCallback;
import app.iptv.VodLoader;

import kotlin.Unit;

import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.PlayerUtils;
import app.settings.SettingsMenu;

import app.core.AppGlobals;
import app.core.PacketWriter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialogs.Formats;

import app.util.MathUtils;

import vod.parser.CatalogItem;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.StudioActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * type selects the branch in g and target is the object that branch acts on; both are set once and
 * never change.
 */
public final class ActionDispatcher3 implements Z4.p_2 {
    public final int type;
    public final Object target;

    public ActionDispatcher3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Argument order differs per branch and must match what the branch casts: case 1 takes
     * (Channel, Program), case 2 takes (Category, Channel) and case 4 takes (Channel, Category).
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                Activity act = (Activity) obj;
                BrowseFragment fr = (BrowseFragment) obj2;
                NetworkFlags.Option option = (NetworkFlags.Option) this.target;
                // The option's value becomes the intent action. When description is present, it is
                // parsed as a flattened component name, which makes the intent explicit. When
                // summary is present, it is added as a category.
                Intent intent = new Intent(option.value);
                String component = option.description;
                if (component != null) {
                    intent.setComponent(ComponentName.unflattenFromString(component));
                }
                String category = option.summary;
                if (category != null) {
                    intent.addCategory(category);
                }
                try {
                    act.startActivity(intent);
                } catch (Exception th) {
                    String message = th.getMessage();
                    DialogUtils.showMessage(act, message == null ? "?" : message, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Channel ch = (Channel) obj;
                Program prog = (Program) obj2;
                PlayerKeyHandler handler = (PlayerKeyHandler) this.target;
                // Plays from the archive only when the programme starts after the channel's
                // getExpiry() value and has already ended by the current time shifted by
                // AppGlobals.timeOffset. A programme still running, in the future, or older than
                // that bound opens the channel menu instead.
                if (prog.getStartMillis() > ch.getExpiry() && prog.getEndMillis() < System.currentTimeMillis() + AppGlobals.timeOffset) {
                    PlayerUtils.playArchive(handler.activity, ch, prog, ch.category);
                    return Unit.INSTANCE;
                }
                new ChannelMenu(prog, handler.activity).show();
                return Unit.INSTANCE;
            }
            case 2: {
                Category cat = (Category) obj;
                Channel chan = (Channel) obj2;
                PlayerUtils.playLive((Activity) this.target, chan, cat);
                return Unit.INSTANCE;
            }
            case 3: {
                Category cat2 = (Category) obj;
                Channel ch2 = (Channel) obj2;
                ChannelDialog channelDialog = (ChannelDialog) this.target;
                // cancelled is set before dismiss, so anything the dismissal triggers already sees
                // it set, and the selection callback runs only after the dialog is closed.
                channelDialog.cancelled = true;
                TrackedDialog dialog = channelDialog.dialog;
                dialog.dismiss();
                channelDialog.onSelect.g(cat2, ch2);
                return Unit.INSTANCE;
            }
            case 4: {
                Channel ch3 = (Channel) obj;
                Category cat3 = (Category) obj2;
                GuideItem guideItem = (GuideItem) this.target;
                // The dialog is dismissed only when enabled is set, but the selection is forwarded
                // either way, in (channel, category) order.
                if (guideItem.enabled) {
                    TrackedDialog tracked = guideItem.dialog;
                    tracked.dismiss();
                }
                guideItem.onSelect.g(ch3, cat3);
                return Unit.INSTANCE;
            }
            case 5: {
                int index = ((Integer) obj).intValue();
                int count = ((Integer) obj2).intValue();
                StringBuilder sb = new StringBuilder();
                // The index is zero-based and the count is not, so index 0 with count 12 shows "1
                // / 12".
                sb.append(index + 1);
                sb.append(" / ");
                sb.append(count);
                ((TextView) this.target).setText(sb.toString());
                return Unit.INSTANCE;
            }
            case 6: {
                Integer first = (Integer) obj;
                int intValue = first;
                Integer second = (Integer) obj2;
                int intValue2 = second;
                Integer timeout;
                // Both values zero clears the timeout; otherwise the two parts are combined into
                // whole seconds. A negative first value subtracts the minutes part, so both parts
                // carry the same sign.
                if (intValue == 0 && intValue2 == 0) {
                    timeout = null;
                } else if (intValue < 0) {
                    timeout = (int) ((MathUtils.toMillis(first) - MathUtils.minutesToMillis(second)) / 1000L);
                } else {
                    long millis = MathUtils.toMillis(first);
                    timeout = (int) ((MathUtils.minutesToMillis(second) + millis) / 1000L);
                }
                SettingsMenu settingsMenu = (SettingsMenu) this.target;
                if (timeout == null) {
                    settingsMenu.config.cache.put("e:s", null);
                } else {
                    // The seconds value is scaled back up, so the stored string holds a whole
                    // multiple of 1000 ms (90 seconds becomes "Timeout(ms=90000)"); the earlier
                    // integer division has already dropped any sub-second remainder.
                    settingsMenu.config.cache.put("e:s", "Timeout(ms=" + (long) (timeout.doubleValue() * 1000L) + ")");
                }
                // Settings are reloaded before the menu is rebuilt, so the rebuilt menu reads the
                // updated cache entry.
                SettingsMenu.reloadSettings(settingsMenu);
                settingsMenu.buildMenu();
                return Unit.INSTANCE;
            }
            case 7: {
                Category category = (Category) obj;
                Channel channel = (Channel) obj2;
                // The category argument is not used; only the channel is passed on, along with the
                // fixed arguments null and 6.
                StudioActivity.openChannel((StudioActivity) this.target, channel, null, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                PacketWriter itemWriter = (PacketWriter) obj;
                N4.d_2 it = (N4.d_2) obj2;
                List list = (List) it.j;
                CatalogItem item = (CatalogItem) it.k;
                StringBuilder stringBuilder = ((Formats.Encoding.TextSink) this.target).buffer;
                // The write order must match the reader in CallbackDispatcher2 case 21: the list,
                // then type ordinal, id, flags, index, expiry, title, subtitle, sequence, extra,
                // extras map, enabled marker, level, weight, label and config entry. Changing one
                // side without the other breaks decoding of stored items.
                itemWriter.writeStrings(list);
                itemWriter.writeByte((byte) item.type.ordinal());
                itemWriter.writeInt(item.id);
                itemWriter.writeByte((byte) item.flags);
                Integer index = item.index;
                // A null index is written as 0, and the reader treats 0 as unset, so a real index
                // of 0 also reads back as unset.
                itemWriter.writeInt(index != null ? index.intValue() : 0);
                long exp = item.expiry;
                // Expiry is stored as whole seconds, with -1 standing for Long.MAX_VALUE. For
                // example, 1700000000500 ms is written as 1700000000 and read back as
                // 1700000000000, losing the 500 ms.
                itemWriter.writeInt(exp == Long.MAX_VALUE ? -1 : (int) (exp / 1000L));
                itemWriter.writeString(item.title);
                itemWriter.writeString(item.subtitle);
                Integer sequence = item.sequence;
                // A null sequence is written as -1, which the reader maps back to unset.
                itemWriter.writeInt(sequence != null ? sequence.intValue() : -1);
                itemWriter.writeString(item.extra);
                itemWriter.writeMap(item.extras);
                // Only Boolean.TRUE counts as enabled, so a null value is written as disabled.
                boolean enabled = Intrinsics.areEqual(item.enabled, Boolean.TRUE);
                BinaryWriter output = itemWriter.sink;
                // raw boolean marker byte: 0xC3 when enabled, 0xC2 otherwise
                output.writeRawByte(enabled ? (byte) -61 : (byte) -62);
                itemWriter.writeByte((byte) item.level);
                itemWriter.writeInt(item.weight);
                itemWriter.writeString(item.label);
                // The config entry goes straight to the underlying sink, with the target
                // TextSink's buffer passed along.
                EntryCodec.writeEntry(itemWriter.sink, item.config, stringBuilder);
                return Unit.INSTANCE;
            }
            case 9: {
                String query = (String) obj;
                int offset = (Integer) obj2;
                ArrayList results = new ArrayList<>();
                IptvSource source = (IptvSource) this.target;
                Z4.l_2 filter = source.filter;
                // When a filter is set and returns false for the provider entry, the search is
                // skipped and the empty list is returned.
                if (filter != null) {
                    Catalog.ProviderEntry entry = source.entry;
                    if (!(Boolean) filter.b(entry)) {
                        return results;
                    }
                }
                VodLoader loader = (VodLoader) source.lazyClient.getValue();
                LinkedHashMap params = MapUtils.linkedMap(new N4.d_2<>("type", "vod"),
                        new N4.d_2<>("action", "get_ordered_list"), new N4.d_2<>("search", query));
                // Converts the offset into a 1-based page number in steps of 14: offset 0 gives
                // page 1 and offset 30 gives page 3.
                int page = offset / 14 + 1;
                // The same results list is handed to ResultCallback together with the offset and
                // source, and that list is what this branch returns.
                VodLoader.fetchPage(loader, params, new ResultCallback(results, offset, source), page, false, 20);
                return results;
            }
            default: {
                ((Integer) obj).intValue();
                String text = (String) obj2;
                ((Z4.l_2) this.target).b(null);
                return Unit.INSTANCE;
            }
        }
    }
}
