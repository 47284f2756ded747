/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key built once in
 * init as the SHA-256 digest of the UTF-8 bytes of the given key string. encrypt draws a fresh
 * random IV for each call, puts it before the ciphertext and Base64-encodes the result without
 * line breaks. decrypt reverses this by splitting off the first block-size bytes as the IV. Both
 * methods log any exception and return null.
 */
package com.dranotia.android.utils

import android.util.Base64
import com.dranotia.android.domain.usecase.logging.MistLogger
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AESEncryptionCrypter(
    encryptionKey: String
) : Crypter {
    private var key: ByteArray? = null
    private var secretKey: SecretKeySpec? = null

    /**
     * If either exception is caught here, secretKey stays null, so later encrypt and decrypt calls
     * fail inside their try blocks and return null.
     */
    init {
        try {
            key = encryptionKey.toByteArray(charset("UTF-8"))
            val sha = MessageDigest.getInstance("SHA-256")
            // SHA-256 always yields 32 bytes, so any key string, of any length, becomes a 256-bit
            // AES key.
            key = sha.digest(key)
            secretKey = SecretKeySpec(key, "AES")
        } catch (exc: NoSuchAlgorithmException) {
            exc.message?.let {
                MistLogger.error(message = it)
            }
        } catch (exc: UnsupportedEncodingException) {
            exc.message?.let {
                MistLogger.error(message = it)
            }
        }
    }

    override fun encrypt(stringToEncrypt: String): String? {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            // For AES the block size is 16, so each IV is 16 random bytes.
            val ivBytes = ByteArray(cipher.blockSize)
            SecureRandom().nextBytes(ivBytes)

            val iv = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            val encryptedAsBytes = cipher.doFinal(
                stringToEncrypt.toByteArray(
                    Charsets.UTF_8
                )
            )

            // The IV is prepended to the ciphertext so decrypt can read it back.
            val outArray = getCombinedArray(ivBytes, encryptedAsBytes)

            return Base64.encodeToString(outArray, Base64.NO_WRAP)

        } catch (e: Exception) {
            MistLogger.error(message = "Error while encrypting: $e")
            return null
        }
    }

    override fun decrypt(stringToDecrypt: String): String? {
        try {
            val decodedBytes = Base64.decode(stringToDecrypt, Base64.NO_WRAP)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            // For a 48-byte decoded input, bytes 0–15 become the IV and bytes 16–47 the
            // ciphertext. Input shorter than one block makes copyOfRange throw, which is caught,
            // and null is returned.
            val cipherBytes = decodedBytes.copyOfRange(cipher.blockSize, decodedBytes.size)
            val ivBytes = decodedBytes.copyOfRange(0, cipher.blockSize)
            val ivParameterSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
            val decryptedBytes = cipher.doFinal(cipherBytes)

            return String(decryptedBytes, Charsets.UTF_8)

        } catch (e: Exception) {
            MistLogger.error(message = "Error while decrypting: $e")
            return null
        }
    }

    /**
     * Joins one followed by two. For example, a 16-byte IV and 32 bytes of ciphertext give 48
     * bytes, with the IV at indices 0–15.
     */
    private fun getCombinedArray(one: ByteArray, two: ByteArray): ByteArray {
        val combined = ByteArray(one.size + two.size)

        for (i in combined.indices) {
            combined[i] = if (i < one.size) one[i] else two[i - one.size]
        }
        return combined
    }
}
