package tasks;

/** Hears the outcome of launching the receiver application. */
public interface ResultListener {
    void launchApplication(PlaylistSource result);
}
