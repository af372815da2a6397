package app.favorites;

import android.app.Activity;

import java.util.ArrayList;

import app.guide.ChannelActions;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Panel of the app's own channel lists. */
public final class ListPresenter extends ContentRowPresenter {

    public ListPresenter(Activity activity, Z4.a_2 onResult) {
        super(onResult, activity);
    }

    @Override
    public final void addTopRows(ArrayList<Object> rows) {
        rows.add(ChannelActions.lazyFirst.getValue());
        rows.add(ChannelActions.lazySecond.getValue());
        rows.add(ChannelActions.lazyThird.getValue());
        rows.add(ChannelActions.lazyFourth.getValue());
    }

    @Override
    public final String getTitle() {
        return NavigatorApplication.instance.getString(R.string.lists);
    }
}
