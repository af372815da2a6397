package core;

/** An application that runs registered callbacks when the system asks it to trim memory. */
public interface TrimCallbackOwner {
    void addTrimCallback(Runnable runnable);
}
