// Stand-in for Fresco's BitmapUtil: the bytes a bitmap's pixels take.
package com.facebook.imageutils;

import android.graphics.Bitmap;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static int getSizeInBytes(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }
}
