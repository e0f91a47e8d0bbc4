package app.common;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * TLS settings for plain HttpsURLConnection downloads; chains are checked by TrustAllCertificates,
 * which hands them to the platform default trust manager.
 */
public class SslUtils {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // Each call builds a new context and factory.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllCertificates()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Checked setup errors become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        // The platform default verifier; nothing custom is added here.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
