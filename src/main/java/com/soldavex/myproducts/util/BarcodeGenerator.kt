/*
 * Renders a barcode string as an Android bitmap: ZXing's MultiFormatWriter builds a BitMatrix,
 * each module is copied into a row-major pixel array as black or white, and that array fills a new
 * bitmap.
 */
package com.soldavex.myproducts.util

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * Used to create bitmap images of upc codes
 *
 */
object BarcodeGenerator {
    fun encodeAsBitmap(upc: String, format: BarcodeFormat = BarcodeFormat.UPC_A, width: Int, height: Int): Bitmap? {
        // If the writer rejects the content for the chosen format, it throws
        // IllegalArgumentException, and the method returns null instead.
        val bitMatrix: BitMatrix = try { MultiFormatWriter()
            .encode(upc, format, width, height, null)
        } catch (illegalArgumentException: IllegalArgumentException) { return null }

        // The bitmap must match the matrix, so its dimensions are used rather than the requested
        // width and height.
        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            // Row-major layout: pixel (x, y) is stored at y * width + x, so with width 200 the
            // pixel (3, 2) lands at index 403.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y]) BLACK else WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888)
        // The stride equals the width, so rows pack together with no gaps.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        return bitmap
    }
}
