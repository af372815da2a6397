// Stand-in for Fresco's BaseControllerListener (named app.image.ImageLoadListener in the code): a
// drawee controller listener whose callbacks do nothing unless overridden.
package app.image;

import android.graphics.drawable.Animatable;

public class ImageLoadListener {
    /** onFinalImageSet: the final image of the request is shown. */
    public void onImageSet(String id, Object imageInfo, Animatable animatable) {
    }
}
