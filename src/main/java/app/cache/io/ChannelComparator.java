package app.cache.io;

import java.util.Comparator;

import app.guide.Channel;

/**
 * Orders chosen by kind. Kind 11 orders channels by the provider they came from
 * (Channel.channelNumber), then by their place in that provider's list.
 */
public final class ChannelComparator implements Comparator<Object> {
    public final int kind;

    public ChannelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Channel first = (Channel) a;
        Channel second = (Channel) b;
        int byProvider = Integer.compare(first.channelNumber, second.channelNumber);
        return byProvider != 0 ? byProvider : Integer.compare(first.sortIndex, second.sortIndex);
    }
}
