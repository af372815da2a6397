package app.settings;

import java.util.List;
import java.util.Set;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.CacheAddAction;
import app.guide.Channel;
import app.guide.Program;

/**
 * Second pass of the channel search: a channel whose name did not match is listed when the
 * programme it shows now matches the query. Answers 2 (stop the walk) once a newer search has
 * started or the collector wants no more, else 1.
 */
public final class MatchTask implements Z4.l_2 {
    public final Set matched;
    public final int generation;
    public final List query;
    public final CacheAddAction collector;

    public MatchTask(Set matched, int generation, List query, CacheAddAction collector) {
        this.matched = matched;
        this.generation = generation;
        this.query = query;
        this.collector = collector;
    }

    @Override
    public final Object b(Object item) {
        if (generation != SearchCounters.generation.get()) {
            return 2;
        }
        Channel channel = (Channel) item;
        if (matched.contains(channel)) {
            return 1;
        }
        Program now = ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0L, 4);
        if (now != null && SearchCounters.matches(now.title, query)) {
            matched.add(channel);
            if (!(Boolean) collector.b(channel)) {
                return 2;
            }
        }
        return 1;
    }
}
