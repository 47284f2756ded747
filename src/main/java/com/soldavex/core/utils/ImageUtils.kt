package com.soldavex.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URL

/**
 * Utility class for various bitmap manipulations.
 */
object ImageUtils {

    /**
     * Converts a url to a bitmap
     */
    fun bitmapFromUrl(mediaUrl: String?): Bitmap? {
        return try {
            // Null or empty input returns null without touching the network.
            if (mediaUrl.isNullOrEmpty()) {
                null
            } else {
                // Opens a blocking network connection, so callers must be off the main thread; the
                // stream is not closed here.
                val stream = URL(mediaUrl).openStream()
                // decodeStream returns null for data that is not a decodable image.
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            null
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Converts a [ByteArray] to a [Bitmap].
     * @param byteArray the [ByteArray] to convert
     * @return the converted [Bitmap]
     */
    fun byteArrayToBitmap(byteArray: ByteArray): Bitmap {
        val stream = ByteArrayInputStream(byteArray)
        // Declared non-null, but decodeStream yields null for undecodable bytes, which fails at
        // the call site.
        return BitmapFactory.decodeStream(stream)
    }
}
