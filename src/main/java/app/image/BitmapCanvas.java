package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A bitmap of the given size and a canvas drawing on it. */
public final class BitmapCanvas {
    public final Bitmap bitmap;
    public final Canvas canvas;

    public BitmapCanvas(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    public final void fill(int color) {
        this.bitmap.eraseColor(color);
    }
}
