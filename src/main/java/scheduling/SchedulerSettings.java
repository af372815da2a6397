package scheduling;

/** Upload timing per priority. */
public abstract class SchedulerSettings {
    /** Device conditions an upload can wait for. */
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
