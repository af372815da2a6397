// Stand-in for okhttp3.Response (obfuscated as v5.w_2): status and body of one answer.
package v5;

public class w_2 {
    /** Status message. */
    public final String l;
    /** Status code. */
    public final int m;
    /** Body, or null when there is none. */
    public final B1.p_2 p;

    public w_2(int code, String message, B1.p_2 body) {
        this.m = code;
        this.l = message;
        this.p = body;
    }

    /** isSuccessful: a 2xx code. */
    public boolean b() {
        return m >= 200 && m < 300;
    }
}
