package app.dialogs;

public final class PlaybackController {
}
