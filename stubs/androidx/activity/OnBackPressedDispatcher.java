// Stand-in for androidx.activity.OnBackPressedDispatcher: b() handles a back press with the owner's fallback.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** onBackPressed. */
    public void b() {
        fallback.run();
    }
}
