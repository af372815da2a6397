/*
 * Runs the live TV screen. It inflates a phone or tablet layout and, when the fullscreen
 * preference is on, lays a clickable SurfaceView over the overlay container. The first F() call
 * builds an EpgController, choosing its starting category and channel from sourceSupplier if set,
 * otherwise from a "bread" extra on the activity intent, otherwise from a category named under key
 * "126", otherwise from the last-watched store entry. Later F() calls point the existing
 * controller at the last-watched entry and, when a channel is found, start playback through
 * startPlayback. startPlayback and I() both stop pendingLoader first.
 */
package app.live.player;

import kotlin.jvm.internal.Intrinsics;
import app.actions.ActionDispatcher2;
import app.actions.ActionTask;
import app.actions.BaseFragment;
import app.actions.Bread;
import app.cache.io.ConfigHolder;
import app.dialogs.EpgController;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.defaults.ChannelList;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.core.AppGlobals;
import app.tasks.ActionDispatcher;
import app.tasks.ClickHandler2;
import app.util.MathUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class LivePlayerFragment extends BaseFragment {
    /**
     * Null until the first F() call; F() builds it when null and reuses it on every later call.
     */
    public EpgController player;

    /**
     * When set before the first F() call, its c() result decides the starting pair and no intent,
     * setting or history lookup runs.
     */
    public Z4.a_2<? extends N4.d_2<? extends Category, Channel>> sourceSupplier;

    public N4.d_2<? extends Category, Channel> nowPlaying;
    /**
     * Stopped before each new playback and in I(), so an earlier load does not keep running beside
     * the new one.
     */
    public ChannelList pendingLoader;

    public ListWDesc listWithDesc;
    /**
     * Set only when the fullscreen preference is on; otherwise it stays null.
     */
    public ViewGroup overlayContainer;
    /**
     * Created only together with overlayContainer, so it is null whenever the fullscreen
     * preference is off.
     */
    public SurfaceView surfaceView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(layoutInflater, container, savedInstanceState);

        this.listWithDesc = (ListWDesc) onCreateView.findViewById(R.id.listWithDesc);

        ViewGroup overlayContainer = null;
        // With the preference off, the local stays null and the block below is skipped, so no
        // surface is created and surfaceView stays null.
        if (PrefDefinitions.fullscreenPref.getBoolean()) {
            overlayContainer = (ViewGroup) onCreateView.findViewById(R.id.overlayContainer);
            this.overlayContainer = overlayContainer;
        }
        if (overlayContainer != null) {
            SurfaceView surfaceView = new SurfaceView(i());
            // Media-overlay Z order puts this surface above any ordinary SurfaceView in the same
            // window.
            surfaceView.setZOrderMediaOverlay(true);
            this.surfaceView = surfaceView;
            surfaceView.setClickable(true);
            surfaceView.setOnClickListener(new ClickHandler2(15, this));
            // -1, -1 and 17 are MATCH_PARENT, MATCH_PARENT and Gravity.CENTER, so the surface
            // fills the container.
            overlayContainer.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1, 17));
        }
        return onCreateView;
    }

    /**
     * Stops any pending loader and makes the surface transparent (alpha 0) if one exists, then
     * posts an ActionTask carrying the channel and category through AppGlobals.post instead of
     * running it inline.
     */
    public final void startPlayback(Category category, Channel channel) {
        ChannelList pendingLoader = this.pendingLoader;
        if (pendingLoader != null) {
            pendingLoader.stop();
        }

        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            surfaceView.setAlpha(0.0f);
        }
        AppGlobals.post(new ActionTask(channel, this, category, 23));
    }

    @Override
    public final void F() {
        super.F();
        EpgController epgController2 = this.player;
        if (epgController2 == null) {
            N4.d_2<? extends Category, Channel> pair = null;

            // A supplier wins outright, even when its c() returns null, which leaves the
            // controller without a starting selection.
            if (this.sourceSupplier != null) {
                Z4.a_2<? extends N4.d_2<? extends Category, Channel>> supplier = this.sourceSupplier;
                pair = (N4.d_2) supplier.c();
            } else {
                // Leaving this labeled block through break keeps pair null, so the controller is
                // built with neither category nor channel.
                selection:
                {
                    if (epgController2 != null) {
                        N4.d_2<? extends Category, Channel> current = epgController2.selection;
                        if (current != null) {
                            Category selected = (Category) current.j;
                            if (selected != null && selected.type == ChannelCategory.Adult) {
                                if (!AppSettings.Companion.isEnabled()) {
                                    break selection;
                                }
                            }
                        }
                    }
                    // Sources are tried in order (intent breadcrumb, then key "126", then
                    // last-watched history), and each later one runs only while pair is still
                    // null.
                    ChannelRepository channelRepository = Scheduler.loader;
                    Activity activity = g();
                    Bread bread = null;
                    Intent intent = activity != null ? activity.getIntent() : null;
                    if (intent != null) {
                        bread = (Bread) intent.getParcelableExtra("bread");
                    }

                    // Both the category from bread.resolve() and the channel found by bread.name
                    // must exist; if either is missing, the next source is tried.
                    if (bread != null) {
                        Category resolve = bread.resolve();
                        Channel findChannel = ChannelRepository.findChannel(channelRepository, bread.name);
                        if (resolve != null && findChannel != null) {
                            pair = new N4.d_2<>(resolve, findChannel);
                        }
                    }
                    if (pair == null) {
                        // Only a non-blank value under key "126" triggers the lookup, and a found
                        // category yields a pair whose channel is null.
                        if (MathUtils.nullIfBlank(AppInitializer.getStringOrNull(Scheduler.scanner, "126")) != null) {
                            Category findCategory = ChannelRepository.findCategory(channelRepository, null, AppInitializer.getString("126", null), 1);
                            if (findCategory != null) {
                                pair = new N4.d_2<>(findCategory, null);
                            }
                        }
                        if (pair == null) {
                            StoreEntry lastWatchedEntry = Analytics.find(StoreGroup.LastWatched, null);
                            Channel findChannel2 = ChannelRepository.findChannel(channelRepository, lastWatchedEntry == null || lastWatchedEntry.params == null ? null : lastWatchedEntry.params.get("channel"));
                            // The category comes from the entry's "category" param and falls back
                            // to the found channel's own category. For example, an entry with only
                            // a "channel" param still works if that channel has a category.
                            Category findCategory2 = ChannelRepository.findCategory(channelRepository, lastWatchedEntry == null || lastWatchedEntry.params == null ? null : lastWatchedEntry.params.get("category"), null, 2);
                            if (findCategory2 == null) {
                                findCategory2 = findChannel2 == null ? null : findChannel2.category;
                            }
                            // All three conditions must hold: AppSettings.Recent read as a long
                            // and cast to int is not negative, and both the category and the
                            // channel were found.
                            if (((int) AppSettings.Recent.getLong(true) >= 0) && findCategory2 != null && findChannel2 != null) {
                                pair = new N4.d_2<>(findCategory2, findChannel2);
                            }
                        }
                    }
                }
            }
            androidx.fragment.app.l_2 host = M();
            ListWDesc listWDesc = this.listWithDesc;
            if (listWDesc == null) {
                listWDesc = null;
            }
            // A null pair gives null for both the category and the channel passed to the
            // EpgController constructor.
            Category category = pair == null ? null : (Category) pair.j;
            Channel channel = pair != null ? pair.k : null;
            this.player = new EpgController(host, listWDesc, false, category, null, channel, new ActionDispatcher(6, this), new LivePlayerCallback(this), null, true);
        } else {
            // On later calls the last-watched entry is read again and its channel and category are
            // looked up in Scheduler.loader.
            StoreEntry lastWatchedEntry2 = Analytics.find(StoreGroup.LastWatched, null);
            Channel findChannel3 = ChannelRepository.findChannel(Scheduler.loader, lastWatchedEntry2 == null || lastWatchedEntry2.params == null ? null : lastWatchedEntry2.params.get("channel"));
            Category findCategory3 = ChannelRepository.findCategory(Scheduler.loader, lastWatchedEntry2 == null || lastWatchedEntry2.params == null ? null : lastWatchedEntry2.params.get("category"), null, 2);
            if (findCategory3 == null) {
                findCategory3 = findChannel3 != null ? findChannel3.category : null;
            }
            Object program = null;
            // The entry's value is used as a ConfigHolder only when its "type" param equals
            // "archive"; for any other type configHolder is null.
            ConfigHolder configHolder = !Intrinsics.areEqual(lastWatchedEntry2 == null || lastWatchedEntry2.params == null ? null : lastWatchedEntry2.params.get("type"), "archive") ? null : (ConfigHolder) lastWatchedEntry2.value;
            EpgController epgController3 = this.player;
            if (epgController3 != null) {
                epgController3.lastProgram = null;
                N4.d_2<? extends Category, Channel> pair2 = epgController3.selection;
                // Missing parts fall back to the controller's current selection. The category uses
                // the selection's category when none was found. The channel is the found channel
                // for an archive entry, the selection's channel when no channel was found, and
                // null for a found live channel, which is passed as program instead.
                Category category2 = findCategory3 == null ? pair2.j : findCategory3;
                Channel channel2 = configHolder != null ? findChannel3 : findChannel3 == null ? pair2.k : null;
                if (configHolder != null) {
                    program = new Program(configHolder);
                } else if (findChannel3 != null) {
                    program = findChannel3;
                }
                EpgController.playOrShow(epgController3, category2, channel2, program, new ActionDispatcher2(7, epgController3), 8);
            }

            // Runs only when the history named a known channel; findCategory3 may still be null
            // here.
            if (findChannel3 != null) {
                startPlayback(findCategory3, findChannel3);
            }
        }
    }

    @Override
    public final void I() {
        // Stops any pending loader before L is set.
        ChannelList pendingLoader = this.pendingLoader;
        if (pendingLoader != null) {
            pendingLoader.stop();
        }
        L = true;
    }

    @Override
    public final String getScreenName() {
        return "live";
    }

    @Override
    public final int getLayoutRes() {
        // The tablet layout is used when DialogUtils.isLargeScreen is true for the host activity,
        // and the phone layout otherwise.
        return DialogUtils.isLargeScreen(g()) ? R.layout.live_player_fragment_tablet : R.layout.live_player_fragment_phone;
    }

    @Override
    public final boolean isCancelable() {
        // Returns true only when isFeatureG() is false, a player exists, and
        // EpgController.navigate returns true. navigate is not called when the flag is on or the
        // player is null.
        if (NetworkFlags.isFeatureG() || !(this.player != null && EpgController.navigate(this.player, 0, true, false, 5))) {
            return false;
        }
        return true;
    }
}
