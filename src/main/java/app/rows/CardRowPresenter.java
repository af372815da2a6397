package app.rows;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Presenter of one card layout: the view is inflated from layoutRes, wrapped in the view holder
 * the holder factory makes from it, and filled by bind.
 */
public abstract class CardRowPresenter<H extends Presenter.ViewHolder, T> extends Presenter {
    public final LayoutInflater inflater;
    public final int layoutRes;
    /** Makes the view holder for an inflated card view; without one a plain holder is used. */
    public final Function1 holderFactory;

    public CardRowPresenter(LayoutInflater inflater, int layoutRes, Function1 holderFactory) {
        this.inflater = inflater;
        this.layoutRes = layoutRes;
        this.holderFactory = holderFactory;
    }

    public abstract void bind(H holder, T item);

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);
        if (holderFactory == null) {
            return new Presenter.ViewHolder(view);
        }
        return (Presenter.ViewHolder) holderFactory.invoke(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        bind((H) viewHolder, (T) item);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /** Runs the action each time the card gets focus, after any focus listener it already had. */
    public static void setOnFocus(Presenter.ViewHolder holder, Function0 action) {
        View view = holder.a;
        View.OnFocusChangeListener previous = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (previous != null) {
                previous.onFocusChange(v, hasFocus);
            }
            if (hasFocus) {
                action.invoke();
            }
        });
    }

    /** Runs the action when the menu key is released on the card. */
    public static void setMenuAction(Presenter.ViewHolder holder, Function0 action) {
        holder.a.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_MENU) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                action.invoke();
            }
            return true;
        });
    }
}
