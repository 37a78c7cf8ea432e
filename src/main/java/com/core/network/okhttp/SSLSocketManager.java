/*
 * Builds the TLS objects an OkHttp builder needs, once per instance. The default
 * TrustManagerFactory is loaded with the platform's system certificates, and the first
 * X509TrustManager it gives is kept. An SSLContext built over only that manager then yields the
 * socket factory. The getters return these same stored objects, so the factory and manager handed
 * to a builder match each other.
 */
package com.core.network.okhttp;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup for OkHttp builders: an SSL socket factory over the platform's trust store, its
 * trust manager and the default host name check.
 */
public class SSLSocketManager {
    private final X509TrustManager trustManager;
    private final SSLSocketFactory socketFactory;

    public SSLSocketManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            // The socket factory is built over this one manager, so without it there is nothing to
            // verify servers with, and construction stops here.
            if (found == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            trustManager = found;
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            socketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // Every checked setup failure, such as an unknown algorithm or a failed init, is
            // rethrown unchecked, so the failure surfaces wherever an instance is created.
            throw new IllegalStateException(e);
        }
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return socketFactory;
    }

    public X509TrustManager getX509TrustManager() {
        return trustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
