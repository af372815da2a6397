// Stand-in for a drawable-loading helper (obfuscated as B0.a_2, like ContextCompat.getDrawable).
package B0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    /** The drawable resource for the context's theme. */
    public static Drawable e(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
