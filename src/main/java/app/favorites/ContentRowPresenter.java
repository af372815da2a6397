/*
 * Drives a browsable favorites screen in which rows is a path of chosen entries. A click on a
 * Category or Channel appends it to the path, and refresh pops the last entry. Each change posts a
 * MultiTask with the new path, a progress dialog and an optional selection. load clears the path
 * after a short delay, open shows context menus or the history prompt, and canSelect decides which
 * items are selectable. The static helpers build catalog rows from ArchCache struct indexes,
 * folding programs that share a key into Group rows through groupItems.
 */
package app.favorites;

import app.catalog.ArchCache;
import app.catalog.CatalogType;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.catalog.StructIndex;
import app.dialogs.ActionDispatcher;
import app.dialogs.ActionPopup;
import app.dialogs.ConfigValueProvider;
import app.dialogs.ModuleStateMapper;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.TaskDispatcher;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;
import app.guide.VirtualCategory;
import app.live.player.BitFlags;
import app.settings2.AppSettings;
import app.tasks.ChannelMenu;
import app.tasks.ChannelMenus;
import app.tasks.MultiTask;

import kotlin.collections.EmptyList;
import app.collections.ListUtils2;

import app.compare.StringComparator;

import app.core.AppGlobals;


import app.options.ChoiceOption;

import selectors.ItemPresenterSelector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class ContentRowPresenter extends BasePresenter<Presenter.ViewHolder, Object> {
    public final Activity activity;
    public final String title;
    /**
     * Path of entries the user has drilled into, oldest first. It starts as the empty list and is
     * reassigned as a whole by refreshRows and refresh.
     */
    public List<ChannelOrProgram> rows;

    public ContentRowPresenter(Z4.a_2 onResult, Activity activity) {
        super(onResult);
        this.activity = activity;
        this.rows = EmptyList.INSTANCE;
        // Resolved once from the favorites string resource; LoadRowsTask falls back to it when the
        // path yields a blank title.
        title = NavigatorApplication.instance.getString(R.string.favorites);
    }

    /**
     * One path entry: channel holds a Category and program holds a Channel, and TitleKeyExtractor
     * reads channel first.
     */
    public static final class ChannelOrProgram {
        public final Category channel;
        public final Channel program;

        public ChannelOrProgram() {
            this(3, null, null);
        }

        /**
         * Bit 1 of flags discards channel and bit 2 discards program, whatever was passed.
         * Example: flags 2 with Category C gives channel C and program null; flags 3 gives both
         * null, as the no-argument constructor does.
         */
        public ChannelOrProgram(int flags, Category channel, Channel program) {
            Category null1 = (flags & 1) != 0 ? null : channel;
            Channel null2 = (flags & 2) != 0 ? null : program;
            this.channel = null1;
            this.program = null2;
        }
    }

    @Override
    public final void load() {
        // Reports the title with an empty list and no selection, then resets the path to empty and
        // posts a reload. Any exception is logged instead of being thrown on the main thread.
        Runnable none = new Runnable() {
            @Override
            public final void run() {
                try {
                    ContentRowPresenter presenter = ContentRowPresenter.this;
                    Z4.q_2 onResult = presenter.onResult;
                    String title = presenter.getTitle();
                    List none = EmptyList.INSTANCE;
                    onResult.f(title, none, null);
                    refreshRows(presenter, none);
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
            }
        };
        // The delay is 50 ms, so the runnable goes through postDelayed on the main handler.
        long delayMs = Integer.valueOf(50).longValue();
        if (delayMs <= 0) ((Handler) AppGlobals.mainHandler.getValue()).post(none);
        else ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(none, delayMs);
    }

    @Override
    public final boolean canSelect(Object item) {
        // A VirtualCategory is selectable only with at least one selected channel; a Category, a
        // Channel or null returns false.
        if (item instanceof Program ||
                (item instanceof VirtualCategory && ((VirtualCategory)item).selectedChannels != null && ((VirtualCategory)item).selectedChannels.size() > 0)) {
            return true;
        }
        return false;
    }

    @Override
    public final void refresh() {
        // At the root there is nothing to pop, so onEmpty and then onStart are invoked and no
        // reload is posted.
        if (rows.isEmpty()) {
            this.onEmpty.c();
            this.onStart.c();
            return;
        }
        // Pops the last entry and hands it to MultiTask as the selection object. Example: path [A,
        // B] becomes [A] with B passed along. rows is assigned here rather than through
        // refreshRows, because refreshRows always passes a null selection.
        ChannelOrProgram lastItem = ListUtils2.last(rows);
        List items = ListUtils2.dropLast(rows);
        // The Category is preferred; for a Channel entry channel is null, so program is used.
        Object selectObj = lastItem.channel != null ? lastItem.channel : lastItem.program;
        rows = items;
        final ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        AppGlobals.post(new MultiTask(items, this, progress, selectObj, 5));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final ItemPresenterSelector createDataSource() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each call builds a new selector, and with it new presenter objects bound to this
        // presenter.
        return new ContentPresenterSelector(inflater, ContentRowPresenter.this);
    }

    @Override
    public final void open(Object item) {
        // Only a VirtualCategory of kind History reacts, with a popup asking to delete playback
        // history; other kinds and Program items do nothing here.
        if (item instanceof VirtualCategory) {
            CatalogType type = ((VirtualCategory)item).kind;
            if (type == CatalogType.History) {
                ActionPopup p = new ActionPopup(6, null, NavigatorApplication.instance.getString(R.string.delete_playback_history), false);
                // The popup gets a single entry, labelled with the yes string.
                ActionPopup.addItem(p, NavigatorApplication.instance.getString(R.string.yes), null, null, false, false, new ChoiceOption(85), null, null, null, null, null, false, null, null, null, false, new ConfigValueProvider(13), 65502);
                p.show(activity);
            }
        }
        else if (item instanceof Category) {
            // A Category opens the restrict prompt and a Channel opens the channel menu, both over
            // activity.
            ChannelMenus.showRestrictPromptDefaults((Category) item, activity, null, 12);
        }
        else if (item instanceof Channel) {
            ChannelMenu.showChannelMenuDefaults((Channel) item, activity, null, null, null, 28);
        }
    }

    /**
     * Called from ItemClickListener on a plain click, this drills in. A Category or Channel is
     * appended to the path as a new entry and a reload is posted, while a Program is handed to
     * onGroupSelected. Items of any other type are ignored.
     */
    public final void handleItemLongClick(Object item) {
        if (item instanceof Category) {
            // Flags 2 keep only the Category; flags 1 in the next branch keep only the Channel.
            refreshRows(this, ListUtils2.plus(rows, new ChannelOrProgram(2, (Category) item, null)));
        }
        else if (item instanceof Channel) {
            refreshRows(this, ListUtils2.plus(rows, new ChannelOrProgram(1, null, (Channel) item)));
        }
        else if (item instanceof Program) {
            ((Z4.l_2) onGroupSelected).b(item);
        }
    }

    /**
     * Replaces the path and posts a reload with a null selection. load calls it with an empty list
     * and handleItemLongClick with the extended path.
     */
    public static void refreshRows(ContentRowPresenter presenter, List rows) {
        presenter.rows = rows;
        ProgressDialogHelper progress = new ProgressDialogHelper(presenter.activity);
        AppGlobals.post(new MultiTask(rows, presenter, progress, null, 5));
    }

    public String getTitle() {
        return title;
    }

    public void addTopRows(ArrayList<Object> rows) {
        // Catalog rows appear only when bit 2 of BitFlags.flags is set. The channel categories
        // from ChannelRepository are appended after them in every case.
        if ((BitFlags.flags & 2) == 2) {
            rows.add(new VirtualCategory(CatalogType.Movies, null, 6));
            rows.add(new VirtualCategory(CatalogType.TvSeries, null, 6));
            rows.add(new VirtualCategory(CatalogType.TvShow, null, 6));
            // Continue needs a non-phone build and a Suggest setting of at least 0, and History
            // needs a Recent setting of at least 0; a negative setting hides the row.
            if (!AppState.isPhoneBuild && (int) AppSettings.Suggest.getLong(true) >= 0) {
                rows.add(new VirtualCategory(CatalogType.Continue, null, 6));
            }
            if ((int) AppSettings.Recent.getLong(true) >= 0) {
                rows.add(new VirtualCategory(CatalogType.History, null, 6));
            }
        }
        rows.addAll(ChannelRepository.getCategories(Scheduler.loader, true, false, false, 6));
    }

    /**
     * Views for a program card; findViewById returns null for any id the inflated layout lacks.
     */
    public static final class ProgramViewHolder extends Presenter.ViewHolder {
        public final ChannelIconView icon;
        public final TextView titleView;
        public final TextView episodeLabel;
        public final TextView airTimeView;
        public final TextView channelNameView;
        public final View progressView;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            icon = (ChannelIconView) itemView.findViewById(R.id.icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            episodeLabel = (TextView) itemView.findViewById(R.id.subtitle);
            airTimeView = (TextView) itemView.findViewById(R.id.time);
            // The channel name is shown in the view with id countryText.
            channelNameView = (TextView) itemView.findViewById(R.id.countryText);
            progressView = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Used by both channel and group cards. subtitleView is null when the inflated layout has no
     * subtitle view, which GroupCardPresenter checks for.
     */
    public  static final class ChannelViewHolder extends Presenter.ViewHolder {
        public final ChannelIconView icon;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView countView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            icon = (ChannelIconView) itemView.findViewById(R.id.icon);
            countView = (TextView) itemView.findViewById(R.id.countText);
            titleView = (TextView) itemView.findViewById(R.id.title);
            subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        }
    }

    /**
     * Adds an All row always, and a Fav row when the Favorite setting is at least 0. It then adds
     * one row per non-empty facet of struct index 1, each with that facet map's values as
     * children; empty facets add no row.
     */
    public static void addMovieRows(ArrayList rows) {
        StructIndex index = ArchCache.INSTANCE.getStructIndex(1);
        rows.add(new VirtualCategory(CatalogType.MoviesAll, null, 6));
        if ((int)AppSettings.Favorite.getLong(true) >= 0) {
            rows.add(new VirtualCategory(CatalogType.MoviesFav, null, 6));
        }
        if (!index.categories.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.MoviesCategories, null, 6);
            g.setChildren(index.categories.values());
            rows.add(g);
        }
        if (!index.years.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.MoviesYears, null, 6);
            g.setChildren(index.years.values());
            rows.add(g);
        }
        if (!index.ages.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.MoviesAge, null, 6);
            g.setChildren(index.ages.values());
            rows.add(g);
        }
        if (!index.countries.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.MoviesCountry, null, 6);
            g.setChildren(index.countries.values());
            rows.add(g);
        }
    }

    /**
     * Same layout as addMovieRows, built from struct index 2 with the TvSeries kinds.
     */
    public static void addTvSeriesRows(ArrayList rows) {
        StructIndex index = ArchCache.INSTANCE.getStructIndex(2);
        rows.add(new VirtualCategory(CatalogType.TvSeriesAll, null, 6));
        if ((int)AppSettings.Favorite.getLong(true) >= 0) {
            rows.add(new VirtualCategory(CatalogType.TvSeriesFav, null, 6));
        }
        if (!index.categories.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.TvSeriesCategories, null, 6);
            g.setChildren(index.categories.values());
            rows.add(g);
        }
        if (!index.years.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.TvSeriesYears, null, 6);
            g.setChildren(index.years.values());
            rows.add(g);
        }
        if (!index.ages.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.TvSeriesAge, null, 6);
            g.setChildren(index.ages.values());
            rows.add(g);
        }
        if (!index.countries.isEmpty()) {
            VirtualCategory g = new VirtualCategory(CatalogType.TvSeriesCountry, null, 6);
            g.setChildren(index.countries.values());
            rows.add(g);
        }
    }

    public static ArrayList getRecentGroups(int mediaType) {
        // The TreeSet orders programs by their natural ordering and keeps one of any that compare
        // equal, so a program collected twice appears once.
        TreeSet<Program> progs = new TreeSet();
        ArchCache.collectMatching(ArchCache.INSTANCE, Collections.singletonList(ChannelActions.lazyFirst.getValue()), null, 0, false, new TaskDispatcher(mediaType, progs), 14);
        return groupItems(ListUtils2.toList(progs), new Filter(0));
    }

    /**
     * Takes every item of the media type's struct index, orders and deduplicates them through the
     * TreeSet, and groups them with Filter(1).
     */
    public static ArrayList getAllGroups(int mediaType) {
        Set<Program> progs = new TreeSet();
        StructIndex index = ArchCache.INSTANCE.getStructIndex(mediaType);
        progs.addAll(index.items);
        return groupItems(ListUtils2.toList(progs), new Filter(1));
    }

    public static List getCategoryGroups(int mediaType) {
        List<VirtualCategory> rows = new ArrayList();
        StructIndex info = ArchCache.INSTANCE.getStructIndex(mediaType);
        Map<String, ArrayList<Program>> index = info.categories;
        // Builds one Group row per category key, whose children are grouped again by
        // ActionDispatcher(15). The rows are then sorted by name, so the map's own iteration order
        // does not matter.
        for (String key : index.keySet()) {
            VirtualCategory subRow = new VirtualCategory(CatalogType.Group, key, 4);
            subRow.setChildren(groupItems(index.get(key), new ActionDispatcher(15)));
            rows.add(subRow);
        }
        return ListUtils2.sortedWith(rows, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return StringComparator.compareValues(((VirtualCategory) obj).name, ((VirtualCategory) obj2).name);
            }
        });
    }

    public static List getYearGroups(int mediaType) {
        List<VirtualCategory> rows = new ArrayList();
        StructIndex info = ArchCache.INSTANCE.getStructIndex(mediaType);
        Map<String, ArrayList<Program>> index = info.years;
        // As in getCategoryGroups, for year keys, with ActionDispatcher(14) as the inner key.
        for (String key : index.keySet()) {
            VirtualCategory subRow = new VirtualCategory(CatalogType.Group, key, 4);
            subRow.setChildren(groupItems(index.get(key), new ActionDispatcher(14)));
            rows.add(subRow);
        }
        return ListUtils2.sortedWith(rows, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return StringComparator.compareValues(((VirtualCategory) obj).name, ((VirtualCategory) obj2).name);
            }
        });
    }

    public static List getAgeGroups(int mediaType) {
        List<VirtualCategory> rows = new ArrayList();
        StructIndex info = ArchCache.INSTANCE.getStructIndex(mediaType);
        Map<String, ArrayList<Program>> index = info.ages;
        // As in getCategoryGroups, for age keys, with ModuleStateMapper(29) as the inner key.
        for (String key : index.keySet()) {
            VirtualCategory subRow = new VirtualCategory(CatalogType.Group, key, 4);
            subRow.setChildren(groupItems(index.get(key), new ModuleStateMapper(29)));
            rows.add(subRow);
        }
        return ListUtils2.sortedWith(rows, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return StringComparator.compareValues(((VirtualCategory) obj).name, ((VirtualCategory) obj2).name);
            }
        });
    }

    public static List getCountryGroups(int mediaType) {
        List<VirtualCategory> rows = new ArrayList();
        StructIndex info = ArchCache.INSTANCE.getStructIndex(mediaType);
        Map<String, ArrayList<Program>> index = info.countries;
        // As in getCategoryGroups, for country keys, with Filter(2) as the inner key.
        for (String key : index.keySet()) {
            VirtualCategory subRow = new VirtualCategory(CatalogType.Group, key, 4);
            subRow.setChildren(groupItems(index.get(key), new Filter(2)));
            rows.add(subRow);
        }
        return ListUtils2.sortedWith(rows, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return StringComparator.compareValues(((VirtualCategory) obj).name, ((VirtualCategory) obj2).name);
            }
        });
    }


    /**
     * Buckets programs by the String that groupBy returns, and a null list yields an empty result.
     * The TreeMap keeps buckets in ascending key order and throws NullPointerException on a null
     * key, so groupBy must return a non-null String.
     */
    public static ArrayList groupItems(List<Program> programs, Z4.l_2 groupBy) {
        Map groupsMap = new TreeMap();
        if (programs != null) {
            for (Program p : programs) {
                String name = (String) groupBy.b(p);
                ArrayList list = (ArrayList) groupsMap.get(name);
                if (list == null) {
                    groupsMap.put(name, list = new ArrayList());
                }
                list.add(p);
            }
        }
        ArrayList groups = new ArrayList(groupsMap.size());
        for (Object obj : groupsMap.entrySet()) {
            String key = (String) ((Map.Entry) obj).getKey();
            ArrayList group = (ArrayList) ((Map.Entry) obj).getValue();
            // A bucket of one is returned as the bare Program, and a larger bucket as a Group
            // VirtualCategory named by its key. Example: A and B keyed X and C keyed Y give [Group
            // X holding A and B, C].
            if (group.size() == 1) {
                groups.add(group.get(0));
            } else {
                VirtualCategory row = new VirtualCategory(CatalogType.Group, key, Integer.valueOf(1604));
                row.setChildren(group);
                groups.add(row);
            }
        }
        return groups;
    }
}
