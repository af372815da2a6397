package app.action;

import android.content.Context;

/** Owner of the sizes DimensionProvider reads: the context whose resources hold them. */
public final class ValueProviderE {
    public final Context context;

    public ValueProviderE(Context context) {
        this.context = context;
    }
}
