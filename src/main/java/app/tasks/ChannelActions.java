/*
 * Packs three callbacks behind the single-argument b method. The constructor that was called fixes
 * mode: 0 handles text typed for a category, 1 handles a number typed for a channel, and 2 turns
 * playlist entries into guide records for a listener. The fields source, target, activity, onDone
 * and onCancel hold different objects in each mode. b casts them back to the types that mode's
 * constructor stored, so a field may only be read under the mode that set it. Every branch returns
 * Unit.INSTANCE.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import action.ItemAction;
import app.actions.ChoiceDialog;
import app.actions.ConditionalActions;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.ActionPopup;
import app.cache.io.ConfigHolder;
import app.guide.Category;
import app.guide.Channel;
import app.iptv.Playlist;
import app.epg2.EpgLoader;
import app.epg2.BatchLoader;
import app.epg2.GuideSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelActions implements Z4.l_2 {
    /**
     * Only the three constructors set this, to 0, 1 or 2; b's default branch is the one that
     * serves mode 2.
     */
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object activity;
    public final Object onDone;
    public final Object onCancel;

    /**
     * Mode 0. b casts target to Z4.a_2 and onDone to N4.b_2, so the task and holder passed here
     * must fit those casts.
     */
    public ChannelActions(ItemsMenuTask itemsMenuTask, N4.f_2 onDone, Z4.a_2 onCancel, Activity activity, Category category) {
        this.mode = 0;
        this.source = category;
        this.target = itemsMenuTask;
        this.activity = activity;
        this.onDone = onDone;
        this.onCancel = onCancel;
    }

    /**
     * Mode 1. onCancel and onDone are both Z4.l_2 here and are passed on unchanged to the channel
     * menu or the conflict popup.
     */
    public ChannelActions(Z4.a_2 target, Z4.l_2 onCancel, Z4.l_2 onDone, Activity activity, Channel channel) {
        this.mode = 1;
        this.source = channel;
        this.activity = activity;
        this.target = target;
        this.onCancel = onCancel;
        this.onDone = onDone;
    }

    /**
     * Mode 2 reuses the fields: guideSettings sits in onCancel, the id-to-channel map in activity
     * and the listener in onDone.
     */
    public ChannelActions(Playlist playlist, String str, GuideSettings guideSettings, LinkedHashMap linkedHashMap, BatchLoader loadListener) {
        this.mode = 2;
        this.source = playlist;
        this.target = str;
        this.onCancel = guideSettings;
        this.activity = linkedHashMap;
        this.onDone = loadListener;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                // The input is normalized before it is compared with the category name. Input that
                // normalizes to the current name only runs the target supplier and opens no
                // dialog.
                boolean equal = Intrinsics.areEqual(MathUtils.normalize(str), ((Category) this.source).name);
                Z4.a_2 supplier = (Z4.a_2) this.target;
                if (equal) {
                    supplier.c();
                    return Unit.INSTANCE;
                }
                List list = (List) ((N4.b_2) this.onDone).getValue();
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                context.getString(2131951920);
                i5.k_2.N0(str).toString();
                ConditionalActions choiceMapper = new ConditionalActions(21);
                Activity activity2 = (Activity) this.activity;
                // The dialog gets the list from onDone's holder, the same target supplier and a
                // mapper; submitting carries the raw typed text inside an ItemAction together with
                // onCancel.
                ChoiceDialog choiceDialog = new ChoiceDialog<>(activity2, list, supplier, choiceMapper);
                Z4.a_2 supplier3 = (Z4.a_2) this.onCancel;
                choiceDialog.submit(null, new ItemAction(supplier3, 1, str));
                return Unit.INSTANCE;
            case 1:
                Integer parseInt = i5.g.W(10, (String) obj);
                // When the call returns null for the text, the number falls back to 0, and 0 goes
                // through the same lookup as any other number.
                int intValue2 = parseInt != null ? parseInt.intValue() : 0;
                Dispatcher dispatcher = Scheduler.filter;
                Channel channel = (Channel) this.source;
                Category category = channel.category;
                // Looks for a channel that already uses this number within the same category as
                // the edited channel.
                Channel findChannel = Dispatcher.findChannel(intValue2, true, false, category);
                Activity activity = (Activity) this.activity;
                Z4.a_2 supplier2 = (Z4.a_2) this.target;
                Z4.l_2 function = (Z4.l_2) this.onCancel;
                Z4.l_2 function2 = (Z4.l_2) this.onDone;
                // If nobody else holds the number, or the lookup found this same channel, the
                // number is assigned at once and the channel menu reopens with the same callbacks.
                // Otherwise a two-choice popup is shown.
                if (findChannel == null || findChannel.equals(channel)) {
                    dispatcher.setNumber(channel, intValue2);
                    ChannelMenu.showChannelMenu(supplier2, function, function2, activity, channel);
                } else {
                    Context context2 = NavigatorApplication.instance;
                    if (context2 == null) {
                        context2 = null;
                    }
                    String string2 = context2.getString(2131952350);
                    ActivityTask activityTask = new ActivityTask(channel, activity, supplier2, function, function2, 5);
                    ActionPopup actionPopup = new ActionPopup(4, activityTask, string2, false);
                    Context context3 = NavigatorApplication.instance;
                    if (context3 == null) {
                        context3 = null;
                    }
                    String string3 = context3.getString(2131951911);
                    String str2 = channel.getDisplayName() + " = " + intValue2;
                    ValueProviderC valueProviderC = new ValueProviderC(intValue2, activity, channel, supplier2, function, function2);
                    // The first choice is labelled with this channel's name and the number, and
                    // ValueProviderC receives the number and all callbacks.
                    ActionPopup.addItem(actionPopup, string3, str2, null, false, false, null, null, null, null, null, null, false, null, null, null, false, valueProviderC, 65532);
                    Context context4 = NavigatorApplication.instance;
                    // The second choice uses the platform cancel text and names the channel that
                    // already holds the number. It runs ActivityTask variant 6 and not
                    // ValueProviderC.
                    ActionPopup.addItem(actionPopup, (context4 != null ? context4 : null).getString(android.R.string.cancel), findChannel.getDisplayName() + " = " + intValue2, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new ActivityTask(channel, activity, supplier2, function, function2, 6), 65532);
                    actionPopup.show(activity);
                }
                return Unit.INSTANCE;
            default:
                Playlist playlist = (Playlist) this.source;
                String str3 = (String) this.target;
                GuideSettings guideSettings = (GuideSettings) this.onCancel;
                Map map = (Map) this.activity;
                EpgLoader.LoadListener listener = (EpgLoader.LoadListener) this.onDone;
                Integer integer = (Integer) obj;
                try {
                    ArrayList arrayList = new ArrayList<>();
                    // The day offset is combined with expiresAt, divided by 1000 and truncated to
                    // int before the lookup. A sum of 1,700,000,000,500 becomes 1,700,000,000.
                    Iterator it = playlist.entriesAt((int) ((MathUtils.daysToMillis(integer) + guideSettings.expiresAt) / 1000), str3).iterator();
                    while (it.hasNext()) {
                        Playlist.Entry entry = (Playlist.Entry) it.next();
                        // Entries whose id has no channel in the map are skipped, and so are
                        // entries without segments. The listener therefore only hears about mapped
                        // channels with at least one segment.
                        Channel channel2 = (Channel) map.get(entry.id);
                        if (channel2 == null) {
                            continue;
                        }
                        ArrayList<Playlist.Segment> segments = entry.segments;
                        if (segments.isEmpty()) {
                            continue;
                        }
                        // the same list is refilled for every matched channel
                        arrayList.clear();
                        for (Playlist.Segment segment : segments) {
                            // Multiplying by 1000L keeps the result in long arithmetic. A start of
                            // 1,700,000,000 times 1000 would overflow an int.
                            ConfigHolder epgEntry = new ConfigHolder(segment.start * 1000L, segment.end * 1000L, channel2.name);
                            epgEntry.title = segment.text;
                            epgEntry.subtitle = MathUtils.normalize(segment.description);
                            arrayList.add(epgEntry);
                        }
                        listener.onChannelsMatched(channel2, arrayList);
                    }
                } catch (Exception e) {
                    // Any exception ends the loop for the remaining entries. It is logged, and b
                    // still returns Unit.INSTANCE.
                    AppGlobals.logError(e, null);
                }
                return Unit.INSTANCE;
        }
    }
}
