// Stand-in for materialiconlib's MaterialIconView: an ImageView showing a round placeholder in the
// icon colour in place of the icon font glyph (setIcon takes the glyph's index).
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    private final GradientDrawable placeholder = new GradientDrawable();

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setSize(size, size);
        placeholder.setColor(Color.BLACK);
    }

    /** Shows the placeholder; the glyph index itself is not drawn. */
    public void setIcon(int icon) {
        setImageDrawable(placeholder);
        invalidate();
    }

    public void setColor(int color) {
        placeholder.setColor(color);
        invalidate();
    }
}
