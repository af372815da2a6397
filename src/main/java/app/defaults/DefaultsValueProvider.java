package app.defaults;

import app.iptv.HlsStreamSource;
import app.settings.TimeFormatter;

/**
 * The update-source preferences (kinds 0 to 4 are SourceProvider's: title, choices, caption,
 * check now, Xtream source) and the built-in Astra source: 19 the chosen update channel, 20
 * whether the choice can be made, 21 when updates were last checked, 22 an HLS source (Astra).
 */
public final class DefaultsValueProvider implements Z4.l_2 {
    public final int kind;

    public DefaultsValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object arg) {
        switch (kind) {
            case 19:
                return UpdateChecker.channelPreference.getValue();
            case 20:
                return UpdateChecker.stableChannels.size() > 1 || !UpdateChecker.stableChannels.contains(UpdateChecker.channelPreference.getValue());
            case 21: {
                long seconds = UpdateChecker.checkPreference.getInt();
                return seconds > 0 ? TimeFormatter.formatShortDate(seconds * 1000L) : null;
            }
            case 22:
                return new HlsStreamSource(null);
            default:
                return new SourceProvider(kind).b(arg);
        }
    }
}
