/*
 * Handles a two-argument callback in one of eleven numbered ways picked by kind, with a default
 * for any other kind, and reads whatever each way needs from target. The branches cover marking
 * EPG entries, setting channel order, starting playback from a program or a channel, dismissing a
 * guide dialog before forwarding a selection, turning store entries into JSON, rendering a popup
 * item, scaling a point by zoom percentages and expanding an IPTV search template. Most branches
 * return Unit; cases 7 to 10 return a computed value.
 */
package app.tasks;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.action.HostContext;
import app.actions.Bread;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.EpgLoader;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.ActionPopup.Item;
import app.defaults.ChannelList;
import app.dialogs.ChannelMenu;
import app.dialogs.GuideItem;
import app.dialogs.TrackedDialog;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.iptv.IptvSource;
import app.live.player.LivePlayerFragment;
import app.live.player.PreviewStartTask;
import app.settings2.AppSettings;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.Renderers;
import app.ui.dialogs.RowHolder;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ActionDispatcher implements Z4.p_2 {
    /**
     * Selects the branch in g; any value other than 0 to 10 runs the default callback branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a kind paired with the wrong target fails with
     * ClassCastException when the callback runs.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        // Holds the category name used for a Bread; it stays null when neither the given category
        // nor the channel's own category exists.
        String data2 = null;
        // Only case 7 can leave this null, when skipping is not allowed.
        Object result = null;
        switch (kind) {
            case 0: {
                // The incoming collection is copied into a list before being handed to applyMarks.
                List list = CollectionsKt.toList((Collection) p1);
                EpgLoader.applyMarks((Integer) target, list);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                for (Channel channel : (Iterable<Channel>) p1) {
                    ChannelState epg = channel.getEpg();
                    Object first = ((Pair) target).getFirst();
                    // A first component of 0 clears the order: Pair(0, …) stores null, while
                    // Pair(3, …) stores 3.
                    if (((Number) first).intValue() == 0) {
                        first = null;
                    }
                    epg.order = (Integer) first;
                    // A save is triggered after each channel is updated, not once after the loop.
                    Scheduler.filter.saveJob.trigger();
                }
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                Program program = (Program) p1;
                ChannelMenu menu = (ChannelMenu) target;
                // The channel is looked up by the program's channel name; if nothing matches, the
                // branch does nothing.
                Channel item = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
                if (item != null) {
                    Category category = item.category;
                    if (category != null) {
                        data2 = category.normalizedName;
                    }
                    Bread bread = new Bread(data2, item.name);
                    Activity activity = menu.activity;
                    // Inside a PlayerActivity, playback switches in place after
                    // prepareSwitch(true); any other activity goes through the Launcher instead.
                    if (activity instanceof PlayerActivity) {
                        ((PlayerActivity) activity).prepareSwitch(true);
                        PlayerActivity.play((PlayerActivity) menu.activity, 1, program, item, bread, 0, 0L, false, 112);
                    } else {
                        HostContext.Launcher.launch(activity, 1, item, program, bread, 0L, null, false, false, 0, 992);
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                GuideItem guideItem = (GuideItem) target;
                // The dialog is dismissed only when the item is enabled, but onSelect is invoked
                // either way.
                if (guideItem.enabled) {
                    TrackedDialog dialog = guideItem.dialog;
                    dialog.dismiss();
                }
                guideItem.onSelect.invoke((Channel) p1, (Category) p2);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                Channel channel = (Channel) p1;
                Category category = (Category) p2;
                PlayerActivity player = ((HostContext) target).activity;
                // A category passed in takes precedence over the channel's own category when
                // building the Bread.
                if (category != null) {
                    data2 = category.normalizedName;
                } else {
                    Category channelCategory = channel.category;
                    if (channelCategory != null) {
                        data2 = channelCategory.normalizedName;
                    }
                }
                // Unlike case 2, this passes 0 as the first argument and no program.
                PlayerActivity.play(player, 0, null, channel, new Bread(data2, channel.name), 0, 0L, false, 112);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                Channel channel = (Channel) p1;
                Category category = (Category) p2;
                if (category != null) {
                    data2 = category.normalizedName;
                } else {
                    Category channelCategory = channel.category;
                    if (channelCategory != null) {
                        data2 = channelCategory.normalizedName;
                    }
                }
                Bread bread = new Bread(data2, channel.name);
                HostContext.Launcher.launch((FragmentActivity) target, 0, channel, null, bread, 0L, null, false, false, 0, 992);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                Category category = (Category) p1;
                Channel channel = (Channel) p2;
                LivePlayerFragment fragment = (LivePlayerFragment) target;
                // With no surface view the channel opens through the Launcher; otherwise a
                // PreviewStartTask is scheduled on the main handler.
                if (fragment.surfaceView == null) {
                    FragmentActivity activity = fragment.g();
                    if (category != null) {
                        data2 = category.normalizedName;
                    } else {
                        Category channelCategory = channel.category;
                        if (channelCategory != null) {
                            data2 = channelCategory.normalizedName;
                        }
                    }
                    HostContext.Launcher.launch(activity, 0, channel, null, new Bread(data2, channel.name), 0L, null, false, false, 0, 992);
                    result = Unit.INSTANCE;
                } else {
                    // With a delay of 16 the postDelayed path runs.
                    long delay = Integer.valueOf(16).longValue();
                    PreviewStartTask task = new PreviewStartTask(fragment, channel, category);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    result = Unit.INSTANCE;
                }
                break;
            }
            case 7: {
                StoreGroup group = (StoreGroup) p1;
                StoreEntry storeEntry = (StoreEntry) p2;
                DialogOptions options = (DialogOptions) target;
                // When skipping is not allowed, no branch runs and the result stays null.
                if (options.allowSkip) {
                    int ordinal = group.ordinal();
                    // Group ordinal 10 returns the param values as a JSON array. Unless allowBack
                    // is set, only entries whose key names a known channel are kept, in iteration
                    // order. For example, {A:1, B:2} with only A found gives ["1"].
                    if (ordinal == 10) {
                        Map values;
                        if (options.allowBack) {
                            values = storeEntry.params;
                        } else {
                            Map<String, String> data = storeEntry.params;
                            values = new LinkedHashMap<>();
                            for (Map.Entry entry : data.entrySet()) {
                                if (ChannelRepository.findChannel(Scheduler.loader, (String) entry.getKey()) != null) {
                                    values.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                        Collection collection = values.values();
                        result = new JSONArray(collection).toString();
                    } else if (ordinal == 11) {
                        Collection<String> collection = storeEntry.params.values();
                        result = new JSONArray(collection).toString();
                    } else {
                        result = storeEntry;
                    }
                }
                break;
            }
            case 8: {
                byte byteValue = (Byte) p2;
                // The second argument arrives as a boxed Byte and is unboxed before rendering.
                result = Renderers.render((Item) p1, ((RowHolder.Cell) target).color, byteValue);
                break;
            }
            case 9: {
                double x = (Double) p1;
                double y = (Double) p2;
                // The ResizeZoom setting is the base percentage for both axes.
                int zoomX = (int) AppSettings.ResizeZoom.getLong(true);
                NavigatorApplication application = NavigatorApplication.instance;
                int zoomY;
                // When throttling applies, the channel's zoom replaces the base, then the "sx" and
                // "sy" extras override each axis. For example, base 100, zoom 120, no sx and sy 80
                // gives zoomX 120 and zoomY 80.
                if (application.shouldThrottle()) {
                    ChannelList channelList = (ChannelList) target;
                    Number defaultSize = channelList.state.channel.getEpg().zoom;
                    if (defaultSize != null) {
                        zoomX = defaultSize.intValue();
                    }
                    HostContext state = channelList.state;
                    Number sizeX = (Integer) state.channel.getEpg().extras.get("sx");
                    int scaleX = sizeX != null ? sizeX.intValue() : zoomX;
                    Number sizeY = (Integer) state.channel.getEpg().extras.get("sy");
                    if (sizeY != null) {
                        zoomX = sizeY.intValue();
                    }
                    zoomY = zoomX;
                    zoomX = scaleX;
                } else {
                    zoomY = zoomX;
                }
                // Zoom values are percentages: x 200 with zoomX 120 gives 240.0, and 100 leaves a
                // coordinate unchanged.
                double scaledY = zoomY != 100 ? y * zoomY / 100 : y;
                Double scaledX = zoomX != 100 ? x * zoomX / 100 : x;
                result = new Pair(scaledX, scaledY);
                break;
            }
            case 10: {
                IptvSource source = (IptvSource) target;
                String template = source.template;
                // With no template, the search gives an empty list.
                if (template == null) {
                    result = EmptyList.INSTANCE;
                } else {
                    // {USERINPUT} is replaced case-insensitively with the first argument before
                    // the template is expanded.
                    result = IptvSource.expand$default(source, null, StringsKt.replace(template, "{USERINPUT}", (String) p1, true), 3);
                }
                break;
            }
            default: {
                Function2 callback = (Function2) target;
                // A null callback makes this branch a no-op.
                if (callback != null) {
                    callback.invoke((Integer) p1, (String) p2);
                }
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
