package diskcache;

import android.content.Context;

/** Gives the disk caches the context whose cache directory they live in. */
public final class StorageProvider {
    public final Context context;

    public StorageProvider(Context context) {
        this.context = context;
    }
}
