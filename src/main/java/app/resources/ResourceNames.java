/*
 * Returns a resource id's entry name from the context's resources, "UNKNOWN" for id -1, or a
 * "?"-prefixed fallback with the id when the lookup throws.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;

import app.text.StringUtils;

// resource id to entry name lookup
@SuppressLint("LogConditional")
public final class ResourceNames {
    public static String entryName(Context context, int resourceId) {
        try { return resourceId != -1 ? context.getResources().getResourceEntryName(resourceId) : "UNKNOWN"; }
        catch (Exception e) { return StringUtils.concat("?", resourceId); }
    }
}
