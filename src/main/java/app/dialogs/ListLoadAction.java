package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import app.core.Pair;
import app.core.Unit;
import app.functions.Function;
import app.functions.Supplier;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.core.AppGlobals;
import app.refs.Holder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the item list for the current selection, cancels the progress dialog and posts the result
 * to the main handler. Always returns Unit.
 */
public final class ListLoadAction implements Supplier {
    public final ItemOwner model;
    public final Channel query;
    public final Category fallback;
    public final boolean retryIfEmpty;
    public final ProgressDialogHelper logger;
    public final Object tag;
    public final Function onResult;

    public ListLoadAction(ItemOwner model, Channel query, Category fallback, boolean retryIfEmpty, ProgressDialogHelper logger, Object tag, Function onResult) {
        this.model = model;
        this.query = query;
        this.fallback = fallback;
        this.retryIfEmpty = retryIfEmpty;
        this.logger = logger;
        this.tag = tag;
        this.onResult = onResult;
    }


    @Override
    public final Object get() {
        Holder holder = new Holder();final ItemOwner _self = model;
        Channel q = query;
        // With a selected channel the category comes from ChannelActions.lazySecond; otherwise
        // fallback is used. The query channel is paired either way.
        holder.value = (Boolean) _self.hasSelectedChannel.getValue() ? new Pair<>(ChannelActions.lazySecond.getValue(), q) : new Pair<>(fallback, q);

        // A requested channel wins and yields its guide. Otherwise a category yields its programs,
        // and with neither the full channel list is built. The result is copied into a new
        // ArrayList.
        Holder holder1 = new Holder();List buildList;Pair<Category,Channel> request = (Pair<Category,Channel>) holder.value;if (request.second != null) {buildList = _self.buildEpgForChannel((Channel)request.second);} else {if(request.first != null){buildList =_self.buildProgramList((Category)request.first);}else {buildList = _self.buildChannelList();}}holder1.value = new ArrayList(buildList);

        if (((ArrayList)holder1.value).isEmpty()) {
            final Pair<Category,Channel> request1=(Pair)holder.value;
            // An empty category result falls back to the channel list only when retryIfEmpty is
            // set and no channel was requested. The request then becomes (null, null) to match the
            // list it now holds.
            if (request1.first != null && request1.second == null && retryIfEmpty) {
                holder1.value = new ArrayList(_self.buildChannelList());
                holder.value = new Pair<>(null,null);
            }
        }

        logger.cancel();

        long delay = -1L;
        Activity activity = _self.activity;
        // Held weakly so the queued task does not keep the activity alive; null when there is no
        // activity.
        WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
        ListLoadRunnable task = new ListLoadRunnable(reference, _self, holder, tag, holder1, onResult);
        // a non-positive delay posts right away
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
        }
        return Unit.INSTANCE;
    }
}
