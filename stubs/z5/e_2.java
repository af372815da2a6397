// Stand-in for okhttp3.internal.connection.RealCall (obfuscated as z5.e_2): makes the request over
// HttpURLConnection.
package z5;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import javax.net.ssl.HttpsURLConnection;

public class e_2 {
    private final v5.s_2 client;
    private final v5.u_2 request;

    public e_2(v5.s_2 client, v5.u_2 request) {
        this.client = client;
        this.request = request;
    }

    /** execute: sends the request and returns the answer with its body still open. */
    public v5.w_2 f() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
        if (c instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) c;
            if (client.n != null) {
                https.setSSLSocketFactory(client.n);
            }
            if (client.r != null) {
                https.setHostnameVerifier(client.r);
            }
        }
        c.setRequestMethod(request.method);
        if (request.body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.body);
            }
        }
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        B1.p_2 body = in == null || "HEAD".equals(request.method) ? null : new B1.p_2(in, c.getContentType());
        return new v5.w_2(code, c.getResponseMessage(), body);
    }
}
