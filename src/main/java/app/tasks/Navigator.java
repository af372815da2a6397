/*
 * Shows the provider navigator dialog on non-phone builds: a list of playlist providers from
 * Catalog.providers plus buttons for playlists, about, sharing the log, adding a provider and the
 * cache. showDialog wires the views and creates the adapter, and reloadItems refills it, so
 * reloadItems must not run before showDialog. One second after showing, a check on the main
 * handler schedules a network lookup of a playlist if the list is still empty, and the lookup
 * posts its result back to the main handler. playItem opens a provider according to its flag bits,
 * and showSourceMenu builds the popup of ways to add a playlist.
 */
package app.tasks;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.actions.ActionDispatcher;
import app.actions.ActionTask;
import app.actions.SettingsSupplier;
import app.actions.ValueScaleTask;
import app.catalog.Scheduler;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.content.TitleFilter;
import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.dialogs.ActionPopup;
import app.dialogs.BaseDialog;
import app.dialogs.LogDialog;
import app.live.player.ProviderActivity;
import app.net.HttpClient;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.settings.NetworkFlags;
import app.util.MathUtils;
import app.settings.UrlKeys;
import app.settings.UiThread;
import app.settings2.AppFlags;
import app.settings2.PrefDefinitions;
import app.settings2.SetupScreen;
import app.compare.StringComparator;
import app.text.StringExt;
import app.ui.dialogs.DialogHelper;
import app.util.Timestamps;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class Navigator extends BaseDialog {
    /**
     * listView, adapter and footerView are set in showDialog and stay null until then.
     */
    public ListView listView;
    public ItemAdapter adapter;
    public View footerView;

    /**
     * Color for disabled rows, and for every row when fewer than two providers exist; see
     * ItemAdapter.getView.
     */
    public final N4.f_2<Integer> primaryColor = new N4.f_2<>(new DialogTask(this, 0));

    /**
     * Color for enabled rows when two or more providers exist.
     */
    public final N4.f_2<Integer> highlightColor = new N4.f_2<>(new DialogAction2(this, 0));

    public Navigator() {
        super(12);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_navigator;
    }

    @Override
    public final void showDialog(Activity activity) {
        // Phone builds get no dialog; every later line reads dialog, which super.showDialog
        // provides.
        if (AppState.isPhoneBuild) return;
        super.showDialog(activity);

        // One back-key handler is shared by the key listeners of the playlist button and of the
        // list.
        final BackKeyHandler keyHandler = new BackKeyHandler(new a5.j_2(), this, activity);
        View playlistBtn = dialog.findViewById(R.id.playlist);
        playlistBtn.setOnClickListener(new PlaylistClickListener(this, 0, activity));
        playlistBtn.setOnKeyListener(new KeyActionListener(0, keyHandler));
        DialogUtils.setupFocusable(playlistBtn);

        dialog.findViewById(R.id.about).setOnClickListener(new AboutClickListener(this, 0, activity));

        // Joins the app name and version resources with a newline. The same text is passed to the
        // share-log listener and to the empty-list check.
        String versionText = ListUtils2.joinToString(Lists.of(R.string.app_name, R.string.version), "\n", null, null, new ActionDispatcher(11), 30);
        ((TextView) dialog.findViewById(R.id.version)).setText(versionText);

        footerView = dialog.findViewById(R.id.provider_add);
        // The add button may be missing from the layout, so its listener is set only when it is
        // found; reloadItems null-checks it too.
        if (footerView != null) {
            footerView.setOnClickListener(new ProviderAddClickListener(activity, 0));
        }
        DialogUtils.setupFocusable(footerView);

        View shareLog = dialog.findViewById(R.id.share_log);
        shareLog.setOnClickListener(new ShareLogClickListener(this, activity, versionText, 0));
        DialogUtils.setupFocusable(shareLog);

        // The adapter starts empty and is filled by reloadItems below.
        adapter = new ItemAdapter(LayoutInflater.from(activity), activity);
        listView = (ListView) dialog.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProviderItemClickListener(this, 0, activity));

        View cacheBtn = dialog.findViewById(R.id.cache);
        cacheBtn.setVisibility(AppFlags.enableCache ? View.VISIBLE : View.GONE);
        cacheBtn.setOnClickListener(new CacheClickListener(activity, 0));
        DialogUtils.setupFocusable(cacheBtn);

        // Must come after the adapter is assigned above, because reloadItems calls
        // adapter.clear().
        reloadItems();

        listView.setOnKeyListener(new KeyHandler(1, keyHandler));

        dialog.show();
        Window window = dialog.getWindow();
        // animateIn receives null when the dialog has no window.
        UiThread.animateIn(window != null ? window.getDecorView() : null, 120L, true, false, 44);

        // if the list is still empty after a second, try to find a playlist on the network
        int delaySeconds = 1;
        // 1 s × 1000 = 1000 ms, so the postDelayed branch is the one taken.
        long delayMs = delaySeconds * 1000L;
        // The activity is held weakly for the finishing check and strongly for the lookup task.
        EmptyCheckRunnable emptyCheck = new EmptyCheckRunnable(new WeakReference<>(activity), this, activity, versionText);
        if (delayMs <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(emptyCheck);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(emptyCheck, delayMs);
        }
    }

    @Override
    public final int getPreferredLayoutId() {
        return 2131624277;
    }

    /**
     * Chooses how to open a provider by checking its flag bits in order: capabilities bit 16
     * first, then extraFlags bit 128, and otherwise a direct launch. For example, capabilities 24
     * (16+8) takes the first branch whatever extraFlags holds, while capabilities 8 with
     * extraFlags 130 (128+2) takes the second.
     */
    public final void playItem(Activity activity, Provider provider) {
        if ((provider.capabilities & 16) == 16) {
            Catalog.ProviderEntry item = new Catalog.ProviderEntry(provider.name, provider.getDisplayName(), provider);
            // The entry's name is replaced with Logger.describe's text before the entry goes into
            // the LogDialog.
            item.name = Logger.describe(item, null, null, 6);
            item.enabled = true;
            new LogDialog(item, false, provider, new DialogTask(this, 2), 2).showDialog(activity);
        } else if ((provider.extraFlags & 128) == 128) {
            String title = NavigatorApplication.instance.getString(R.string.ad_view);
            String playlistUrl = provider.getDisplayName();
            int timeoutSeconds = 10;
            // 10 s × 1000 gives a RefreshInterval of 10000 ms; DeferredChannelAction and
            // PinDialogTask are the prompt's two callbacks.
            ActionPopup.ConfirmPrompts.showConfirm(activity, title, playlistUrl, null, new RefreshInterval(timeoutSeconds * 1000L),
                    new DeferredChannelAction(activity, provider, this), new PinDialogTask(activity, provider, this), 8);
        } else {
            ProviderActivity.Launcher.launch(activity, provider, null, this);
        }
    }

    /**
     * Replaces the adapter's contents with the current Catalog.providers, then shows the add
     * button only while Catalog.hasProviders() is true. Requires adapter to be set by showDialog;
     * the runnables that call this from the main handler catch and log failures.
     */
    public final void reloadItems() {
        adapter.clear();
        adapter.addAll(Catalog.providers);
        if (footerView != null) footerView.setVisibility(Catalog.hasProviders() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds and shows the add-playlist popup in this order: providers whose availability check
     * passes, a playlist link entry, an optional live TV entry, three dynamic sources, then
     * quick-setup entries that depend on build type and flags. Returns without a popup on phone
     * builds.
     */
    public final void showSourceMenu(Activity activity, String type) {
        if (AppState.isPhoneBuild) return;
        ActionPopup popup = new ActionPopup(6, null, NavigatorApplication.instance.getString(R.string.add_playlist), false);
        // When type is given, it becomes a message line at the top of the popup.
        if (type != null) ActionPopup.addMessage(popup, type, null, 2);

        // The same provider list is read twice below: once for the availability filter and once
        // for the language filter.
        N4.f_2 providerList = new N4.f_2<>(new SettingsSupplier(22));
        ArrayList<Provider> enabled = new ArrayList<>();
        for (Object obj : (List) providerList.getValue()) {
            Z4.a_2<Boolean> enabledCheck = (Z4.a_2<Boolean>) ((Provider) obj).availability;
            // Providers with no availability check are left out, as are those whose check returns
            // false.
            if (enabledCheck != null && enabledCheck.c().booleanValue()) {
                enabled.add((Provider) obj);
            }
        }
        for (Provider provider : enabled) {
            ActionPopup.addItem(popup, provider.getDisplayName(), NavigatorApplication.instance.getString(R.string.use_device_playlists), null,
                    false, false, null, 325, null, null, null, null, false, null, null, null, false,
                    new DeferredChannelAction(this, activity, provider), 65468);
        }

        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.playlist_link), "http://provider/playlist.m3u8 (otc/xml\u2026)", null,
                false, false, null, 531, null, null, null, null, false,
                new ValueScaleTask(activity, this, providerList), null, null, false,
                new ActionHandler(activity, this, 1), 61372);

        if (NetworkFlags.isFeatureG()) {
            // The preference is in seconds; for example, 60 gives 60000 ms.
            long interval = PrefDefinitions.fullscreenLayout.getInt() * 1000L;
            // skip is true only when the catalog has no providers and timestamp 4 plus the
            // interval has not yet passed the offset clock. With 60000 ms, a timestamp 30 s ago
            // and an empty catalog, skip is true and the item gets false in that slot.
            boolean skip = Timestamps.get(4) + interval >= System.currentTimeMillis() + AppGlobals.timeOffset && Catalog.providers.isEmpty();
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.live_tv), null, null, false, !skip, null, 1074, null, null, null, null, false, null, null, null, false, new ProviderAction(this, activity), 65454);
        }
        popup.addHeader(NavigatorApplication.instance.getString(R.string.dynamic_change));
        ActionPopup.addItem(popup, (CharSequence) UrlKeys.xtreamCodes.getValue(), null, null, false, false, new ChoiceOption(92), null, null, null, null, null, false, null, null, null, false, new ActionHandler(activity, this, 2), 65502);
        ActionPopup.addItem(popup, (CharSequence) UrlKeys.macPortal.getValue(), null, null, false, false, null, 2231, null, null, null, null, false, null, null, null, false, new ProviderAction(activity, this, 2), 65470);
        CharSequence title = (CharSequence) UrlKeys.internetProvider.getValue();
        ActionPopup.addItem(popup, title, null, null, false, false, new ChoiceOption(15), null, null, null, null, null, false, null, null, null, false, new ActionHandler(activity, this, 3), 65502);
        popup.addHeader(NavigatorApplication.instance.getString(R.string.quick_setup));
        // This block runs only when no category matched and the build is not for Amazon.
        if (TitleFilter.matchedCategory == null && !AppState.isAmazonBuild) {
            String code = MathUtils.languageCode(app.settings2.AppSettings.Language.getString(true));
            ArrayList<Provider> filtered = new ArrayList<>();

            for (Object obj : (List) providerList.getValue()) {
                Provider p = (Provider) obj;
                // Skips experimental providers and those with extraFlags bit 2. The rest pass if
                // they list no languages or list the UI language code; with code "de", {} and
                // {"en","de"} pass but {"fr"} does not.
                if (!p.experimental && (p.extraFlags & 2) != 2) {
                    String[] pls = p.languages;
                    if (pls.length == 0) {
                        filtered.add(p);
                    } else if (ListUtils2.indexOf(pls, code) >= 0) {
                        filtered.add(p);
                    }
                }
            }

            // An empty match list adds no item at all.
            ArrayList<Provider> arrayList2 = filtered.isEmpty() ? null : filtered;
            if (arrayList2 != null) {
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.use_device_playlists), null, null, false, false, null, 846, null, null, null, null, false, null, null, null, false, new ActionTask(activity, this, arrayList2, 8), 65470);
            }
        }
        // Playlist examples are offered only while the catalog has no providers.
        if (SetupScreen.Options.available && !AppState.isAmazonBuild && Catalog.providers.isEmpty()) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.playlist_examples), null, null, false, false, null, 215, null, null, null, null, false, null, null, null, false, new ActionHandler(this, activity, 4), 65470);
        }
        if (AppFlags.isEnabled) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.playlist_tester), null, null, false, false, null, 993, null, null, null, null, false, null, null, null, false, new ActionHandler(activity, this, 0), 65470);
        }

        ActionPopup.addItem(popup, "Cesbo Astra", null, null, false, false, null, 1162, null, null, null, null, false, null, null, null, false, new ProviderAction(activity, this, 0), 65470);

        if (AppFlags.enableCache) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.disk_cache), null, null, false, false, null, 1572, null, null, null, null, false, null, null, null, false, new MenuOptions(activity, 2), 65470);
        }

        popup.show(activity);
    }

    /**
     * Adapter over ProviderEntry rows; it is created empty and filled by reloadItems.
     */
    public final class ItemAdapter extends ArrayAdapter<Catalog.ProviderEntry> {
        public final LayoutInflater inflater;

        public ItemAdapter(LayoutInflater layoutInflater, Activity activity) {
            super(activity, 0);
            this.inflater = layoutInflater;
        }

        @Override // android.widget.ArrayAdapter, android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            ItemViewHolder itemViewHolder;
            // Recycles rows: a newly inflated row gets its holder stored under R.id.holder, and a
            // reused row reads it back, so both branches end with a holder.
            if (view == null) {
                view = inflater.inflate(R.layout.widget_provider, viewGroup, false);
                itemViewHolder = new ItemViewHolder(view);
                view.setTag(R.id.holder, itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) view.getTag(R.id.holder);
            }
            DialogUtils.setupFocusable(view);
            Catalog.ProviderEntry item = getItem(i);
            // A null entry leaves the row as it was last bound.
            if (item == null) return view;
            // With fewer than two providers every row uses primaryColor; otherwise enabled rows
            // use highlightColor and disabled rows use primaryColor. For example, three providers
            // with one enabled give one highlighted row and two rows in primaryColor.
            int color = Catalog.providers.size() < 2 ? Navigator.this.primaryColor.getValue() : item.enabled ? Navigator.this.highlightColor.getValue() : Navigator.this.primaryColor.getValue();
            itemViewHolder.icon.setColor(color);
            itemViewHolder.icon.setIcon(DialogUtils.iconFor(item.enabled));
            itemViewHolder.title.setTextColor(color);
            itemViewHolder.title.setText(item.name);
            return view;
        }
    }

    /**
     * Caches the icon and title views of one row, so the lookups happen once per inflated row.
     */
    public static final class ItemViewHolder {
        public final MaterialIconView icon;
        public final TextView title;

        public ItemViewHolder(View view) {
            icon = (MaterialIconView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Orders providers by display name lower-cased in the default locale, so case alone does not
     * change the order.
     */
    private static final class NameComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            return StringComparator.compareValues(((Provider) a).getDisplayName().toLowerCase(Locale.getDefault()), ((Provider) b).getDisplayName().toLowerCase(Locale.getDefault()));
        }
    }

    static final class SyncRunnable implements Runnable {
        private final Activity activity;

        public SyncRunnable(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // Errors while showing the info dialog are logged rather than thrown out of run().
            try {
                new DialogHelper(this.activity, true, false, null, null, 28).showInfo();
            } catch (Exception error) {
                AppGlobals.logError(error, null);
            }
        }
    }

    private static final class EmptyCheckRunnable implements Runnable {
        private final WeakReference reference;
        private final Navigator navigator;
        private final Activity activity;
        private final String name;

        public EmptyCheckRunnable(WeakReference weakReference, Navigator navigator, Activity activity, String str) {
            this.reference = weakReference;
            this.navigator = navigator;
            this.activity = activity;
            this.name = str;
        }

        @Override
        public final void run() {
            try {
                // With a reference, the check stops once the activity is gone or finishing; a null
                // reference skips this check.
                if (this.reference != null) {
                    Activity activity = (Activity) this.reference.get();
                    if (activity == null || activity.isFinishing()) return;
                }
                // Only an empty list triggers the lookup, which is handed to
                // Scheduler.scheduleDefault instead of running on this thread.
                if (this.navigator.adapter.isEmpty()) {
                    String str = this.name;
                    Scheduler.scheduleDefault(new PlaylistLookupTask(this.activity, this.navigator, str));
                }
            } catch (Exception error) {
                AppGlobals.logError(error, null);
            }
        }
    }

    private static final class PlaylistLookupTask implements Z4.a_2 {
        private final Activity activity;
        private final Navigator navigator;
        private final String name;

        public PlaylistLookupTask(Activity activity, Navigator navigator, String str) {
            this.activity = activity;
            this.navigator = navigator;
            this.name = str;
        }

        /**
         * On non-phone, non-Amazon builds, fetches the configured playlist URL and keeps it as an
         * enabled "_playlist" entry only when the response starts with "#EXTM3U". A failure, a
         * null response or any other start leaves providerEntry null, and that null is passed on
         * as well.
         */
        @Override
        public final Object c() {
            Catalog catalog = Catalog.INSTANCE;
            Catalog.ProviderEntry providerEntry;
            // Leaving the block through break lookup keeps the entry that was found; reaching the
            // end of the block sets it to null.
            lookup:
            {
                if (!AppState.isPhoneBuild && !AppState.isAmazonBuild) {
                    Map<Object, String> headers = Collections.singletonMap(UrlKeys.playlistUrl.getValue(), "#EXTM3U");
                    for (Map.Entry<Object, String> headerEntry : headers.entrySet()) {
                        String url = (String) headerEntry.getKey();
                        String expectedPrefix = headerEntry.getValue();
                        try {
                            String response = HttpClient.fetch(url, null, null, null, 30);
                            if (response == null || !StringExt.startsWith(response, expectedPrefix, false)) {
                                continue;
                            }
                            providerEntry = new Catalog.ProviderEntry("_playlist", (String) UrlKeys.internetProvider.getValue(), Catalog.findProvider(catalog, "_playlist"));
                            providerEntry.url = url;
                            providerEntry.enabled = true;
                            break lookup;
                        } catch (Exception e) {
                        }
                    }
                }
                providerEntry = null;
            }

            // delayMs is -1, so the runner is posted to the main handler without delay.
            long delayMs = -1L;
            Activity activity = this.activity;
            // No weak reference is made when the activity is null.
            WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
            ActivityTaskRunner result = new ActivityTaskRunner(reference, providerEntry, this.navigator, activity, this.name);
            if (delayMs <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(result);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(result, delayMs);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Reloads the list and logs any error, such as a null adapter before showDialog has run.
     */
    public static final class ReloadRunnable implements Runnable {
        private final Navigator navigator;

        public ReloadRunnable(Navigator navigator) {
            this.navigator = navigator;
        }

        @Override
        public final void run() {
            try {
                this.navigator.reloadItems();
            } catch (Exception error) {
                AppGlobals.logError(error, null);
            }
        }
    }

    /**
     * Same body as ReloadRunnable: reloads the list and logs any error.
     */
    private static final class RefreshRunnable implements Runnable {
        private final Navigator navigator;

        public RefreshRunnable(Navigator navigator) {
            this.navigator = navigator;
        }

        @Override
        public final void run() {
            try {
                this.navigator.reloadItems();
            } catch (Exception error) {
                AppGlobals.logError(error, null);
            }
        }
    }
}
