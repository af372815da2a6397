/*
 * Holds a constant list of the HTTP status codes 401, 402, 403, 404 and 511.
 */
package app.iptv;

import java.util.List;

public final class RetryableHttpCodes {

  public static final List<Integer> retryCodes = O4.i_2.g(new Integer[]{401, 402, 403, 404, 511});
}
