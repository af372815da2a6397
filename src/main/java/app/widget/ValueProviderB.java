package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables for the app's views (one shared instance). */
public final class ValueProviderB {
    private static final ValueProviderB INSTANCE = new ValueProviderB();

    private ValueProviderB() {
    }

    public static ValueProviderB get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
