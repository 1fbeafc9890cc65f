/*
 * The companion lazily builds one default X509 trust manager and one shared factory around an
 * SSLContext initialised with it. trustManager and sslSocketFactory hand out that pair, so a
 * client can be given both together. Each createSocket overload delegates to the context's factory
 * and passes the result through compat. Cipher suite queries go straight to the delegate.
 */
package com.xiaomi.fitness.net

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Socket factory over the platform's trust store that turns on every TLS version the socket supports
 * (older systems leave TLS 1.2 off by default).
 */
class TLSCompatSocketFactory private constructor(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    companion object {
        private val trust: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore initialises the factory from the platform's default trust store.
            factory.init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory returns no X509 trust manager.
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /**
         * Kotlin's lazy is synchronized by default, so one instance is shared across threads; the
         * first call also builds the trust manager.
         */
        private val factory: TLSCompatSocketFactory by lazy {
            val context = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // leaves the choice of random source to the default.
            context.init(null, arrayOf(trust), null)
            TLSCompatSocketFactory(context.socketFactory)
        }

        @JvmStatic
        fun trustManager(): X509TrustManager = trust

        @JvmStatic
        fun sslSocketFactory(): SSLSocketFactory = factory
    }

    private fun Socket.compat(): Socket = apply {
        // If supported is ["SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2"], enabled becomes the last
        // three. A socket that is not an SSLSocket is returned unchanged.
        if (this is SSLSocket) enabledProtocols = supportedProtocols.filter { it.startsWith("TLS") }.toTypedArray()
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose).compat()

    override fun createSocket(host: String?, port: Int): Socket = delegate.createSocket(host, port).compat()

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).compat()

    override fun createSocket(host: InetAddress?, port: Int): Socket = delegate.createSocket(host, port).compat()

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).compat()
}
