package app.cast;

public final class CastManager {
}
