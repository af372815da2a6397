// Stand-in for androidx.core.content.res.ResourcesCompat (obfuscated as D.g): font loading.
package D;

import android.content.Context;
import android.graphics.Typeface;

public final class g {
    /** getFont: the font resource as a typeface. */
    public static Typeface b(Context context, int fontResId) {
        return context.getResources().getFont(fontResId);
    }

    /** Stand-in for ResourcesCompat.FontCallback. */
    public abstract static class e_2 {
        /** onFontRetrieved. */
        public abstract void c(Typeface typeface);
    }
}
