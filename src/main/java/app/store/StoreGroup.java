package app.store;

/**
 * The groups of stored entries. perProfile groups are kept once per profile (and once for
 * the default profile); the others exist once.
 */
public enum StoreGroup {
    Profiles(false),
    LastWatched(true),
    LastWatchedCh(true),
    Watched(true),
    ManWLater(true),
    LastSearch(true),
    LastInput(true),
    Location(false),
    EpgIcons(false),
    TimedBits(false),
    NextWNotify(true),
    NextWSwitch(true),
    StudioMem(true);

    public static final T4.a_2<StoreGroup> entries = new T4.a_2<>(values());

    /** Kept once per profile. */
    public final boolean allowInjections;

    StoreGroup(boolean allowInjections) {
        this.allowInjections = allowInjections;
    }

    /** This group's entry for the current profile, or null. */
    public final StoreEntry entry() {
        return Analytics.find(this, null);
    }
}
