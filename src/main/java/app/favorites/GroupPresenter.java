package app.favorites;

import android.app.Activity;

import java.util.ArrayList;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Panel of the playlist's channel groups; the marked form puts the app's own lists first. */
public final class GroupPresenter extends ContentRowPresenter {
    public final boolean withOwnLists;

    public GroupPresenter(Activity activity, Z4.a_2 onResult) {
        super(onResult, activity);
        this.withOwnLists = false;
    }

    public GroupPresenter(Activity activity, Z4.a_2 onResult, byte marker) {
        super(onResult, activity);
        this.withOwnLists = true;
    }

    @Override
    public final void addTopRows(ArrayList<Object> rows) {
        rows.addAll(ChannelRepository.getCategories(Scheduler.loader, true, false, this.withOwnLists, 6));
    }

    @Override
    public final String getTitle() {
        return NavigatorApplication.instance.getString(R.string.groups_title);
    }
}
