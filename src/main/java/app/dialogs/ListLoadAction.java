/*
 * Builds the items for a channel or category request and hands them to a ShowItemTask on the main
 * handler. A request pair is picked from the selection state and the item list is built from it. A
 * category-only request that comes back empty is retried with the default items, the progress
 * dialog is closed, and then the task is posted.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import kotlin.Unit;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.core.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ListLoadAction implements Z4.a_2 {
    public final EpgController model;
    public final Channel query;
    public final Category fallback;
    public final boolean retryIfEmpty;
    public final ProgressDialogHelper logger;
    public final Object tag;
    public final Z4.l_2 onResult;

    public ListLoadAction(EpgController model, Channel query, Category fallback, boolean retryIfEmpty, ProgressDialogHelper logger, Object tag, Z4.l_2 onResult) {
        this.model = model;
        this.query = query;
        this.fallback = fallback;
        this.retryIfEmpty = retryIfEmpty;
        this.logger = logger;
        this.tag = tag;
        this.onResult = onResult;
    }


    @Override
    public final Object c() {
        a5.m_2 holder = new a5.m_2();final EpgController _self = model;
        Channel q = query;
        // With a selected channel the pair uses the lazily loaded category instead of fallback;
        // the query channel goes into both variants.
        holder.k = (Boolean) _self.hasSelectedChannel.getValue() ? new N4.d_2<>(ChannelActions.lazySecond.getValue(), q) : new N4.d_2<>(fallback, q);

        // A pair holding a channel builds items for it; otherwise its category lists channels, and
        // with neither set the controller's default items are used. The result is copied into a
        // new ArrayList.
        a5.m_2 holder1 = new a5.m_2();List buildList;N4.d_2<Category,Channel> request = (N4.d_2<Category,Channel>) holder.k;if (request.k != null) {buildList = _self.buildItems((Channel)request.k);} else {if(request.j != null){buildList = app.catalog.ChannelRepository.listChannels(app.catalog.Scheduler.loader, (Category)request.j, false, false, false, false, 62);}else {buildList = _self.items();}}holder1.k = new ArrayList(buildList);

        if (((ArrayList)holder1.k).isEmpty()) {
            final N4.d_2<Category,Channel> request1=(N4.d_2)holder.k;
            // Only a category-only request retries; the pair is reset to all null, so the task
            // receives neither the category nor the channel.
            if (request1.j != null && request1.k == null && retryIfEmpty) {
                holder1.k = new ArrayList(_self.items());
                holder.k = new N4.d_2<>(null,null);
            }
        }

        // The progress dialog is cancelled before posting, on both the empty and the non-empty
        // path.
        logger.cancel();

        long delay = -1L;
        Activity activity = _self.activity;
        // The activity is held weakly so the queued task does not keep it alive.
        WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
        ShowItemTask task = new ShowItemTask(reference, _self, holder, tag, holder1, onResult);
        // a non-positive delay posts right away
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
        }
        return Unit.INSTANCE;
    }
}
