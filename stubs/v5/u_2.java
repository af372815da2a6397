// Stand-in for okhttp3.Request (obfuscated as v5.u_2): URL, method and body of one request.
package v5;

public class u_2 {
    public final String url;
    public final String method;
    public final byte[] body;

    public u_2(a_2 builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
    }

    /** Stand-in for Request.Builder. */
    public static class a_2 {
        String url;
        String method = "GET";
        byte[] body;

        public a_2(String url) {
            this.url = url;
        }

        /** Sets the method and its body (null for none). */
        public a_2 b(String method, byte[] body) {
            this.method = method;
            this.body = body;
            return this;
        }
    }
}
