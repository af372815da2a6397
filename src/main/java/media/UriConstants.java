package media;

import android.net.Uri;

/** Fixed picture addresses: DEFAULT stands for no picture. */
public final class UriConstants {
    public static final Uri DEFAULT = Uri.EMPTY;

    private UriConstants() {
    }
}
