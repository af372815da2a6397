/*
 * Loads each provider in a list one after another through ChannelSync.loadProvider, with a pause
 * between loads, and appends each non-null result to a CopyOnWriteArrayList that other threads can
 * read while it grows.
 */
package app.playlist;

import app.collections.Lists;

import app.defaults.Catalog;



import app.guide.Channel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThrottledFetcher implements Z4.l_2 {
    public final ChannelSync sync;
    public final CopyOnWriteArrayList<N4.d_2<Integer, List<Channel>>> results;

    public ThrottledFetcher(ChannelSync channelSync, CopyOnWriteArrayList<N4.d_2<Integer, List<Channel>>> copyOnWriteArrayList) {
        this.sync = channelSync;
        this.results = copyOnWriteArrayList;
    }

    @Override
    public final Object b(Object obj) {
        try {
            int index = 0;
            for (Object obj2 : (List) obj) {
                int index2 = index + 1;
                // Guards against the counter wrapping negative past Integer.MAX_VALUE items.
                if (index < 0) {
                    Lists.throwCountOverflow();
                }
                Catalog.ProviderEntry providerEntry = (Catalog.ProviderEntry) obj2;
                // Every provider after the first waits a growing delay before loading.
                if (index > 0) {
                    // The wait is 1000 + index × 500 ms: index 1 waits 1500 ms and index 2 waits
                    // 2000 ms.
                    Thread.sleep((long) (((double) Integer.valueOf(1).intValue()) * 1000.0d) + ((long) (((double) index) * 0.5d * 1000.0d)));
                }
                N4.d_2<Integer, List<Channel>> loadSource = this.sync.loadProvider(providerEntry);
                // Providers that yield null are skipped.
                if (loadSource != null) {
                    this.results.add(loadSource);
                }
                index = index2;
            }
            return null;
        } catch (Throwable thrown) {
            // Any failure, including interruption during sleep, ends the loop; results already
            // added stay in the list.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
