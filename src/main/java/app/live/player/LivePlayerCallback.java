package app.live.player;

import kotlin.Unit;
import app.action.HostContext;
import app.actions.Bread;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

/**
 * A programme picked in the live screen's guide list: the player opens on it (from the archive)
 * in its channel, with the category as the breadcrumb.
 */
public final class LivePlayerCallback implements Z4.r_2 {
    public final LivePlayerFragment fragment;

    public LivePlayerCallback(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object m(Object category, Object channel, Object program, Object item) {
        Channel picked = (Channel) channel;
        if (picked == null) {
            return Unit.INSTANCE;
        }
        Category group = category != null ? (Category) category : picked.category;
        HostContext.Launcher.launch(fragment.g(), 1, picked, (Program) program,
                new Bread(group != null ? group.normalizedName : null, picked.name), 0L, null, false, false, 0, 992);
        return Unit.INSTANCE;
    }
}
