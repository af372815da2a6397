/*
 * Presents the favorites panel and owns the stored favorites list. load first reports the
 * favorites title with an empty list through onResult, then posts a DispatchTask carrying a
 * ProgressDialogHelper through AppGlobals. open shows a channel menu for the chosen item, and
 * refresh runs onEmpty before onStart. addFavorite and getFavorites share one preference joined
 * with "|", and ChannelViewHolder holds the views FavoriteRowBinder fills.
 */
package app.favorites;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.actions.DispatchTask;
import app.core.AppGlobals;
import app.dialogs.DeviceInfoProvider;
import app.dialogs.ProgressDialogHelper;
import app.guide.Channel;
import app.rows.CardRowPresenter;
import app.settings2.PrefDefinitions;
import app.tasks.ChannelMenu;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class FavoritesPresenter extends BasePresenter<Presenter.ViewHolder, Object> {
    public final Activity activity;

    public FavoritesPresenter(Activity activity) {
        // The one-argument form supplies a DeviceInfoProvider as the onStart callback.
        this(new DeviceInfoProvider(15), activity);
    }

    @Override
    public final CardRowPresenter<Presenter.ViewHolder, Object> createBinder() {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.activity);
        // Each call builds a new binder that inflates through this activity.
        return new FavoriteRowBinder(layoutInflaterFrom, this, new AppContext(5));
    }

    @Override
    public final void load() {
        Z4.q_2 configListener = this.onResult;
        NavigatorApplication navigatorApplication = NavigatorApplication.instance;
        if (navigatorApplication == null) {
            navigatorApplication = null;
        }
        // Reporting an empty list first gives the panel its title before any items arrive; the
        // third argument is null.
        configListener.f(navigatorApplication.getString(R.string.action_favorites), EmptyList.INSTANCE, null);
        AppGlobals.post(new DispatchTask(this, 29, new ProgressDialogHelper(this.activity)));
    }

    @Override
    public final void open(Object obj) {
        Channel channel = (Channel) obj;
        // open casts to Channel, so the panel's items must be channels; the final callback
        // receives the item and this presenter.
        ChannelMenu.showChannelMenuDefaults(channel, this.activity, null, null, new app.action.DispatchTask(obj, 6, this), 12);
    }

    @Override
    public final void refresh() {
        // onStart here is the same callback the panel's play button triggers.
        this.onEmpty.c();
        this.onStart.c();
    }

    public FavoritesPresenter(Z4.a_2 supplier, Activity activity) {
        super(supplier);
        this.activity = activity;
    }

    /**
     * Holds the logo, title, subtitle and progress views found by id in the row view;
     * FavoriteRowBinder casts every holder it binds to this type.
     */
    public static final class ChannelViewHolder extends Presenter.ViewHolder {
        public final ChannelIconView icon;
        public final TextView name;
        public final TextView subtitle;
        public final LiveProgressView progress;

        public ChannelViewHolder(View view) {
            super(view);
            this.icon = (ChannelIconView) view.findViewById(R.id.item_logo);
            this.name = (TextView) view.findViewById(R.id.item_name);
            this.subtitle = (TextView) view.findViewById(R.id.item_subtitle);
            this.progress = (LiveProgressView) view.findViewById(R.id.item_channel_progress);
        }
    }

    /**
     * Adds a name to the stored list. It returns early when emptyToNull gives null, or when the
     * helper check against the current list holds; otherwise the extended list is written back
     * joined with "|".
     */
    public static void addFavorite(String str) {
        if (MathUtils.emptyToNull(str) == null) {
            return;
        }
        List favorites = getFavorites();
        if (O4.n_2.q(favorites, str)) {
            return;
        }
        // Stored as a single "|"-separated string
        PrefDefinitions.filterJs.set(O4.n_2.D(O4.n_2.G(favorites, str), "|", null, null, null, 62));
    }

    /**
     * addFavorite calls this before every write, so each add re-reads the preference rather than
     * using a cached list.
     */
    public static List getFavorites() {
        List list;
        String stored = PrefDefinitions.filterJs.getValue();
        if (stored != null) {
            ArrayList arrayList = new ArrayList();
            // Only pieces that nullIfEmpty leaves non-null are kept. A null preference yields
            // EmptyList.INSTANCE instead of a new list.
            for (String str : (Iterable<String>) i5.k_2.B0(stored, new String[]{"|"}, 0, 6)) {
                String value = MathUtils.emptyToNull(str);
                if (value != null) {
                    arrayList.add(value);
                }
            }
            list = arrayList;
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
