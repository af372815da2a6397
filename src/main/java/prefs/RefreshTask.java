package prefs;

import app.store.Analytics;

/**
 * Small jobs run by kind. Kind 0 is the memory-trim callback: it empties the in-memory copy of
 * the stored values (they are read from the store again on next use).
 */
public final class RefreshTask implements Runnable {
    public final int kind;

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Analytics.cache.evictAll();
                break;
            default:
                break;
        }
    }
}
