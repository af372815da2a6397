/*
 * Deferred work tied to one catalog item in a VodBrowseFragment. Kind 0 queues a GuardedRunnable
 * for that item on the main thread, and other kinds rebind the fragment's description view to the
 * item right away. DescriptionCallback passes a kind-0 instance into ShowDescriptionView.bind.
 */
package app.tasks;

import android.os.Handler;

import app.core.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import vod.parser.CatalogItem;

public final class DelayedDescriptionTask implements Z4.a_2<Unit> {

    public final int kind;

    public final VodBrowseFragment owner;

    public final CatalogItem item;

    public DelayedDescriptionTask(VodBrowseFragment owner, CatalogItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Unit c() {
        switch (kind) {
            case 0:
                VodBrowseFragment outer = this.owner;
                final CatalogItem originalItem = this.item;

                GuardedRunnable runnable = new GuardedRunnable(outer, originalItem);
                // The delay is fixed at -1, so the check below takes the immediate post branch; a
                // positive value would postDelayed by that many milliseconds.
                Integer delayHolder = -1;
                long delay = delayHolder.longValue();

                // Post to main thread handler (either immediately or with delay)
                Handler mainHandler = (Handler) AppGlobals.mainHandler.getValue();
                if (delay <= 0L) {
                    mainHandler.post(runnable);
                } else {
                    mainHandler.postDelayed(runnable, delay);
                }

                return Unit.INSTANCE;
            default:
                VodBrowseFragment frag = this.owner;
                ShowDescriptionView view = frag.descriptionView;
                ShowDescriptionView targetView = view;
                // Binds with 14 and no follow-up task, unlike DescriptionCallback, which passes 6
                // and a kind-0 instance of this class.
                ShowDescriptionView.bind(14, null, this.item, targetView, false, false);
                return Unit.INSTANCE;
        }
    }
}
