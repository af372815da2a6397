// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo (obfuscated as J.k_2): one font
// a font provider returned.
package J;

import android.net.Uri;

public final class k_2 {
    /** The font file's URI. */
    public final Uri a;
    /** The provider's result code; 0 is OK. */
    public final int e;

    public k_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
