// Stand-in for androidx.core.graphics.TypefaceCompat (obfuscated as E.e_2): typefaces from font
// provider results.
package E;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

public class e_2 {
    /** The implementation in use. */
    public static final e_2 a = new e_2();

    /** createFromFontInfo: the typeface of the first font, or null when it cannot be opened. */
    public Typeface b(Context context, J.k_2[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].a, "r", null)) {
            if (pfd == null) {
                return null;
            }
            Typeface typeface = new Typeface.Builder(pfd.getFileDescriptor()).build();
            return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Stand-in for TypefaceCompat.ResourcesCallbackAdapter: passes a font on to its callback. */
    public static class a_2 {
        /** The callback, or null. */
        public D.g.e_2 g;
    }
}
