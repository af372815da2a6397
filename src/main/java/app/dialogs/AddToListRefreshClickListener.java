/*
 * Same flow as AddToListClickListener: after the one-second guard, the item id is added to
 * PrefDefinitions.savedIds if it is missing and the dialog is dismissed. It also sets
 * PrefDefinitions.refreshFlag to true, so other code can see that a refresh was asked for.
 */
package app.dialogs;

import kotlin.collections.EmptyList;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.AppGlobals;
import app.settings2.PrefDefinitions;
import app.prefs.ChannelSource;

public final class AddToListRefreshClickListener implements View.OnClickListener {
    public final long timestamp;
    public final ActionPromptDialog item;

    public AddToListRefreshClickListener(long timestamp, ActionPromptDialog dialog) {
        this.timestamp = timestamp;
        this.item = dialog;
    }

    public void onClick(View view) {
        // 1 * 1000 gives 1000 ms; clicks within one second of the dialog's open time fall through
        // and do nothing.
        long timeout = (long)(Integer.valueOf(1).doubleValue() * 1000L);
        if (timestamp + timeout < System.currentTimeMillis() + AppGlobals.timeOffset) {
            ActionPromptDialog item = this.item;
            int id = item.itemId;
            ChannelSource source = PrefDefinitions.savedIds;
            String savedValue = source.getValue();
            List currentItems = savedValue != null
                    ? i5.k_2.B0(savedValue, new String[]{","}, 0, 6)
                    : EmptyList.INSTANCE;

            List<String> mutableItems = new ArrayList(currentItems);
            String idText = String.valueOf(id);
            // The contains check keeps repeated clicks from storing the same id twice; the value
            // is written back only when the list changed.
            if (!mutableItems.contains(idText)) {
                mutableItems.add(idText);
                source.set(O4.n_2.D(mutableItems, ",", null, null, null, 62));
            }

            // Set after the id list is handled and even when the id was already present, so every
            // accepted click raises the flag.
            PrefDefinitions.refreshFlag.set(Boolean.TRUE);
            item.dismissIfShowing();
        }
    }
}
