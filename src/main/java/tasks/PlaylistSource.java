package tasks;

/** The result of launching the receiver application. */
public final class PlaylistSource {
}
