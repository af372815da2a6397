/*
 * Callback that acts on one category in one of three ways chosen by state. State 0 receives a
 * popup and adds an entry showing the category name. State 1 renames the category from entered
 * text and moves its channels in the repository index. The default state stores a normalized
 * folder string on the category's current item. States 1 and 2 then run the optional onDone
 * supplier. Both index maps are keyed by the name lowercased with the default locale, and an empty
 * name is used as is.
 */
package app.tasks;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.actions.DispatchTask2;
import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import kotlin.Unit;
import app.options.ChoiceOption;
import app.text.StringExt;
import app.text.StringUtils;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ChannelRenameCallback implements Z4.l_2 {
    public final int state;
    public final Category category;
    public final Z4.a_2 onDone;

    public ChannelRenameCallback(Category category, Z4.a_2 supplier, int i) {
        this.state = i;
        this.category = category;
        this.onDone = supplier;
    }

    @Override // app.functions.Function
    public final Object b(Object obj) {
        int i = this.state;
        Z4.a_2 supplier = this.onDone;
        Category category = this.category;
        switch (i) {
            case 0:
                ActionPopup actionPopup = (ActionPopup) obj;
                ActionPopup.addItem(actionPopup, StringUtils.concat(NavigatorApplication.instance.getString(2131952639), " (", NavigatorApplication.instance.getString(2131951906), ")"), category.name, null, false, false, new ChoiceOption(67), null, null, null, null, null, false, null, null, null, false, new DispatchTask2(category, 7, supplier), 65500);
                return Unit.INSTANCE;
            case 1:
                CategoryItem categoryItem = category.getCurrentPrograms();
                ChannelRepository channelRepository = Scheduler.loader;
                String obj2 = StringExt.trim((String) obj).toString();
                if (!StringExt.isBlank(obj2)) {
                    String str = category.name;
                    // Blank input, or an old name with no channel set, renames nothing, but onDone
                    // still runs.
                    CopyOnWriteArraySet<Channel> copyOnWriteArraySet = channelRepository.index.channelsByCategory.get(str.length() == 0 ? str : str.toLowerCase(Locale.getDefault()));
                    if (copyOnWriteArraySet != null) {
                        // The new name may match an existing category, which is then reused. If
                        // findOrCreate returns null, the current category is renamed in place.
                        Category findOrCreate$default = ChannelRepository.findOrCreate(channelRepository, null, obj2, 1);
                        if (findOrCreate$default == null) {
                            findOrCreate$default = category;
                        }
                        findOrCreate$default.name = obj2;
                        // The old name's category mapping is dropped, and putIfAbsent leaves any
                        // existing mapping for the new name untouched.
                        channelRepository.index.categoriesByName.remove(str.length() == 0 ? str : str.toLowerCase(Locale.getDefault()));
                        channelRepository.index.categoriesByName.putIfAbsent(obj2.length() == 0 ? obj2 : obj2.toLowerCase(Locale.getDefault()), findOrCreate$default);
                        ConcurrentHashMap<String, CopyOnWriteArraySet<Channel>> concurrentHashMap = channelRepository.index.channelsByCategory;
                        String normalizeGroup;
                        if (obj2.length() == 0) {
                            normalizeGroup = obj2;
                        } else {
                            normalizeGroup = obj2.toLowerCase(Locale.getDefault());
                        }
                        CopyOnWriteArraySet<Channel> copyOnWriteArraySet2 = concurrentHashMap.get(normalizeGroup);
                        // When no set exists for the new key one is created, and putIfAbsent lets
                        // a set stored at the same moment by another thread win over the local
                        // one.
                        if (copyOnWriteArraySet2 == null) {
                            CopyOnWriteArraySet<Channel> copyOnWriteArraySet3 = new CopyOnWriteArraySet<>();
                            CopyOnWriteArraySet<Channel> putIfAbsent = concurrentHashMap.putIfAbsent(normalizeGroup, copyOnWriteArraySet3);
                            if (putIfAbsent != null) {
                                copyOnWriteArraySet3 = putIfAbsent;
                            }
                            copyOnWriteArraySet2 = copyOnWriteArraySet3;
                        }
                        copyOnWriteArraySet2.addAll(copyOnWriteArraySet);
                        ConcurrentHashMap<String, CopyOnWriteArraySet<Channel>> concurrentHashMap2 = channelRepository.index.channelsByCategory;
                        concurrentHashMap2.put(obj2.length() == 0 ? obj2 : obj2.toLowerCase(Locale.getDefault()), copyOnWriteArraySet2);
                        ConcurrentHashMap<String, CopyOnWriteArraySet<Channel>> concurrentHashMap3 = channelRepository.index.channelsByCategory;
                        String oldGroup = str.length() != 0 ? str.toLowerCase(Locale.getDefault()) : str;
                        // The old key is removed only if it differs from the new one. Renaming
                        // News to NEWS gives the same key, news, and removing it would drop the
                        // merged set.
                        if (!oldGroup.equals(normalizeGroup)) {
                            concurrentHashMap3.remove(oldGroup);
                        }
                        // Each moved channel points at the target category, its stored state takes
                        // the new name, and the save job is triggered once per channel.
                        for (Channel channel : copyOnWriteArraySet) {
                            channel.category = findOrCreate$default;
                            ChannelState epg = channel.getEpg();
                            epg.name = obj2;
                            Dispatcher dispatcher = Scheduler.filter;
                            dispatcher.saveJob.trigger();
                        }
                        // State kept under the item's previous id is cleared, then the item takes
                        // the category's current name as its id, and then the filter refreshes.
                        Scheduler.filter.categoryStates.put(categoryItem.id, null);
                        categoryItem.id = category.name;
                        Scheduler.filter.refresh();
                    }
                }
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
            default:
                CategoryItem categoryItem2 = category.getCurrentPrograms();
                categoryItem2.folder = MathUtils.normalize((String) obj);
                Scheduler.filter.refresh();
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
        }
    }
}
