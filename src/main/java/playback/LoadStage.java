package playback;

/** The cast media load the tracker waits for. */
public final class LoadStage {
}
