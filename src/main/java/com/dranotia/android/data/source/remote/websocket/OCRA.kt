/*
 * Runs a two-way HMAC-SHA256 challenge-response check during the handshake.
 * isAuthenticatedFromClientSide rebuilds the response expected from the server and compares it
 * with rs. Only on a match does it compute the client's own response and store it in
 * payload.mrc.rc. generateOCRA lays out a hex message, and hmacDigest decodes it from hex before
 * signing. The only state that changes is the payload passed in.
 */
package com.dranotia.android.data.source.remote.websocket

import android.util.Base64
import com.dranotia.android.data.model.OCRAAuthorizationPayload
import com.dranotia.android.data.model.request.Entity
import com.dranotia.android.data.model.request.OCRARequest
import com.dranotia.android.data.model.request.SessionInformationRequest
import com.dranotia.android.utils.Utility.bytesToHexLC
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * One-way Challenge Response Authentication
 */
internal object OCRA {

    // local constants
    private const val MAC_ALGORITHM: String = "HmacSHA256"
    private const val OCRA_PADDING: String = "010000000"
    /**
     * Gives lowercase hex of at least two digits, for the counter, the padding bytes and the
     * timestamp.
     */
    private const val FORMAT_KEY: String = "%02x"
    private const val EVEN_LENGTH_MSG: String = "Must have an even length"

    /**
     *
     * @param payload for OCRA two way auth
     * @return boolean for client side auth
     */
    fun isAuthenticatedFromClientSide(payload: OCRAAuthorizationPayload): Boolean {
        // These fields are overwritten before the check, so they change even when authentication
        // fails.
        payload.mrc.rs = payload.helloAuthResponse.rs.toString()
        payload.mrc.qs = payload.helloAuthResponse.qs.toString()

        // A secret whose length halved is at least 32 (64 or more characters) is used as given. A
        // shorter one, such as "abc" (3 / 2 = 1), is replaced by its 64-character SHA-256 hex
        // digest.
        val clientSecret =
                if (payload.clientSecret.length / 2 >= 32) {
                    payload.clientSecret
                } else {
                    HandshakeUtils.getSHA256Hash(payload.clientSecret)
                }

        // Expected server response: qc is the first question, qs the second, and the session hash
        // is built with entity SERVER.
        var response =
                generateOCRA(
                        OCRARequest(
                                clientSecret,
                                payload.counter,
                                payload.mrc.qc,
                                payload.mrc.qs,
                                sessionInformation =
                                        HandshakeUtils.getSHA256Hash(
                                                HandshakeUtils.getSVersion2(
                                                        SessionInformationRequest(
                                                                id = payload.id,
                                                                cipherSuite = payload.cipherSuite,
                                                                serverCertificate =
                                                                        payload.serverCertificate,
                                                                entity = Entity.SERVER.value
                                                        )
                                                )
                                        ),
                                timeStamp = payload.helloAuthResponse.datetimeNs
                        )
                )
        // Base64.DEFAULT ends its output with a newline, which trim removes before the comparison.
        response = response?.trim()

        if (payload.mrc.rs.equals(response, ignoreCase = true)) {
            // Client response: same secret, counter and timestamp, but qs and qc swap places and
            // the session hash uses entity CLIENT.
            response =
                    generateOCRA(
                            OCRARequest(
                                    clientSecret,
                                    payload.counter,
                                    payload.mrc.qs,
                                    payload.mrc.qc,
                                    sessionInformation =
                                            HandshakeUtils.getSHA256Hash(
                                                    HandshakeUtils.getSVersion2(
                                                            SessionInformationRequest(
                                                                    id = payload.id,
                                                                    cipherSuite =
                                                                            payload.cipherSuite,
                                                                    serverCertificate =
                                                                            payload
                                                                                    .serverCertificate,
                                                                    entity = Entity.CLIENT.value
                                                            )
                                                    )
                                            ),
                                    timeStamp = payload.helloAuthResponse.datetimeNs
                            )
                    )
            payload.mrc.rc = response?.replace(" ", "").toString()
            return true
        }
        return false
    }

    /**
     *
     * @param ocraRequest defining parameters for ocra authorizer
     * @return the ocra response value
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun generateOCRA(ocraRequest: OCRARequest): String? {
        // With counter 5 this gives "05", and the next line makes it "01000000005".
        var mCounter = String.format(FORMAT_KEY, ocraRequest.counter)
        mCounter = OCRA_PADDING + mCounter

        val length = mCounter.length

        var ocra = mCounter
        // Each question arrives as Base64 (flag 0 is DEFAULT) and is appended as hex text via
        // bytesToHexLC.
        ocra += Base64.decode(ocraRequest.question1, 0).bytesToHexLC()
        ocra += Base64.decode(ocraRequest.question2, 0).bytesToHexLC()

        // Hex length halved is the question byte count. With two 32-byte questions it is 64, so
        // the loop appends 128 - 64 = 64 zero bytes. Blocks of 128 bytes or more are neither
        // padded nor cut.
        val tempLength = (ocra.length - length) / 2
        if (tempLength < 128) {
            (128 - tempLength downTo 1).forEach { ocra += String.format(FORMAT_KEY, 0) }
        }

        // Password and session hash are appended as given and must already be hex text, since
        // hmacDigest decodes the whole message from hex.
        ocra += ocraRequest.password
        ocra += ocraRequest.sessionInformation
        ocra += String.format(FORMAT_KEY, ocraRequest.timeStamp)

        return hmacDigest(ocra, ocraRequest.key)
    }

    /**
     *
     * @param msg the message
     * @param keyString the key to use when generating the hash
     * @return a hash string
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun hmacDigest(msg: String, keyString: String): String {
        val key = decodeHex(keyString)
        val secret = SecretKeySpec(key, MAC_ALGORITHM)
        val mac = Mac.getInstance(MAC_ALGORITHM)
        mac.init(secret)

        val hex = decodeHex(msg)
        val digest: ByteArray = mac.doFinal(hex)

        // A 32-byte HMAC-SHA256 digest becomes 44 Base64 characters plus a newline under DEFAULT.
        return android.util.Base64.encodeToString(digest, android.util.Base64.DEFAULT)
    }

    /**
     *
     * @param hex a hex-string
     * @return a byte array
     */
    @Throws(IllegalArgumentException::class, IllegalArgumentException::class)
    private fun decodeHex(hex: String): ByteArray {

        // Odd-length input fails here with IllegalArgumentException; a non-hex pair fails in
        // toInt(16) with NumberFormatException.
        require(hex.length % 2 == 0) { EVEN_LENGTH_MSG }
        // Each two-character pair is parsed as a value from 0 to 255 and narrowed to a byte, so
        // "ff" becomes 255 and then -1.
        return hex.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }
}
