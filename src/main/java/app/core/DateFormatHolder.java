package app.core;

import java.text.SimpleDateFormat;

import app.settings.ResourceProvider;

/**
 * The day stamp the on-disk guide cache puts in its file names ("yyMMdd" in GMT, as
 * ResourceProvider(19) makes it), one formatter per thread since SimpleDateFormat is not
 * thread-safe.
 */
public final class DateFormatHolder {
    public final ThreadLocal<SimpleDateFormat> format = ThreadLocal.withInitial(() -> (SimpleDateFormat) new ResourceProvider(19).c());
}
