/*
 * Supplies AbstractRandom with the object from its RandomHolder's get, cast to java.util.Random.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandom extends AbstractRandom {

    public final RandomHolder randomHolder = new RandomHolder();

    @Override
    public final Random getRandom() {
        return (Random) randomHolder.get();
    }
}
