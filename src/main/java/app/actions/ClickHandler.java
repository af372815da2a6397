/*
 * Three-argument callback whose mode, fixed at construction, decides how the arguments and the
 * stored context object are cast. Modes 0, 3 and everything from 4 up open playback of a program
 * on a channel, each building a Bread from a category name and the channel name. They go through
 * HostContext.Launcher.launch or PlayerActivity.play. Mode 1 forwards the triple to a GuideItem's
 * onAction, and mode 2 fills a favorites panel's title and grid. Every mode returns Unit, so the
 * result carries no information.
 */
package app.actions;

import app.dialogs.GuideItem;
import app.dialogs.TrackedDialog;
import app.favorites.FavoritesPanel;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.action.HostContext;
import app.grid.GridRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ClickHandler implements Z4.q_2 {
    public final int mode;
    public final Object context;

    public ClickHandler(int i, Object obj) {
        this.mode = i;
        this.context = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.context;
        switch (this.mode) {
            case 0:
                Program program = (Program) obj;
                Channel channel = (Channel) obj2;
                Category category = (Category) obj3;
                // The explicit category wins over the channel's own. For a null category and a
                // channel whose category is "news", the crumb category is that category's
                // normalizedName; with neither it is null.
                String str = category != null ? category.normalizedName : channel.category != null ? channel.category.normalizedName : null;
                String name = channel.name;
                Bread bread = new Bread(str, name);
                // Mode 0 casts the stored context to Activity, while the last mode makes the same
                // call with a FragmentActivity, so the context type must match the chosen mode.
                HostContext.Launcher.launch((Activity) obj4, 1, channel, program, bread, 0L, null, false, false, 0, 992);
                return unit;
            case 1:
                Program program2 = (Program) obj;
                Channel channel2 = (Channel) obj2;
                Category category2 = (Category) obj3;
                GuideItem guideItem = (GuideItem) obj4;
                // When the item is enabled its dialog is dismissed before onAction runs, so the
                // action fires after the dialog closes; a disabled item runs the action with the
                // dialog left as it is.
                if (guideItem.enabled) {
                    TrackedDialog trackedDialog = null;
                    TrackedDialog trackedDialog2 = guideItem.dialog;
                    if (trackedDialog2 != null) {
                        trackedDialog = trackedDialog2;
                    }
                    trackedDialog.dismiss();
                }
                guideItem.onAction.invoke(program2, channel2, category2);
                return unit;
            case 2:
                String str2 = (String) obj;
                List list = (List) obj2;
                FavoritesPanel.PanelViewHolder panelViewHolder = (FavoritesPanel.PanelViewHolder) obj4;
                panelViewHolder.title.setText(str2);
                GridRow<Object> gridRow = panelViewHolder.grid;
                if (gridRow == null) {
                    gridRow = null;
                }
                gridRow.setItems(list);
                // A non-null third argument is selected only after setItems, so the selection
                // refers to the new items; refresh runs in both cases.
                if (obj3 != null) {
                    GridRow<Object> gridRow2 = panelViewHolder.grid;
                    if (gridRow2 == null) {
                        gridRow2 = null;
                    }
                    gridRow2.select(obj3, null);
                }
                GridRow<Object> gridRow3 = panelViewHolder.grid;
                (gridRow3 != null ? gridRow3 : null).refresh();
                return unit;
            case 3:
                Program program3 = (Program) obj;
                Channel channel3 = (Channel) obj2;
                Category category3 = (Category) obj3;
                PlayerActivity playerActivity2 = ((HostContext) obj4).activity;
                String str3 = category3 != null ? category3.normalizedName : channel3.category != null ? channel3.category.normalizedName : null;
                String name2 = channel3.name;
                // Unlike the other playback modes, this one goes through the HostContext's own
                // PlayerActivity and passes the program before the channel.
                PlayerActivity.play(playerActivity2, 1, program3, channel3, new Bread(str3, name2), 0, 0L, false, 112);
                return unit;
            default:
                Program program4 = (Program) obj;
                Channel channel4 = (Channel) obj2;
                Category category4 = (Category) obj3;
                Function1<? super View, Unit> function = BrowseFragment.onViewClick;
                HostContext.Launcher.launch((FragmentActivity) obj4, 1, channel4, program4, new Bread(category4 != null ? category4.normalizedName : channel4.category != null ? channel4.category.normalizedName : null, channel4.name), 0L, null, false, false, 0, 992);
                return unit;
        }
    }
}
