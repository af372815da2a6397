// Stand-in for Fresco's ScaleTypeDrawable (renamed drawable.ScaleDrawable): holds the scale type of a drawee's
// picture; updateBounds applies it to the view that shows the picture.
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ScaleDrawable extends Drawable {
    private final ImageView view;
    public ScaleTypes.Preset scaleType;
    public Object scaleState;

    public ScaleDrawable(ImageView view) {
        this.view = view;
    }

    public void updateBounds() {
        if (scaleType != null) {
            view.setScaleType(scaleType.type);
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
