package media;

import android.graphics.Bitmap;

/** The media item shown in the cast notification, with its loaded artwork. */
public final class PlaylistSource {
    public Bitmap bitmap;
}
