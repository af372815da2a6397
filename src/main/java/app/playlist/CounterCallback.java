/*
 * Counts channels into a shared SparseIntArray: each call to b adds one to the entry keyed by the
 * channel's channelNumber, so visiting a channel list builds a tally per number.
 */
package app.playlist;

import android.util.SparseIntArray;

import kotlin.Unit;


import app.guide.Channel;

public final class CounterCallback implements Z4.l_2 {
    // Variant selector; every variant counts channels per provider id.
    public final int kind;
    public final SparseIntArray counts;

    public CounterCallback(SparseIntArray sparseIntArray, int i) {
        this.kind = i;
        this.counts = sparseIntArray;
    }

    @Override
    public final Object b(Object obj) {
        Channel channel = (Channel) obj;
        int providerId = channel.channelNumber;
        SparseIntArray sparseIntArray = this.counts;
        // A missing key reads as 0, so the first channel with a given number stores 1.
        sparseIntArray.put(providerId, sparseIntArray.get(providerId, 0) + 1);
        return Unit.INSTANCE;
    }
}
