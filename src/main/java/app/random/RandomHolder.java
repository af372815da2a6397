package app.random;

import java.util.Random;

/**
 * The per-thread java.util.Random behind ThreadLocalRandom (Kotlin's FallbackThreadLocalRandom storage under the
 * app's name): each thread gets its own Random on first use.
 */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
