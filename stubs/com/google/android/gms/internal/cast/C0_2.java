// Stand-in for the Cast SDK's flag store (obfuscated as internal.cast.C0_2): a takes the flag a
// bundle holds under a key.
package com.google.android.gms.internal.cast;

import android.os.Bundle;

public final class C0_2 {
    private C0_2() {
    }

    /** Nothing is cast here, so no flag is ever consulted and none is kept. */
    public static void a(String key, Bundle bundle) {
    }
}
