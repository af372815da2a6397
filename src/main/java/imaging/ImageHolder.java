package imaging;

import android.graphics.Bitmap;

/** Shows a bitmap; source tells where it came from. */
public interface ImageHolder {
    void setBitmap(Bitmap bitmap, int source);
}
