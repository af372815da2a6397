package app.actions;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;

/**
 * The "reload" row of this build's provider settings section (kind 11): the channels of the
 * enabled playlists are synced again in the background.
 */
public final class ToggleAction implements Z4.l_2 {
    public final int kind;
    public final Object settings;

    public ToggleAction(int kind, Object settings) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object b(Object screen) {
        Scheduler.scheduleDefault((Z4.a_2) () -> ChannelRepository.refresh(Scheduler.loader, true, null, null, 3));
        return N4.j_2.a;
    }
}
