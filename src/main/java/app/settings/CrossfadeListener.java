/*
 * Crossfades two drawee views when an image finishes loading, so the new image replaces the old
 * one. The constructor fixes both views and one duration, and onImageSet starts both fades
 * together.
 */
package app.settings;

import app.image.ImageLoadListener;
import app.imageinfo.LoadedImageInfo;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CrossfadeListener extends ImageLoadListener {
    public final SimpleDraweeView fromView;
    public final long durationMillis;
    public final SimpleDraweeView toView;

    public CrossfadeListener(SimpleDraweeView fromView, SimpleDraweeView toView, long durationMillis) {
        this.fromView = fromView;
        this.toView = toView;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onImageSet(String id, Object imageInfo, Animatable animatable) {
        LoadedImageInfo info = (LoadedImageInfo) imageInfo;
        // Alphas are reset to 1 and 0 before animating, so each fade starts from the same state
        // even if an earlier fade was cut short.
        this.fromView.setAlpha(1.0f);
        this.toView.setAlpha(0.0f);
        this.fromView.animate().alpha(0.0f).setDuration(this.durationMillis).start();
        this.toView.animate().alpha(1.0f).setDuration(this.durationMillis).start();
    }
}
