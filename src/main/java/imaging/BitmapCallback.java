package imaging;

import android.graphics.Bitmap;

/** Receives a loaded bitmap; implementations take it through one of the two calls. */
public interface BitmapCallback {
    default void applyBitmap(Bitmap bitmap) {
    }

    default void attachBitmap(Bitmap bitmap) {
    }
}
