/*
 * Builds one TLS context in three steps (trust, optional client keys, then the context itself) and
 * returns its socket factory together with the X509 trust manager it uses. Any failure in these
 * steps is rethrown as an IllegalStateException that carries the cause.
 */
package com.mivotec.common.network.weather.http;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS socket factory for the OkHttp clients. Without certificates the platform's trust
 * store decides; given certificates are trusted instead, and a BKS file supplies a client key.
 */
public class HttpsSSL {

    /**
     * Both fields are set together, at the end of a setup that succeeds.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams params = new SSLParams();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null or empty array initialises the factory with a null key store, which selects
            // the platform's default trust store.
            if (certificates != null && certificates.length > 0) {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                int index = 0;
                for (InputStream in : certificates) {
                    Certificate cert = cf.generateCertificate(in);
                    // Aliases are running indexes: three certificates are stored as 0, 1 and 2.
                    trustStore.setCertificateEntry(Integer.toString(index++), cert);
                    // Each stream passed in is closed here once its certificate is read.
                    in.close();
                }
                tmf.init(trustStore);
            } else {
                tmf.init((KeyStore) null);
            }
            KeyManager[] keyManagers = null;
            // Client keys need both the file and the password, and the one password opens the
            // store and unlocks its keys. Otherwise keyManagers stays null and init falls back to
            // the provider defaults.
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is the one installed in the context and also the
            // one returned.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
        } catch (Exception e) {
            throw new IllegalStateException("TLS setup failed", e);
        }
        return params;
    }
}
