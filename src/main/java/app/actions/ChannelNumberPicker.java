/*
 * Shows a dialog grid of the numbers in channelRange, with each card labelled by numberLabel and
 * given an image from uriForNumber, and turns a number into a URI through uriMapper. The static
 * fields are read by the dialog, NumberPresenter and NumberClickListener alike, so changing the
 * range or the mapper changes every card.
 */
package app.actions;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.core.AppGlobals;
import app.dialogs.BaseDialog;
import app.grid.GridRow;

import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ChannelNumberPicker {
    /**
     * IntRange is inclusive, so the grid holds 189 numbers, 0 through 188, and uriForNumber
     * accepts only these.
     */
    public static IntRange channelRange = new IntRange(0, 188);
    public static Function1<? super Integer, ? extends Uri> uriMapper = new ConditionalActions(16);
    /**
     * Off on phone builds, where uriForNumber returns null for every number.
     */
    public static boolean enabled = !AppState.isPhoneBuild;

    public static final class GridDialog extends BaseDialog {
        public VerticalGridView gridView;

        public GridDialog(int theme) {
            super(theme);
        }

        @Override
        public final int getLayoutId() {
            return 2131624326;
        }

        @Override
        public final void showDialog(Activity activity) {
            // super.showDialog runs first; only after it returns are the grid view and the dialog
            // read from this.dialog.
            super.showDialog(activity);
            this.gridView = (VerticalGridView) this.dialog.findViewById(2131432007);
            LayoutInflater inflater = LayoutInflater.from(activity);
            NumberPresenter presenter = new NumberPresenter(inflater, activity, this);
            GridRow adapter = new GridRow<>(this.gridView, presenter, null, null, null, null, true, null, 0, 0, 3836);
            // Two columns; the second argument is whether the grid is not in touch mode.
            adapter.setColumns(2, !this.gridView.isInTouchMode());
            ArrayList items = new ArrayList<>();
            IntIterator iterator = channelRange.iterator();
            while (iterator.hasNext()) {
                items.add(Integer.valueOf(iterator.nextInt()));
            }
            adapter.setItems(items);
            long delay = 50L;
            // Posted 50 ms later on the main handler, so the saved number is selected only after
            // the items above have been set on the adapter.
            DelayedShowTask task = new DelayedShowTask(adapter);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(task);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
            }
            this.dialog.show();
        }

        public static final class CardHolder extends Presenter.ViewHolder {
            public final TextView titleView;
            public final SimpleDraweeView imageView;

            public CardHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(2131432008);
                this.imageView = (SimpleDraweeView) view.findViewById(2131427666);
            }
        }
    }

    /**
     * Returns null when disabled, or when the number, after the -99 substitution, lies outside
     * channelRange; for example 189 gives null, while 0 goes to uriMapper.
     */
    public static Uri uriForNumber(int number) {
        if (!enabled) {
            return null;
        }
        // -99 stands for a random entry of the range
        if (number == -99) {
            number = RandomKt.nextInt(Random.Default, channelRange);
        }
        IntRange range = channelRange;
        int first = range.getFirst();
        if (number <= range.getLast() && first <= number) {
            return uriMapper.invoke(number);
        }
        return null;
    }

    public static String numberLabel(int number) {
        // Labels are one-based: 0 shows "1" and 188 shows "189"; -99 and -1 each show a string
        // resource instead.
        return number == -99 ? NavigatorApplication.instance.getString(2131952469) : (number != -1 ? String.valueOf(number + 1) : NavigatorApplication.instance.getString(2131952339));
    }

    public static Uri defaultUri() {
        // Unlike uriForNumber, this ignores enabled and always maps a random number from the
        // range.
        return uriMapper.invoke(RandomKt.nextInt(Random.Default, channelRange));
    }
}
