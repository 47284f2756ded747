/*
 * Builds the OkHttp client and handshake request used to open the websocket. Each call to
 * getClient or getWebsocketClient builds a new client by loading the environment's CA certificates
 * from raw resources into an empty in-memory key store. A trust manager derived from that store
 * feeds a TLSv1.2 SSL context, alongside a MODERN_TLS spec limited to MistSSLCipherSuite, an
 * optional proxy and a 20-second ping. The newest client is stored in okHttpClient. createRequest
 * targets the environment's websocket URL with a fixed subprotocol header.
 */
package com.dranotia.android.data.source.remote.websocket.external

import android.content.Context
import com.dranotia.android.data.source.remote.websocket.MistSSLCipherSuite
import com.dranotia.android.data.source.remote.websocket.MistWebsocketClient
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.Utility
import com.dranotia.android.utils.constant.Environment
import com.dranotia.android.utils.constant.certificates
import com.dranotia.android.utils.constant.websocketHost
import com.dranotia.android.utils.constant.websocketURL
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

internal class OkhttpWebsocketClient(val config: MistConfiguration, val environment: Environment) : MistWebsocketClient<OkHttpClient> {

    private var okHttpClient: OkHttpClient? = null
    private var clientCert: Certificate? = null
    private var httpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    /**
     * This method creates okhttp websocket client.
     *
     * @return The instance of okhttp websocket client.
     */
    fun getClient(): OkHttpClient {
        // A fresh client is built on every call and replaces the stored one. The !! throws
        // NullPointerException if the configured context reference yields null.
        return createOkHttpClient(config.context.get()!!, environment).also { okHttpClient = it }
    }

    /**
     * This method creates request to connect to Mist cloud and EP websocket stream
     *
     * @return The request object which will be used during initial handshake with Mist cloud
     */
    fun createRequest(): Request {
        return Request.Builder()
            .url(websocketURL(environment))
            .header(websocketHeaderProtocolKey, websocketHeaderProtocolValue)
            .build()
    }

    override fun getWebsocketClient(): OkHttpClient {
        return getClient()
    }

    /**
     * This method creates okhttp websocket client.
     *
     * @param context The context of android application.
     * @param environment The environment where Mist cloud is hosted.
     *
     * @return The instance of okhttp websocket client.
     */
    private fun createOkHttpClient(context: Context, environment: Environment): OkHttpClient {

        val certificates = certificates(environment)
        val cf = CertificateFactory.getInstance(certificateType)

        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // Loading with null initialises an empty store; without this step setCertificateEntry
            // throws KeyStoreException.
            load(null,null)
        }

        certificates.forEachIndexed { index, certificate ->
            context.resources.openRawResource(certificate).use {
                val ca = cf.generateCertificate(it)
                // The index suffix keeps aliases distinct, e.g. ca-0 and ca-1; a repeated alias
                // would overwrite the earlier certificate.
                keyStore.setCertificateEntry("$certificateAlias-$index", ca)
            }
        }


        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm).apply {
            init(keyStore)
        }

        // Built from this key store, the trust manager accepts only server chains rooted in the
        // loaded certificates, not the system CA set.
        val x509TrustManager = tmf.trustManagers[0] as X509TrustManager

        val sslContext = SSLContext.getInstance(protocol).apply {
            // Null key managers mean no client certificate is offered, and null randomness uses
            // the default source.
            init(null, arrayOf(x509TrustManager), null)
        }

        val sslSocketFactory = sslContext.socketFactory

        val connectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).run {
            // The cipher list narrows MODERN_TLS; if it shares no suite with the server, the TLS
            // handshake fails.
            cipherSuites(*MistSSLCipherSuite.getCipherSuites())
            build()
        }

        val proxyInfo = Utility.getProxyInfo()

        val proxy = if(Utility.isValidForProxy(websocketHost(environment), proxyInfo)) {
            Utility.getProxy(proxyInfo)
        } else {
            // A null proxy lets OkHttp fall back to its default proxy selector.
            null
        }

        return OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, x509TrustManager)
            .connectionSpecs(Collections.singletonList(connectionSpec))
            .addInterceptor(httpLoggingInterceptor)
            .proxy(proxy)
            .pingInterval(pingIntervalInSeconds, TimeUnit.SECONDS)
            .build()
    }

    private companion object {
        const val certificateType = "X.509"
        const val certificateAlias = "ca"
        const val protocol = "TLSv1.2"
        const val pingIntervalInSeconds = 20L
        private const val websocketHeaderProtocolKey = "Sec-WebSocket-Protocol"
        /**
         * Sent as the requested websocket subprotocol during the handshake.
         */
        private const val websocketHeaderProtocolValue = "mist-ep-v0"
    }
}
