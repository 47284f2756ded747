/*
 * Supplies the cipher suites offered to okhttp and turns a suite name back into its numeric code.
 * Both functions cover the same five suites, so a suite added to getCipherSuites also needs a
 * branch in getCipher.
 */
package com.dranotia.android.data.source.remote.websocket

import okhttp3.CipherSuite

/**
 * Provides allowed cipher suites for okhttp
 */
internal object MistSSLCipherSuite {

    /**
     * Cipher suites allowed by `okhttp`
     */
    internal fun getCipherSuites(): Array<CipherSuite> {
        return arrayOf(
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA
        )
    }

    internal fun getCipher(cipherString: String?): Int {
        return when (cipherString) {
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256" -> 0xC02B
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384" -> 0xC02C
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256" -> 0xC02F
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384" -> 0xC030
            "TLS_RSA_WITH_AES_128_CBC_SHA" -> 0x002F
            else -> {
                // A null or unlisted name reaches this branch and throws, so callers should only
                // pass names of suites from getCipherSuites.
                throw Exception(String.format("Unsupported SSL Ciper Suite %s", cipherString))
            }
        }
    }
}
