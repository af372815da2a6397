// Stand-in for Fresco's CloseableBitmap (obfuscated as o1.b_2): an image backed by a bitmap.
package o1;

import android.graphics.Bitmap;

public abstract class b_2 extends c_2 {
    /** getUnderlyingBitmap. */
    public abstract Bitmap y();
}
