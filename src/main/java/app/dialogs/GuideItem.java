/*
 * A dialog that claims the Guide key and picks which channel category to show first. The layout is
 * chosen from the boolean held by showLayout. showDialog creates the dialog before posting an
 * ActionTask that carries a DispatchTask2 built from this item and the activity. resolveCategory
 * walks a chain of candidates: the fallback, the categories stored under keys "126" and "117",
 * then ChannelActions.lazyFirst and lazySecond.
 */
package app.dialogs;

import android.app.Activity;

import app.actions.ActionTask;
import app.actions.DispatchTask2;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.core.AppGlobals;

public final class GuideItem extends BaseDialog {
    public final boolean enabled;
    public final Category fallback;
    public final Channel selected;
    public final Z4.p_2<Channel, Category, Unit> onSelect;
    public final Z4.q_2<Program, Channel, Category, Unit> onAction;
    public final N4.f_2 showLayout;

    public GuideItem(boolean enabled, Category fallback, Channel selected, Z4.p_2<? super Channel, ? super Category, Unit> onSelect,
            Z4.q_2<? super Program, ? super Channel, ? super Category, Unit> onAction) {
        super(5);
        this.enabled = enabled;
        this.fallback = fallback;
        this.selected = selected;
        this.onSelect = (Z4.p_2<Channel, Category, Unit>) onSelect;
        this.onAction = (Z4.q_2<Program, Channel, Category, Unit>) onAction;
        DeviceInfoProvider init = new DeviceInfoProvider(12);
        showLayout = new N4.f_2<>(init);
    }

    @Override
    public final boolean handleKey(PlayerAction action) {
        // Only PlayerAction.Guide is claimed; every other action returns false.
        return action == PlayerAction.Guide;
    }

    @Override
    public final int getLayoutId() {
        return ((Boolean) showLayout.getValue()).booleanValue() ? 2131624307 : 2131624306;
    }

    @Override
    public final int getContentViewId() {
        return 2131431797;
    }

    @Override
    public final void showDialog(Activity activity) {
        DispatchTask2 onReady = new DispatchTask2(this, 24, activity);
        createDialog(activity);
        AppGlobals.post(new ActionTask(activity, this, onReady, 12));
    }

    // Picks the first category that has channels and is not restricted.
    public final Category resolveCategory(Activity activity) {
        Category fallback = this.fallback;
        // A non-null fallback is returned whenever openCategory reports false for it; otherwise
        // the search below runs.
        if (fallback != null && !ChannelActions.openCategory(activity, fallback, true, null, null, 24)) {
            return fallback;
        }
        ChannelRepository channels = Scheduler.loader;
        Category category = ChannelRepository.findCategory(channels, null, AppInitializer.getStringOrNull(Scheduler.scanner, "126"), 1);
        found: {
            // The stored category is used only if it exists and its filtered channel list is
            // non-empty; otherwise the one under key "117" is tried.
            if (category == null || ChannelRepository.listChannels(channels, category, false, false, true, false, 46).isEmpty()) {
                category = ChannelRepository.findCategory(channels, null, AppInitializer.getString("117", null), 1);
                if (category != null && !ChannelRepository.listChannels(channels, category, false, false, true, false, 46).isEmpty()) {
                    // The "117" category is kept only when AppSettings.Companion.isEnabled() is
                    // true or its type is not Adult; a rejected one falls through to the defaults.
                    if (AppSettings.Companion.isEnabled() || category.type != ChannelCategory.Adult) {
                        break found;
                    }
                }
                // With NoCategories off, lazyFirst is used when it has channels and lazySecond
                // otherwise; with NoCategories on, lazySecond is used directly.
                if (!AppSettings.NoCategories.getBoolean(true)) {
                    N4.f_2 defaultCategory = ChannelActions.lazyFirst;
                    if (!ChannelRepository.listChannels(channels, (Category) defaultCategory.getValue(), false, false, true, false, 46).isEmpty()) {
                        category = (Category) defaultCategory.getValue();
                    } else {
                        category = (Category) ChannelActions.lazySecond.getValue();
                    }
                } else {
                    category = (Category) ChannelActions.lazySecond.getValue();
                }
            }
        }
        // Whatever was picked is checked once more with openCategory, and on true lazySecond is
        // returned without further checks. Example: an empty "126" category, an Adult "117"
        // category with isEnabled false, NoCategories off and a non-empty lazyFirst yield
        // lazyFirst if openCategory returns false for it.
        if (!ChannelActions.openCategory(activity, category, true, null, null, 24)) {
            return category;
        }
        return (Category) ChannelActions.lazySecond.getValue();
    }
}
