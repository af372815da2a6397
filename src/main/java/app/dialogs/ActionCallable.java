/*
 * Runs one of four menu actions for the program held by a ChannelMenu, chosen by kind when c() is
 * called, and always returns Unit.INSTANCE. Kind 0 clears matching entries from the renderer's
 * cache. Kind 1 passes the program to the renderer's apply. Kind 2 schedules a SwitchTask built
 * from the program's event. Any other kind shows the menu again.
 */
package app.dialogs;

import java.util.ArrayList;

import app.cache.io.ConfigHolder;
import app.catalog.ParseStage;
import app.catalog.Scheduler;
import app.core.ContentCache;
import app.guide.Program;
import app.settings.SwitchTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionCallable implements Z4.a_2 {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 falls to the default branch, which
     * calls menu.show().
     */
    public final int kind;
    public final ChannelMenu menu;

    public ActionCallable(ChannelMenu channelMenu, int i) {
        this.kind = i;
        this.menu = channelMenu;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                {
                    Program item = this.menu.item;
                    ParseStage catalogStore = Scheduler.renderer;
                    // An empty cache is skipped without iterating it.
                    if (catalogStore.cache.count != 0) {
                        Iterable iterable = catalogStore.cache.entries();
                        ArrayList list = new ArrayList<>();
                        // Collect the cached entries of this program
                        for (Object element : iterable) {
                            ContentCache.Entry entry = (ContentCache.Entry) element;
                            // An entry matches only when both hold: its event's channelId equals
                            // the program's channelName, and its event start equals the program's
                            // start millis.
                            if (Intrinsics.areEqual(((ParseStage.Entry) entry.value).event.channelId, item.channelName)
                                    && ((ParseStage.Entry) entry.value).event.start == item.getStartMillis()) {
                                list.add(element);
                            }
                        }
                        // Matches are gathered first and cleared in a second pass, so the cache is
                        // not written to while its entries are being iterated; clearing puts null
                        // under each matched key.
                        if (!list.isEmpty()) {
                            for (ContentCache.Entry entry : (ArrayList<ContentCache.Entry>) list) {
                                catalogStore.cache.put((String) entry.key, null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                Scheduler.renderer.apply(this.menu.item, false);
                return Unit.INSTANCE;
            case 2:
                {
                    ParseStage catalogStore2 = Scheduler.renderer;
                    ConfigHolder forProgram = this.menu.item.toEvent();
                    Scheduler.scheduleDefault(new SwitchTask(forProgram, 23, catalogStore2));
                    return Unit.INSTANCE;
                }
            default:
                this.menu.show();
                return Unit.INSTANCE;
        }
    }
}
