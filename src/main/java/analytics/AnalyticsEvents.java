package analytics;

/** The events the app reports (Analytics.logEvent), by kind. */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public enum Event {
        settings_change,
        player,
        menu,
        chromecast,
        premium_required,
        search_lead_to_play,
        played_for_minute
    }
}
