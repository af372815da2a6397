// Stand-in for Fresco's GenericDraweeHierarchy (renamed drawee.ViewHierarchy): the layers of a drawee view; only
// the scale layer of the actual picture is used.
package drawee;

import android.widget.ImageView;

import drawable.ScaleDrawable;

public final class ViewHierarchy {
    private final ScaleDrawable actual;

    public ViewHierarchy(ImageView view) {
        this.actual = new ScaleDrawable(view);
    }

    public ScaleDrawable actualScaleDrawable() {
        return actual;
    }
}
