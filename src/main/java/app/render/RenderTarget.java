package app.render;

import android.view.SurfaceView;

import java.lang.ref.WeakReference;

/**
 * A surface a picture is drawn on: provider gives the picture's (width, height, ...) or null, and
 * DelayedTask sizes the surface's buffer to it. The primary surface is used, else the fallback.
 */
public final class RenderTarget {
    public Z4.a_2 provider;
    public SurfaceView primarySurface;
    public SurfaceView fallbackSurface;

    /** Sizes the surface, if it is still there, to the picture's width and height. */
    public static final class DelayedTask implements Runnable {
        public final WeakReference<SurfaceView> surface;
        public final RenderTarget target;
        public final N4.g size;

        public DelayedTask(WeakReference<SurfaceView> surface, RenderTarget target, N4.g size) {
            this.surface = surface;
            this.target = target;
            this.size = size;
        }

        @Override
        public void run() {
            SurfaceView view = surface != null ? surface.get() : null;
            if (view == null || !(size.j instanceof Number) || !(size.k instanceof Number)) {
                return;
            }
            int width = ((Number) size.j).intValue();
            int height = ((Number) size.k).intValue();
            if (width > 0 && height > 0) {
                view.getHolder().setFixedSize(width, height);
            }
        }
    }
}
