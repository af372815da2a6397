package studio.daldefen.icon;

import android.content.Context;
import android.util.AttributeSet;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.options.ChoiceOption;

/** The app's icon view: shows one icon of the app's icon set, picked by its index. */
public class IconView extends MaterialIconView {

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** mask marks omitted arguments (attrs, style); the view is built the same either way. */
    public IconView(Context context, AttributeSet attrs, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public final void setIcon_gaSuzFI(ChoiceOption icon) {
        setIcon(icon.id);
    }
}
