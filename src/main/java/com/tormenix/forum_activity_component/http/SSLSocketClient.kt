/*
 * Supplies the TLS pieces that ApiClient installs on its OkHttp client. These are a socket factory
 * from an SSLContext initialised with the platform's default X509 trust manager, the default HTTPS
 * hostname verifier, and that same trust manager for OkHttp's builder.
 */
package com.tormenix.forum_activity_component.http

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLSocketClient {

    /**
     * 获取信任管理器
     **/
    private fun getTrustManager(): Array<TrustManager> {
        return arrayOf(IGNORE_SSL_TRUST_MANAGER_X509)
    }

    /**
     * This is a getter, so each read builds a fresh SSLContext; any init failure is rethrown
     * wrapped in a RuntimeException.
     */
    val sslSocketFactory: SSLSocketFactory
        get() {
            try {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, getTrustManager(), SecureRandom())
                return sslContext.socketFactory
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

    val hostnameVerifier: HostnameVerifier
        get() = HttpsURLConnection.getDefaultHostnameVerifier()

    // 系统默认的证书校验
    val IGNORE_SSL_TRUST_MANAGER_X509: X509TrustManager = run {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // Keeps the first X509TrustManager, and first() throws if there is none. sslSocketFactory
        // is a getter, so it reads this field only after object init, and the same instance
        // reaches OkHttp beside the factory.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
