/*
 * Holds the callbacks a panel wires up and the hooks it calls. FavoritesPanel reads createBinder
 * and createDataSource to build its grid. It then replaces onLongClick and onResult with its own
 * handlers before calling load. Subclasses supply load, open and refresh.
 */
package app.favorites;

import kotlin.Unit;
import androidx.leanback.widget.Presenter;

import selectors.ItemPresenterSelector;
import app.dialogs.ActionDispatcher;
import app.dialogs.ConfigValueProvider;
import app.guide.Channel;
import app.guide.Program;
import app.rows.CardRowPresenter;

import java.util.List;

/**
 * H is the grid's view holder type and T is the item type passed to open and onResult.
 */
public abstract class BasePresenter<H extends Presenter.ViewHolder, T> {
    public final Z4.a_2<Unit> onStart;
    public final boolean showAddButton;
    public final boolean showRemoveButton;
    public Z4.q_2<? super String, ? super List<? extends T>, ? super T, Unit> onResult;
    public Z4.l_2<? super Program, Unit> onGroupSelected;
    public Z4.l_2<? super Channel, Unit> onChannelSelected;
    public Z4.a_2<Unit> onEmpty;
    public Z4.l_2<Object, Unit> onLongClick;

    /**
     * Only onStart comes from the caller; every other callback starts as a default, and both
     * button flags are final and false here.
     */
    public BasePresenter(Z4.a_2 supplier) {
        this.onStart = supplier;
        this.showAddButton = false;
        this.showRemoveButton = false;
        this.onResult = new NoOpAction();
        this.onGroupSelected = new AppContext(6);
        this.onChannelSelected = new ActionDispatcher(17);
        this.onEmpty = new ConfigValueProvider(14);
        this.onLongClick = new ActionDispatcher(18);
    }

    public boolean canSelect(Object obj) {
        return true;
    }

    public CardRowPresenter<H, T> createBinder() {
        return null;
    }

    public ItemPresenterSelector createDataSource() {
        return null;
    }

    public abstract void load();

    public abstract void open(T obj);

    public abstract void refresh();
}
