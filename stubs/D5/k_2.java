// Stand-in for okhttp3.internal.platform.Platform (obfuscated as D5.k_2): the TLS helpers the app
// calls.
package D5;

import javax.net.ssl.X509TrustManager;

public class k_2 {
    /** The platform in use. */
    public static final k_2 a = new k_2();

    /** buildCertificateChainCleaner: chains are checked against the given trust manager. */
    public X509TrustManager b(X509TrustManager trustManager) {
        return trustManager;
    }
}
