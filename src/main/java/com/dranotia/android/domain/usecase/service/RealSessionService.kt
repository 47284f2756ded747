/*
 * Keeps one ClientSession as encrypted JSON through SharedPrefUtils, passing config.token with
 * each read and write. getSession reads the stored string, decrypts it and parses it with Gson.
 * setClient and setAuthorizationFailed both read the current session, change fields, serialize it,
 * encrypt it and save it. The constructor builds the crypter from config.token and stores a
 * non-blank configured client UUID.
 */
package com.dranotia.android.domain.usecase.service

import com.google.gson.GsonBuilder
import com.dranotia.android.Client
import com.dranotia.android.domain.model.ClientSession
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.AESEncryptionCrypter
import com.dranotia.android.utils.Crypter
import com.dranotia.android.utils.SharedPrefUtils
import java.util.Date

internal class RealSessionService(
    val config: MistConfiguration
) : SessionService {

    /**
     * Built once in init from config.token, and then used both to decrypt in getSession and to
     * encrypt in the two writers.
     */
    private var crypter: Crypter? = null

    init {
        crypter = AESEncryptionCrypter(config.token)
        // Saving the configured UUID here lets getClientUUID fall back to it later under a
        // configuration that has none.
        setClientUUID(config.clientUUID)
    }

    override fun getSession(): ClientSession? {
        val sessionString = SharedPrefUtils.getSession(
            config.token
        )
        // A blank stored string means no session, so it returns null without trying to decrypt.
        if (sessionString.isBlank()) {
            return null
        }

        val decryptedString = crypter?.decrypt(sessionString)
        // A blank or null decryption result also yields null, so callers see unreadable data the
        // same as no session.
        return if (decryptedString.isNullOrBlank()) {
            null
        } else gsonDisabledHtmlEscapingInstance().fromJson(
            decryptedString,
            ClientSession::class.java
        )
    }

    override fun getClientUUID(): String? {
        // A blank configured UUID falls back to the stored one
        return config.clientUUID?.takeIf { it.isNotBlank() } ?: SharedPrefUtils.getClientUUID()
    }

    private fun setClientUUID(clientUUID: String?) {
        if (clientUUID != null && clientUUID.isNotBlank()) {
            SharedPrefUtils.setClientUUID(clientUUID)
        }
    }

    override fun setClient(client: Client) {
        // Read-modify-write: other stored fields survive, and a missing or unreadable session
        // starts from a new ClientSession.
        var currentSession: ClientSession? = getSession()
        if (currentSession == null) {
            currentSession = ClientSession()
        }
        currentSession.client = client
        currentSession.lastEnrolledAt = Date()
        currentSession.authorizationFailed = false
        currentSession.token = config.token

        // The same error is logged whether the crypter is absent or encryption returns null, and
        // nothing is saved in either case.
        crypter?.let {
            val gsonBuilder = GsonBuilder().disableHtmlEscaping()
            val stringToBeEncrypted = gsonBuilder.create()
                .toJson(currentSession)
            val encryptedString = it.encrypt(stringToBeEncrypted)
            encryptedString?.let { str ->
                SharedPrefUtils.saveSession(config.token, str)
            } ?: MistLogger.error("Unable to save client session")
        } ?: MistLogger.error("Unable to save client session")
    }

    override fun setAuthorizationFailed(status: Boolean) {
        val currentSession = getSession()
        // Unlike setClient, this never creates a session, so the flag can only be changed on one
        // that already exists.
        if (currentSession == null) {
            MistLogger.error("Can't set AuthorizationFailed status, currentSession object is null")
        } else {
            currentSession.authorizationFailed = status
            crypter?.let {
                val gsonBuilder = gsonDisabledHtmlEscapingInstance()
                val json = gsonBuilder.toJson(currentSession)
                val encryptedString = it.encrypt(json)
                encryptedString?.let { str -> SharedPrefUtils.saveSession(config.token, str) }
            }
        }
    }
}
