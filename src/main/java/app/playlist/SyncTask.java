/*
 * Runs one of three jobs chosen by value when c is called, casting input and target differently
 * for each. Value 0 recounts channels through Scheduler.loader, compares the result per provider
 * with the counts passed as input, and posts a DeltaLogger for each change. Value 1 scores a
 * program's genres against a channel name and returns the highest similarity. Any other value
 * reads one JSON object into a CategoryParser.CategoryNode and adds it to the parser's catalog
 * tree as a single video or as a series of seasons and episodes.
 */
package app.playlist;

import app.dialogs.Dispatcher;

import kotlin.Unit;

import app.core.AppGlobals;

import app.core.JsonUtils;

import kotlin.jvm.internal.Intrinsics;



import app.guide.ItemType;

import app.defaults.Catalog;

import app.catalog.Scheduler;

import app.epg2.ProgramHolder;

import app.util.MiscUtils;

import app.util.MathUtils;

import vod.parser.CategoryParser;

import vod.parser.CatalogItem;

import studio.daldefen.ottnavigator.NavigatorApplication;

import android.os.Handler;
import android.util.JsonReader;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SyncTask implements Z4.a_2 {
    public final Object input;
    public final Object target;
    /**
     * Selects the job in c and so decides how input and target are cast.
     */
    public final int value;

    public SyncTask(Object obj, int i, Object obj2) {
        this.value = i;
        this.input = obj;
        this.target = obj2;
    }

    // 0: report per-provider channel count changes, 1: best name similarity, otherwise: parse one catalog entry.
    @Override
    public final Object c() {
        if (this.value == 1) {
            Iterator<String> iterator = ((ProgramHolder.ProgramInfo) this.input).genres.iterator();
            // An empty genre set throws NoSuchElementException instead of returning a score.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            String first = iterator.next();
            ProgramHolder holder = (ProgramHolder) this.target;
            // Seeding with the first genre lets the loop take the max over every genre; e.g.
            // scores 0.2, 0.7 and 0.4 return 0.7.
            double best = MiscUtils.similarity(first, holder.channel.name);
            while (iterator.hasNext()) {
                best = Math.max(best, MiscUtils.similarity(iterator.next(), holder.channel.name));
            }
            return best;
        }
        if (this.value != 0) {
            JsonReader jsonReader = (JsonReader) this.input;
            CategoryParser.CategoryNode node = new CategoryParser.CategoryNode();
            // Starting with an empty name lets the blank check below reject objects that set no
            // name.
            node.name = "";
            JsonUtils.readObject(jsonReader, new Dispatcher((CategoryParser) this.target, jsonReader, node, 18));
            // Objects with a blank name add nothing to the tree.
            if (MathUtils.nullIfBlank(node.name) != null) {
                CategoryParser parser = (CategoryParser) this.target;
                // A description marks a single video under vodRoot; otherwise tvShow picks
                // seriesRoot and anything else goes to otherRoot.
                CatalogItem vodCategory = node.description != null ? parser.vodRoot : node.tvShow ? parser.seriesRoot : parser.otherRoot;
                String name = node.category;
                if (name == null) {
                    // Entries with no category go into a group named by a string resource.
                    name = NavigatorApplication.instance.getString(2131951714);
                }
                CatalogItem baseGroup = null;
                // Groups are matched by name, so entries sharing a category under the same root
                // land in one group.
                for (CatalogItem child : vodCategory.children) {
                    if (Intrinsics.areEqual(child.config.name, name)) {
                        baseGroup = child;
                        break;
                    }
                }
                if (baseGroup == null) {
                    baseGroup = new CatalogItem(vodCategory, ItemType.Group);
                    baseGroup.setName(name);
                    // Only the entry that creates a group sets its id and URL; later entries reuse
                    // the group unchanged.
                    baseGroup.config.id = node.id;
                    baseGroup.url = node.url;
                    vodCategory.children.add(baseGroup);
                }
                boolean isAdult = false;
                if (node.meta != null) {
                    isAdult = Intrinsics.areEqual(node.meta.adult, Boolean.TRUE);
                }
                // The description is expanded with the parser's credentials and used as the video
                // URL.
                if (node.description != null) {
                    CatalogItem item = new CatalogItem(baseGroup, ItemType.Video);
                    item.adult = isAdult;
                    item.setName(node.name);
                    item.url = CategoryParser.expandUrl(node.description, parser.credentials);
                    parser.applyMeta(item, node.meta, null, null);
                    CategoryParser.applyDrm(item, node.drmType, node.drmKey, node.drmData, (HashMap) node.headers);
                    if (node.runtimeAttrUrl != null) {
                        item.setAttribute("lz-at-ur", node.runtimeAttrUrl);
                    }
                    // A sourceFormat of -1 adds no attribute.
                    if (node.sourceFormat != -1) {
                        item.setAttribute("sfl", String.valueOf(node.sourceFormat));
                    }
                    baseGroup.children.add(item);
                } else if (node.seasons != null) {
                    CatalogItem series = new CatalogItem(baseGroup, ItemType.Group);
                    series.adult = isAdult;
                    series.setName(node.name);
                    parser.applyMeta(series, node.meta, null, null);
                    baseGroup.children.add(series);
                    for (CategoryParser.SeasonGroup seasonItem : node.seasons) {
                        // isAdult is never reset inside these loops, so once one season or episode
                        // is adult, every item created after it in this series is marked adult
                        // too.
                        if (!isAdult && seasonItem.meta != null && Intrinsics.areEqual(seasonItem.meta.adult, Boolean.TRUE)) {
                            isAdult = true;
                        }
                        CatalogItem season = new CatalogItem(series, ItemType.Group);
                        season.adult = isAdult;
                        // Season titles join a string resource and the season order with a space.
                        season.setName(NavigatorApplication.instance.getString(2131952382) + " " + seasonItem.order);
                        parser.applyMeta(season, seasonItem.meta, node.meta, null);
                        series.children.add(season);
                        for (CategoryParser.SeriesInfo info : seasonItem.entries) {
                            if (!isAdult && info.meta != null && Intrinsics.areEqual(info.meta.adult, Boolean.TRUE)) {
                                isAdult = true;
                            }
                            CatalogItem episode = new CatalogItem(season, ItemType.Video);
                            episode.adult = isAdult;
                            // Episodes carry the series name; season, part, limit and type in
                            // config tell them apart.
                            episode.setName(series.config.name);
                            episode.config.season = seasonItem.order;
                            episode.config.part = info.sequence;
                            episode.config.limit = info.season;
                            episode.config.type = info.type;
                            episode.url = CategoryParser.expandUrl(info.episodes, parser.credentials);
                            // Meta is passed episode first, then season, then show.
                            parser.applyMeta(episode, info.meta, seasonItem.meta, node.meta);
                            CategoryParser.applyDrm(episode, info.drmType, info.drmKey, info.drmData, (HashMap) info.headers);
                            if (info.runtimeAttrUrl != null) {
                                episode.setAttribute("lz-at-ur", info.runtimeAttrUrl);
                            }
                            if (info.title != null) {
                                episode.setAttribute("sfl", info.title);
                            }
                            season.children.add(episode);
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // input holds the earlier counts keyed by provider id.
        SparseIntArray sparseIntArray = (SparseIntArray) this.input;
        SparseIntArray newIntArray = new SparseIntArray();
        // Fresh counts come from visiting the loader with a CounterCallback that fills
        // newIntArray.
        Scheduler.loader.visit(null, new CounterCallback(newIntArray, 0));
        for (Catalog.ProviderEntry provider : Catalog.providers) {
            // A provider missing from either array counts as 0, so a provider that now has 5
            // channels logs "0+5".
            int oldCount = sparseIntArray.get(provider.id, 0);
            int newCount = newIntArray.get(provider.id, 0);
            int delta = newCount - oldCount;
            // Providers with an unchanged count post nothing.
            if (oldCount != newCount) {
                // delayMs is -1, so each DeltaLogger goes to the main handler through post, in
                // provider order.
                long delayMs = (long) Integer.valueOf(-1).intValue();
                DeltaLogger runnable = new DeltaLogger((Z4.l_2) this.target, oldCount, delta, provider);
                if (delayMs <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delayMs);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
