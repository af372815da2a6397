// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig (obfuscated as l_2): its font loader (b_2) and font-provider helper (a_2).
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontsContract;

public final class l_2 {
    private l_2() {
    }

    /** FontProviderHelper: the platform's FontsContract does its work. */
    public static class a_2 {
    }

    /** FontRequestMetadataLoader: a = context, c = helper, d = lock, h = the callback waiting for the font. */
    public static final class b_2 {
        public final Context a;
        public final a_2 c;
        public final Object d = new Object();
        public EmojiCompat.i_2 h;
        private final android.provider.FontRequest request;

        public b_2(Context context, android.provider.FontRequest request, a_2 helper) {
            this.a = context.getApplicationContext();
            this.request = request;
            this.c = helper;
        }

        /** retrieveFontInfo: asks the font provider and gives its first font. */
        public J.k_2 d() throws Exception {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, request);
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContract.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return new J.k_2(fonts[0].getUri(), fonts[0].getResultCode());
        }

        /** cleanUp: the callback is let go. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
