package app.playback;

/** The player screen's tracker of the provider: sends the provider its pending message. */
public interface IvTracker {
    void sendMessage();
}
