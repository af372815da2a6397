/*
 * Decides which stream to open under per-provider connection limits. It counts how many related
 * outputs use each provider and returns the selected output when its provider still has room.
 * Otherwise it takes the first sibling whose provider has room or has no provider, moves it to the
 * front and returns it. If no such sibling exists, it shows a message with the usage and the limit
 * and returns null.
 */
package app.content;

import android.app.Activity;

import app.catalog.StreamSwitcher;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.guide.Channel;
import app.settings.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class StreamSelector {
    /**
     * A null selection returns null. An empty related list, or a selection with no provider,
     * returns the selection without any counting.
     */
    public static final Channel resolveStream(Activity activity, Channel selectedOutput, List<Channel> relatedOutputs) {
        if (selectedOutput == null) {
            return null;
        }
        if (relatedOutputs.isEmpty()) {
            return selectedOutput;
        }
        ProviderBase defaultBase = Catalog.providerFor(selectedOutput);
        if (defaultBase == null) {
            return selectedOutput;
        }
        HashMap<Integer, Integer> providerUsage = new HashMap<>();
        ArrayList<ProviderBase> relatedProviders = new ArrayList<>();
        Iterator<Channel> it = relatedOutputs.iterator();
        while (it.hasNext()) {
            // Related outputs that have no provider are not counted against any limit.
            ProviderBase defaultBase2 = Catalog.providerFor(it.next());
            if (defaultBase2 != null) {
                relatedProviders.add(defaultBase2);
            }
        }
        // Count the related streams per provider
        Iterator<ProviderBase> it2 = relatedProviders.iterator();
        while (it2.hasNext()) {
            ProviderBase provider = it2.next();
            Integer num3 = provider.config.id;
            Integer useageG = providerUsage.get(provider.config.id);
            int count = 0;
            if (useageG != null) {
                count = useageG;
            }
            // Related outputs on providers 3, 3 and 5 give the counts {3: 2, 5: 1}.
            providerUsage.put(num3, count + 1);
        }
        Integer usageH = providerUsage.get(defaultBase.config.id);
        int currentUsage = 0;
        if (usageH != null) {
            currentUsage = usageH;
        }
        int limit = defaultBase.getConnectionLimit();
        // With limit 2 and usage 1 the selection is returned; with limit 2 and usage 2 the
        // siblings are tried. A limit of 0 or less always falls through.
        if (limit > currentUsage) {
            return selectedOutput;
        }
        Iterable sibs = StreamSwitcher.getSiblings(selectedOutput);
        if (sibs != null) {
            Channel output2 = null;
            Iterator it3 = sibs.iterator();
            while (it3.hasNext()) {
                Channel entry = (Channel) it3.next();
                ProviderBase siblingProvider = Catalog.providerFor(entry);
                // A sibling without a provider is taken as it is
                if (siblingProvider == null) {
                    output2 = entry;
                    break;
                }
                int limitB = siblingProvider.getConnectionLimit();
                Integer usageC = providerUsage.get(siblingProvider.config.id);
                // A sibling is measured against the counts of related outputs only; picking it
                // does not add to those counts.
                if (limitB > (usageC != null ? usageC : 0)) {
                    output2 = entry;
                    break;
                }
            }
            if (output2 != null) {
                // The chosen sibling is moved to the front before it is returned.
                StreamSwitcher.moveToFront(output2, false, false, 6);
                return output2;
            }
        }
        // The message ends in usage and limit, such as " [2/2]". The null return gives the caller
        // no stream to play.
        DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.i121) + " [" + currentUsage + "/" + limit + "]", null);
        return null;
    }
}
