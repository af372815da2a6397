/*
 * Sorts each visited catalog item into one of two maps: series entries and synthetic episode
 * groups go into groups keyed by config key, and standalone videos go into pending. Ignored items,
 * hidden items unless flag is set, and items the filter rejects are skipped. The sink check is
 * built as a SwitchTask wrapped in N4.f_2 and read before each insert. Because groups holds both
 * kinds under the same key, episodes whose key already holds a series copy are added to that
 * copy's children, and a later series replaces an earlier group.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.HashMap;

import app.cache.io.ConfigHolder;
import app.defaults.Catalog;
import app.guide.ItemType;
import app.iptv.XtreamStreamProvider;
import app.settings.SwitchTask;
import vod.parser.CatalogItem;

public final class TreeBuilder implements Z4.l_2 {
    public final boolean flag;
    public final Z4.l_2 filter;
    public final HashMap groups;
    public final HashMap pending;
    public final Z4.l_2 sink;

    public TreeBuilder(boolean z, Z4.l_2 function, HashMap hashMap, HashMap hashMap2, Z4.l_2 function2) {
        this.flag = z;
        this.filter = function;
        this.groups = hashMap;
        this.pending = hashMap2;
        this.sink = function2;
    }

    @Override
    public final Object b(Object obj) {
        CatalogItem catalogItem = (CatalogItem) obj;
        if (catalogItem.ignored) {
            return Unit.INSTANCE;
        }
        if (!this.flag && Intrinsics.areEqual(catalogItem.hidden, Boolean.TRUE)) {
            return Unit.INSTANCE;
        }
        SwitchTask switchTask = new SwitchTask(this.sink, 22, catalogItem);
        N4.f_2 lazy = new N4.f_2<>(switchTask);
        if (!((Boolean) this.filter.b(catalogItem)).booleanValue()) {
            return Unit.INSTANCE;
        }
        // Items of any type other than Series and Video pass through without being stored.
        ItemType itemType = catalogItem.type;
        ItemType itemType2 = ItemType.Series;
        HashMap hashMap = this.groups;
        if (itemType == itemType2) {
            // Series enter groups only when the sink check passes and the item's provider is an
            // XtreamStreamProvider.
            if (((Boolean) lazy.getValue()).booleanValue() && (Catalog.providerFor(catalogItem) instanceof XtreamStreamProvider)) {
                hashMap.put(catalogItem.config.key, catalogItem.copy(null));
            }
        } else if (itemType == ItemType.Video) {
            ConfigHolder configHolder = catalogItem.config;
            // Items with season or episode data are collected under a group sharing their key.
            if (!(configHolder.season == 0 && configHolder.episode == 0 && configHolder.episodeInfo == null)) {
                if (((Boolean) lazy.getValue()).booleanValue()) {
                    CatalogItem catalogItem2 = (CatalogItem) hashMap.get(catalogItem.config.key);
                    // The first episode for a key creates the group, taking its key and title from
                    // that episode; later episodes only add copies parented to it.
                    if (catalogItem2 == null) {
                        catalogItem2 = new CatalogItem(null, ItemType.Group);
                        catalogItem2.config.key = catalogItem.config.key;
                        ConfigHolder configHolder2 = catalogItem.config;
                        catalogItem2.config.title = configHolder2.title;
                        hashMap.put(configHolder2.key, catalogItem2);
                    }
                    catalogItem2.children.add(catalogItem.copy(catalogItem2));
                }
            } else {
                if (((Boolean) lazy.getValue()).booleanValue()) {
                    String str = catalogItem.config.key;
                    CatalogItem copy = catalogItem.copy(null);
                    // A later video with the same key replaces the earlier one in pending.
                    this.pending.put(str, copy);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
