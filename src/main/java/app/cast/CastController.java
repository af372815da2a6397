package app.cast;

public final class CastController {
}
