package app.action;

import kotlin.Unit;
import app.core.AppGlobals;

/**
 * Runs next after a delay on the main thread, unless the runner's activity finishes first. With
 * background set, next runs off the main thread after the delay.
 */
public final class DelayedTask implements Z4.a_2 {
    public final TaskRunner runner;
    public final long delayMs;
    public final Object tag;
    public final Z4.a_2 next;
    public final boolean background;
    public final boolean skipWhenFinishing;

    public DelayedTask(TaskRunner runner, long delayMs, Object tag, Z4.a_2 next, boolean background, boolean skipWhenFinishing) {
        this.runner = runner;
        this.delayMs = delayMs;
        this.tag = tag;
        this.next = next;
        this.background = background;
        this.skipWhenFinishing = skipWhenFinishing;
    }

    @Override
    public final Object c() {
        AppGlobals.postDelayed(delayMs, () -> {
            if (skipWhenFinishing && runner.activity.isFinishing()) {
                return null;
            }
            if (background) {
                AppGlobals.post(next);
                return null;
            }
            return next.c();
        });
        return Unit.INSTANCE;
    }
}
