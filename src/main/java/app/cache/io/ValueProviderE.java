package app.cache.io;

import java.util.Comparator;

import app.guide.Channel;

/**
 * Orders chosen by kind. Kind 12 orders channels by the provider they came from
 * (Channel.channelNumber), then by name, so the guide load handles one provider's channels
 * together.
 */
public final class ValueProviderE implements Comparator<Object> {
    public final int kind;

    public ValueProviderE(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            default: {
                Channel first = (Channel) a;
                Channel second = (Channel) b;
                int byProvider = Integer.compare(first.channelNumber, second.channelNumber);
                return byProvider != 0 ? byProvider : first.name.compareTo(second.name);
            }
        }
    }
}
