/*
 * Runs one of six UI actions selected by a kind code; each reads the boolean flag and casts the
 * shared target to the type that kind expects. Kind 0 stores or clears an analytics value for a
 * category, 1 hides a preview, and 2 rebuilds a browse fragment's status line from provider notes
 * and the public and local addresses. Kind 3 shows a dialog helper's menu, 4 starts an EPG loader,
 * and any other kind restarts premium verification. A target that does not match its kind makes
 * the cast throw.
 */
package app.tasks;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import app.collections.CollectionUtils;
import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import kotlin.jvm.internal.Intrinsics;
import app.catalog.AppInitializer;
import app.catalog.PlaybackNotifier;
import app.defaults.Catalog;
import app.dialogs.PlaybackStarter;
import app.epg2.EpgLoader;
import app.epg2.GuideSettings;
import app.favorites.Filter;
import app.guide.Category;
import app.live.player.BitFlags;
import app.live.player.MainMenuTask;
import app.premium.PremiumManager;
import app.playlist.LengthComparator;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;

import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.ui.dialogs.DialogHelper;
import app.text.StringExt;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import app.util.MathUtils;

public final class UiTask implements Z4.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * The caller picks the kind and must pass a target of the type that branch casts to.
     */
    public UiTask(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }

    /**
     * Always selects kind 3, the dialog menu branch.
     */
    public UiTask(DialogHelper dialogHelper, boolean z) {
        this.kind = 3;
        this.target = dialogHelper;
        this.flag = z;
    }

    @Override // Z4.Supplier
    public final Object c() {
        switch (this.kind) {
            case 0:
                // When the flag is set, the value under key "126" is cleared to an empty string
                // instead of being set to the category's normalized name.
                if (!this.flag) {
                    Analytics.set("126", ((Category) this.target).normalizedName);
                } else {
                    Analytics.set("126", "");
                }
                return Unit.INSTANCE;
            case 1: {
                PlaybackStarter starter = (PlaybackStarter) this.target;
                // The preview is hidden only when the flag is set; previewView may be null and is
                // checked, while channelList is used directly.
                if (this.flag) {
                    View loadingView = starter.host.activity.previewView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    starter.host.activity.channelList.setPreview(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList<String> lines = new ArrayList<>();
                ArrayList<String> providerLines = new ArrayList<>();
                // When more than one provider exists, each note gets the provider name as a
                // prefix, e.g. "Name: FROM CACHE".
                boolean prefixNames = Catalog.hasMultipleProviders();
                for (Catalog.ProviderEntry entry : Catalog.providers) {
                    ArrayList<String> notes = new ArrayList<>();
                    if (entry.fromCache) {
                        notes.add("FROM CACHE");
                    }
                    // A provider's default info text is added only when its cache does not map
                    // "nexp" to "1", and emptyToNull drops an empty text.
                    if (!Intrinsics.areEqual(entry.cache.get("nexp"), "1")) {
                        String state = MathUtils.emptyToNull(entry.provider.getDefaultInfo().toString());
                        if (state != null) {
                            notes.add(state);
                        }
                    }
                    ArrayList<String> labeled = new ArrayList<>(CollectionUtils.sizeOrDefault(notes));
                    for (String note : notes) {
                        if (prefixNames) {
                            note = StringUtils.concat(entry.name, ": ", note);
                        }
                        labeled.add(note);
                    }
                    providerLines.addAll(labeled);
                }
                lines.addAll(providerLines);
                boolean showIp = AppSettings.HomeStatusIP.getBoolean(true);
                BrowseFragment fragment = (BrowseFragment) this.target;
                if (showIp) {
                    StoreEntry location = Analytics.find(StoreGroup.Location, null);
                    if (location != null) {
                        // The stored timestamp is multiplied by 1000, so it is kept in seconds but
                        // compared in milliseconds.
                        long savedAt = location.timestamp * 1000L;
                        // a cached location older than the allowed age is ignored
                        if (MathUtils.toMillis(3) + savedAt < System.currentTimeMillis() + AppGlobals.timeOffset) {
                            location = null;
                        }
                    }
                    Map<String, String> values;
                    String ip;
                    if (location != null && (values = location.params) != null) {
                        ip = values.get("ip");
                    } else {
                        ip = null;
                    }
                    // The address line is added only when a fresh location carries an "ip" param.
                    if (ip != null) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) NetworkFlags.connectivityManager.getValue();
                        LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                        String localAddress;
                        if (linkProperties != null) {
                            List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                            // An empty address list is handled the same way as no link properties.
                            if (linkAddresses.size() <= 0) {
                                linkAddresses = null;
                            }
                            if (linkAddresses != null) {
                                ArrayList<String> addresses = new ArrayList<>();
                                Iterator<LinkAddress> iterator = linkAddresses.iterator();
                                while (iterator.hasNext()) {
                                    String hostAddress = iterator.next().getAddress().getHostAddress();
                                    if (hostAddress != null) {
                                        addresses.add(hostAddress);
                                    }
                                }
                                // The host addresses are sorted with LengthComparator and the
                                // first is kept; the text before any '/' is taken, and an empty
                                // result becomes null.
                                String first = (String) ListUtils2.firstOrNull(ListUtils2.sortedWith(addresses, new LengthComparator()));
                                localAddress = MathUtils.emptyToNull(first != null ? StringExt.substringBefore(first, '/') : null);
                            } else {
                                localAddress = null;
                            }
                        } else {
                            localAddress = null;
                        }
                        // Without a local address the line is just the public IP; otherwise it
                        // reads "ip (local)".
                        lines.add(localAddress != null ? StringUtils.concat(ip, " (", localAddress, ")") : ip);
                    }
                    // A MainMenuTask with code 1 is posted to the main thread only when the IP
                    // setting is on and the flag is clear.
                    if (!this.flag) {
                        AppGlobals.runOnMain(new MainMenuTask(fragment, 1));
                    }
                }
                TextView statusView = fragment.statusView;
                // A statusLayout of 0 joins the lines on one row with a middle dot; any other
                // value puts each line on its own row.
                String separator = PrefDefinitions.statusLayout.getInt() == 0 ? " \u00b7 " : "\n";
                int secondaryColor = DialogUtils.resolveColor(fragment.M(), 2130968715);
                statusView.setText(DialogUtils.styledText(lines, separator, DialogUtils.resolveColor(fragment.M(), 2130969187), secondaryColor, Double.valueOf(0.4), Double.valueOf(0.8), null, 144));
                // A GONE status view stays GONE; otherwise an empty line list makes it INVISIBLE,
                // which keeps its space in the layout.
                if (fragment.statusView.getVisibility() != View.GONE) {
                    fragment.statusView.setVisibility(lines.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((DialogHelper) this.target).showMenu(this.flag);
                return Unit.INSTANCE;
            case 4: {
                GuideSettings settings = (GuideSettings) this.target;
                try {
                    if (this.flag) {
                        // Only when the flag is set are bit 0x20 set in the shared BitFlags and a
                        // Filter with code 10 dispatched, both before the loader is built.
                        BitFlags.flags |= 0x20;
                        PlaybackNotifier.dispatch(new Filter(10));
                    }
                    new EpgLoader(settings);
                } finally {
                    AppState.sessionLiveData.k(null);
                }
                return Unit.INSTANCE;
            }
            default:
                // Verification restarts only when the flag is clear and serverVerified is true.
                // The timestamp is stored, serverVerified is reset and then an async refresh
                // starts, so a repeat call does nothing until serverVerified is true again.
                if (!this.flag) {
                    PremiumManager manager = (PremiumManager) this.target;
                    if (manager.serverVerified) {
                        AppInitializer.storeTimestamp(false);
                        manager.serverVerified = false;
                        manager.refreshAsync();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
