// Stand-in for kotlin.internal.PlatformImplementationsKt (obfuscated as U4.b_2): a is the platform implementations object.
package U4;

public final class b_2 {
    public static final W4.a_2 a = new W4.a_2();

    private b_2() {
    }
}
