// Stand-in for libVLC's LibVLC: the library instance players are made from; it holds no native code.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
    public LibVLC(Context context, List<String> options) {
    }

    /** Releases the instance; nothing native is held, so there is nothing to free. */
    public void release() {
    }
}
