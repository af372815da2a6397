package loading;

/** A media loader stage that buffers ahead: the times it has, and loading on. */
public interface ScanStage {
    long earliestTime();

    long latestTime();

    boolean seekAll(long position);

    void setPosition(long position);

    boolean isAnyActive();
}
