// Stand-in for okhttp3.OkHttpClient (obfuscated as v5.s_2): the TLS settings its calls use.
package v5;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class s_2 {
    /** Socket factory for https, or null for the platform default. */
    public final SSLSocketFactory n;
    /** Trust manager that goes with n. */
    public final X509TrustManager o;
    /** Host name verifier for https, or null for the platform default. */
    public final HostnameVerifier r;

    public s_2(a_2 builder) {
        this.n = builder.n;
        this.o = builder.o;
        this.r = builder.r;
    }

    /** Stand-in for OkHttpClient.Builder. */
    public static class a_2 {
        public SSLSocketFactory n;
        public X509TrustManager o;
        public HostnameVerifier r;
        /** Connect, read and write timeouts in ms (0: none). */
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        /** Certificate chain cleaner, made by D5.k_2.b from the trust manager. */
        public X509TrustManager t;
    }
}
