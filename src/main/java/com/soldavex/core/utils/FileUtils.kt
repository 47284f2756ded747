package com.soldavex.core.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpful functions for common file operations
 */
object FileUtils {

    private const val TAG = "FileUtils"

    /**
     * Seconds precision; two files created in the same second still differ because createTempFile
     * adds a unique suffix after the prefix.
     */
    const val TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss"

    /**
     * Creates a new image file and returns the location
     * @param context the context in which to create the image
     */
    @Throws(IOException::class, SecurityException::class, IllegalArgumentException::class)
    fun createNewImageFile(context: Context): File {
        // Locale.US keeps the digits ASCII whatever the device locale, e.g. 20240131_093005.
        val timeStamp = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(Date())
        // Null when external storage is unavailable, in which case createTempFile falls back to
        // the system temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Creates a new video file and returns the location
     * @param context the context in which to create the video
     */
    @Throws(IOException::class, SecurityException::class, IllegalArgumentException::class)
    fun createNewVideoFile(context: Context): File {
        val timeStamp = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(Date())
        // Videos go to the pictures directory too, so both file kinds share one folder.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "VIDEO_${timeStamp}_",
            ".mp4",
            storageDir
        )
    }
}
