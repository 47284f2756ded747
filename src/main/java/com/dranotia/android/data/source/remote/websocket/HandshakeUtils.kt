/*
 * Builds the strings used by the websocket handshake: a fixed-layout session description, a
 * SHA-256 hex digest, and a random challenge. OCRA hashes getSVersion2 output with getSHA256Hash
 * to get its session information. The only shared state is one SecureRandom, reused by every
 * getChallenge call.
 */
package com.dranotia.android.data.source.remote.websocket

import com.google.common.hash.Hashing
import com.dranotia.android.data.model.request.SessionInformationRequest
import com.dranotia.android.utils.Utility.bytesToHexLC
import java.security.SecureRandom
import kotlin.text.Charsets

/**
 * Helpers for the websocket handshake
 */
internal object HandshakeUtils {

    // possible characters of a generated challenge
    private const val ALPHA_NUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXZY0123456789"

    // random source for generated challenges
    private val random = SecureRandom()

    /**
     * Creates the SVersion2
     * @param sessionInformationRequest
     * @return session information string
     */
    fun getSVersion2(sessionInformationRequest: SessionInformationRequest): String {
        // A null encoding gives an empty Cert field instead of an error, so the string is still
        // produced.
        val certificate = sessionInformationRequest.serverCertificate.encoded?.bytesToHexLC() ?: ""

        // Field order, spacing and the START/END markers must stay exactly as written, because
        // OCRA hashes this text and any change alters every response computed from it.
        return "START, Version ${sessionInformationRequest.version}, " +
            "ID ${sessionInformationRequest.id}, " +
            "Model ${sessionInformationRequest.model}, " +
            "Firmware ${sessionInformationRequest.firmware}, " +
            "Suite ${sessionInformationRequest.suite}, " +
            "Cert $certificate, " +
            "CipherSuite ${sessionInformationRequest.cipherSuite}, " +
            "Entity ${sessionInformationRequest.entity}, " +
            "END"
    }

    /**
     * Provides a SHA256 hash string of the given string
     * @param string to hash
     * @return SHA256 hash string
     */
    fun getSHA256Hash(string: String) = Hashing.sha256().hashString(string, Charsets.UTF_8).toString()

    /**
     * @return A generated challenge
     */
    fun getChallenge(): String {
        // generate a random 43 character challenge
        // append a trailing equal sign
        return (1..43).map {
            ALPHA_NUMERIC[random.nextInt(ALPHA_NUMERIC.length)]
        }.joinToString("") + "="
    }
}
