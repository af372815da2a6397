package app.provider;

public final class TrackSelector {
}
