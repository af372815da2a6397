package app.cast;

public final class CastStateHandler {
}
