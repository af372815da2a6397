/*
 * Runs one of four actions on c(), picked by selector: a provider rename check for 0, a catalog
 * search for 1, preference menu entries for 2 and an interrupt prompt for any other value. The
 * five untyped fields hold different types per branch, so each constructor must store them where
 * the chosen branch casts them. Branches 0 and 1 end by posting a task to the main-thread handler
 * with a delay of -1, which means at once.
 */
package app.tasks;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import app.catalog.CatalogManager;
import app.defaults.Provider;
import app.dialogs.ActionPopup;
import app.ui.InterruptUtils;
import app.guide.ItemType;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.settings2.ActionMenuBuilder;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.prefs.ChannelSource;
import vod.parser.CatalogItem;

// Search, provider change and menu actions, chosen by selector.
public final class SearchAction implements Z4.a_2 {
    public final int selector;
    public final Object predicate;
    public final Object url;
    public final Object title;
    public final Object screen;
    public final Object resultHandler;

    public SearchAction(Z4.l_2 function, String str, String str2, ProviderEditFragment detailFragment, Z4.l_2 function2) {
        this.selector = 0;
        this.predicate = function;
        this.url = str;
        this.title = str2;
        this.screen = detailFragment;
        this.resultHandler = function2;
    }

    @Override
    public final Object c() {
        Object url = this.url;
        Object resultHandler = this.resultHandler;
        Object predicate = this.predicate;
        Object screen = this.screen;
        Object title = this.title;
        switch (this.selector) {
            case 0: {
                Z4.l_2 function = (Z4.l_2) predicate;
                String str = (String) url;
                // The predicate's result is unboxed, so it must be a non-null Boolean; only a true
                // result together with a name that differs from the template's current name posts
                // the task.
                if ((Boolean) function.b(str)) {
                    ProviderEditFragment detailFragment = (ProviderEditFragment) screen;
                    Provider provider = detailFragment.providerTemplate;
                    String providerName = provider.name;
                    String newName = (String) title;
                    if (!Intrinsics.areEqual(newName, providerName)) {
                        N4.f_2 mainHandler = AppGlobals.mainHandler;
                        View deleteButton = detailFragment.deleteButton;
                        long delay = Integer.valueOf(-1).longValue();
                        // The delete button is held through a WeakReference, so the queued task
                        // does not keep the view strongly reachable.
                        WeakReference weakReference = new WeakReference<>(deleteButton);
                        ErrorDialogTask errorDialogTask = new ErrorDialogTask(weakReference, newName, detailFragment, (Z4.l_2) resultHandler, str);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(errorDialogTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(errorDialogTask, delay);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CatalogItem catalogItem = (CatalogItem) predicate;
                // Old children are dropped and the item's title becomes the query before new
                // children load, so the same item holds the results.
                catalogItem.children.clear();
                String query = catalogItem.title = (String) url;
                // The query is appended as an encoded "search" parameter to the base held in
                // title: base "x/list" and query "a b" give "x/list?search=a%20b".
                String searchUrl = Uri.parse((String) title).buildUpon().appendQueryParameter("search", query).toString();
                CatalogManager.loadChildren(searchUrl, catalogItem);
                // The type is set to SearchResult only after loadChildren returns.
                catalogItem.type = ItemType.SearchResult;
                N4.f_2 mainHandler = AppGlobals.mainHandler;
                long delay = Integer.valueOf(-1).longValue();
                // Here resultHandler holds the browse fragment and screen a second CatalogItem,
                // both passed to VodDetailsTask along with the searched item.
                VodDetailsTask vodDetailsTask = new VodDetailsTask((VodBrowseFragment) resultHandler, catalogItem, (CatalogItem) screen);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(vodDetailsTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(vodDetailsTask, delay);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PreferenceItem preferenceItem = (PreferenceItem) url;
                ChannelSource listener = preferenceItem.listener;
                Map map = (Map) title;
                ActionPopup actionPopup = (ActionPopup) screen;
                // Builds entries from the map into the popup with no setting key and the item's
                // listener; AuthStatusAction selector 1 makes the same call with a key and no
                // listener.
                ActionMenuBuilder.buildMapEntries((ScreenState) predicate, (PreferenceItem) resultHandler, preferenceItem, map, actionPopup, null, listener, 32);
                return Unit.INSTANCE;
            }
            default: {
                Z4.a_2 supplier = (Z4.a_2) title;
                Z4.p_2 function2 = (Z4.p_2) screen;
                // Same call as ProfileSelectAction selector 0, with url as the prompt title.
                InterruptUtils.show((Activity) predicate, (RefreshInterval) resultHandler, (String) url, supplier, function2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor taking predicate, resultHandler, url, title and screen, then the
     * selector.
     */
    public SearchAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i2) {
        this.selector = i2;
        this.predicate = obj;
        this.resultHandler = obj2;
        this.url = obj3;
        this.title = obj4;
        this.screen = obj5;
    }

    /**
     * Search constructor, selector 1: the first item is searched and the second goes on to
     * VodDetailsTask.
     */
    public SearchAction(CatalogItem catalogItem, String str, String str2, VodBrowseFragment vodBrowseFragment, CatalogItem catalogItem2) {
        this.selector = 1;
        this.predicate = catalogItem;
        this.url = str;
        this.title = str2;
        this.resultHandler = vodBrowseFragment;
        this.screen = catalogItem2;
    }
}
