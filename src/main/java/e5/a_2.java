// Stand-in for kotlin.random.jdk8.PlatformThreadLocalRandom (obfuscated as e5.a_2): random numbers from the
// JDK's ThreadLocalRandom. It lives in src/main/java, not stubs/, because it must extend the app's own copy of
// kotlin.random.AbstractPlatformRandom (app.random.AbstractRandom), and stubs may not name the app's classes.
package e5;

import app.random.AbstractRandom;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends AbstractRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
