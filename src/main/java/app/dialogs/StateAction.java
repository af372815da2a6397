/*
 * One action class whose b() behaves by type. holder.k is shared between kinds and holds different
 * things: a Map for type 1, a VodApi.ServerConfig for type 2, a String for the default and a
 * ProgramGuideController for type 0. Type 0 restores the last-watched channel and category into
 * the program guide, type 2 parses JSON account data, and the default matches holder.k against the
 * given string.
 */
package app.dialogs;

import android.util.JsonReader;

import java.io.Reader;
import java.util.Map;

import app.actions.ActionEvent;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.actions2.GuideState;
import app.actions2.ProgramGuideController;
import app.guide.Category;
import app.guide.Channel;
import app.chars.CharCase;
import app.iptv.AccountReader;
import app.iptv.VodApi;
import app.store.StoreGroup;
import app.store.Analytics;
import app.store.StoreEntry;
import app.text.StringMatcher;
import app.util.MathUtils;
import app.core.AppGlobals;
import app.core.JsonUtils;

public final class StateAction implements Z4.l_2 {
    public final int type;
    public final a5.m_2 holder;

    public StateAction(a5.m_2 holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    /**
     * The kinds without a holder, used by ChannelSync: 19 keeps the channels whose names the
     * rename words may change (those with a name); 20 tells a playback listener that a channel
     * sync after the first one has finished (as its onBuffering).
     */
    public StateAction(int type) {
        this(null, type);
    }

    @Override
    public final Object b(Object o) {
        a5.m_2 holder = this.holder;
        switch (type) {
            case 19:
                return Boolean.valueOf(((app.guide.Channel) o).name.length() != 0);
            case 20:
                ((app.catalog.PlaybackNotifier.PlaybackListener) o).onBuffering();
                return Unit.INSTANCE;
            case 0:
                {
                    ActionEvent event = (ActionEvent) o;
                    // Only events with code 1 do anything; every other code returns Unit
                    // unchanged.
                    if (event.code == 1) {
                        StoreEntry state = Analytics.find(StoreGroup.LastWatched, null);
                        ChannelRepository channels = Scheduler.loader;
                        Map<String, String> params;
                        String channelId;
                        // A missing LastWatched entry or params map leaves both ids null.
                        if (state != null && (params = state.params) != null) {
                            channelId = params.get("channel");
                        } else {
                            channelId = null;
                        }
                        Channel channel = ChannelRepository.findChannel(channels, channelId);
                        Map<String, String> params1;
                        String categoryId;
                        if (state != null && (params1 = state.params) != null) {
                            categoryId = params1.get("category");
                        } else {
                            categoryId = null;
                        }
                        Category category = ChannelRepository.findCategory(channels, categoryId, null, 2);
                        // When no category matches the stored id, the channel's own category is
                        // used, or null when there is no channel either.
                        if (category == null) {
                            if (channel != null) {
                                category = channel.category;
                            } else {
                                category = null;
                            }
                        }
                        ProgramGuideController controller = (ProgramGuideController) holder.k;
                        // Without a controller in holder.k the event is ignored.
                        if (controller != null) {
                            controller.selectedProgram = null;
                            // Snap the guide window start to the slot boundary
                            long slot = (System.currentTimeMillis() + AppGlobals.timeOffset) / MathUtils.minutesToMillis(30);
                            long start = MathUtils.minutesToMillis(30) * slot;
                            GuideState guideState = controller.state;
                            guideState.startTime = start;
                            long slot1 = (System.currentTimeMillis() + AppGlobals.timeOffset) / MathUtils.minutesToMillis(30);
                            long start1 = MathUtils.minutesToMillis(30) * slot1;
                            // The window spans six hours from the slot start: at 10:47 of adjusted
                            // time both start and base round down to 10:30, so the end is 16:30.
                            guideState.endTime = MathUtils.minutesToMillis(360) + start1;
                            // The timeline is rebuilt after both bounds are set and before any
                            // program load.
                            controller.rebuildTimeline();
                            // A restored category is loaded with the restored channel. Otherwise
                            // the guide's current category and selected channel are reloaded, and
                            // nothing is loaded when that category is null too.
                            if (category != null) {
                                controller.loadProgram(category, channel);
                            } else {
                                Category current = guideState.category;
                                if (current != null) {
                                    controller.loadProgram(current, guideState.selectedChannel);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                holder.k = (Map) o;
                return Unit.INSTANCE;
            case 2:
                {
                    Reader reader = (Reader) o;
                    // holder.k is replaced with a fresh config before parsing, and the
                    // AccountReader receives both the JSON reader and the holder.
                    holder.k = new VodApi.ServerConfig();
                    JsonReader jsonReader = JsonUtils.newReader(reader);
                    try {
                        // On any Throwable the reader is closed with that error passed to
                        // closeFinally and the error is rethrown; on success it is closed with
                        // null.
                        JsonUtils.readObject(jsonReader, new AccountReader(jsonReader, holder));
                    } catch (Throwable e1) {
                        try {
                            throw e1;
                        } finally {
                            CharCase.closeFinally(jsonReader, e1);
                        }
                    }
                    CharCase.closeFinally(jsonReader, null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String s = (String) o;
                    // The default kind compares the String in holder.k with the argument via
                    // StringMatcher.matches, passing false.
                    return StringMatcher.matches((String) holder.k, s, false);
                }
        }
    }
}
