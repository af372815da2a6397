/*
 * Rewrites a stream URL for a programme that is on air now, turning an "/archive-" or "/index-"
 * file into a "/timeshift_abs-" playlist that keeps the start number and the query string; any
 * other input is returned unchanged.
 */
package app.defaults;

import app.text.StringUtils;
import app.guide.Program;
import app.text.StringExt;
import app.core.AppGlobals;

public final class TimeshiftUrlRewriter implements Z4.q_2 {
    // Turns an archive or index URL of a programme that is airing now into a timeshift URL.
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Program program = (Program) obj2;
        String str = (String) obj3;
        if (program != null) {
            long startMillis = program.getStartMillis();
            long endMillis = program.getEndMillis();
            N4.f_2 lazy2 = AppGlobals.mainHandler;
            // Current time is adjusted by AppGlobals.timeOffset, and both ends of the programme
            // count as airing.
            long currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
            if (startMillis <= currentTimeMillis && currentTimeMillis <= endMillis && str != null
                    && (StringExt.contains(str, "/archive-", false) || StringExt.contains(str, "/index-", false))) {
                // Splits the URL at the last '/' into a base path and a file name, and takes the
                // query after the first '?' (empty if there is none).
                String basePath = StringExt.substringBeforeLast(str, '/', str);
                String fileName = StringExt.substringBefore(StringExt.substringAfterLast(str, '/', str), '?');
                String query = StringExt.substringAfter(str, '?', "");
                // The start value is taken after the first '-' and cut at the next '-' and '.':
                // ".../archive-100-60.m3u8?t=1" becomes ".../timeshift_abs-100.m3u8?t=1". Without
                // a query the result ends in a bare "?".
                str = StringUtils.concat(basePath, "/timeshift_abs-",
                        StringExt.substringBefore(StringExt.substringBefore(StringExt.substringAfter(fileName, '-', fileName), '-'), '.'),
                        ".m3u8?", query);
            }
        }
        return str;
    }
}
