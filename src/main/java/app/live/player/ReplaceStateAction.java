/*
 * Handles three-argument callbacks in two modes chosen by actionType. Mode 0 replaces what a
 * studio player slot shows: it logs a "replace" event, records the channel with PlaybackNotifier
 * and plays it in the slot given at construction, with the program turned into an event. Any other
 * mode merges genre lists into a per-program cache held in firstValue, creating the cache entry
 * the first time a program id appears.
 */
package app.live.player;

import kotlin.collections.EmptyList;
import app.catalog.PlaybackNotifier;

import app.store.Analytics;

import app.epg2.ProgramHolder;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import app.player.listeners.PlayerSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.StudioActivity;

public final class ReplaceStateAction implements Z4.q_2 {
    public final int actionType;
    public final Object firstValue;
    public final Object secondValue;

    /**
     * The argument order differs from the fields: the first value comes first and the type sits in
     * the middle.
     */
    public ReplaceStateAction(Object obj, int i, Object obj2) {
        this.actionType = i;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        int i;
        switch (actionType) {
            case 0:
                Category category = (Category) obj;
                Channel channel = (Channel) obj2;
                Program program = (Program) obj3;
                i = StudioActivity.INIT_MARKER;
                Analytics.logEvent("replace");
                PlaybackNotifier.recordDefault(6, null, channel);
                StudioActivity.playChannel((StudioActivity) firstValue, (PlayerSlot) secondValue, channel, program.toEvent(), 8);
                return Unit.INSTANCE;
            default:
                String programId = (String) obj;
                List genres = (List) obj2;
                String programTitle = (String) obj3;
                Map programCache = (Map) firstValue;
                Object entry = programCache.get(programId);
                // The first time an id is seen, an entry with an empty genre list is created and
                // stored, so a repeated id reuses that same entry.
                if (entry == null) {
                    entry = ((ProgramHolder) secondValue).new ProgramInfo(programId,
                            EmptyList.INSTANCE,
                            null);
                    programCache.put(programId, entry);
                }
                ProgramHolder.ProgramInfo programInfo = (ProgramHolder.ProgramInfo) entry;
                // The merged list replaces the entry's genres.
                programInfo.genres = O4.n_2.F(programInfo.genres, genres);
                return Unit.INSTANCE;
        }
    }
}
