// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated as a5.c_2): null-safe equality.
package a5;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
