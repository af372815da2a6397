// Stand-in for Fresco's ScalingUtils.ScaleType (renamed drawable.ScaleTypes): the scale types the app sets.
package drawable;

import android.widget.ImageView;

public final class ScaleTypes {
    private ScaleTypes() {
    }

    /** Fit-centre: the whole picture, centred, keeping its proportions. */
    public static final class Preset {
        public static final Preset INSTANCE = new Preset(ImageView.ScaleType.FIT_CENTER);
        public final ImageView.ScaleType type;

        private Preset(ImageView.ScaleType type) {
            this.type = type;
        }
    }
}
