package com.soldavex.core.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/***
 * A CircleCropBorderTransformation class that we use to build a circularly cropped Bitmap with a border.
 */
class CircleCropBorderTransformation(
    private val borderSize: Float = 0f,
    private val borderColor: Int = Color.WHITE
) : Transformation {

    /**
     * The key includes the border size and colour, so each border setting is cached apart.
     */
    override val cacheKey: String = "${javaClass.name}-$borderSize,$borderColor"

    /**
     * A method to transform the input Bitmap
     * @param input A Bitmap that we will process
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val diameter = min(input.width, input.height)
        val radius = diameter / 2f

        val output =
            Bitmap.createBitmap(diameter, diameter, input.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        // The opaque circle comes first so that SRC_IN below keeps bitmap pixels only inside it.
        canvas.drawCircle(radius, radius, radius, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Centres the input on the square. A 200x100 input gives radius 50 and left -50, so only
        // its middle 100 columns land on the output.
        canvas.drawBitmap(
            input, radius - input.width / 2f, radius - input.height / 2f, paint
        )

        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderSize
            // A stroke straddles its path, so drawing half a width inside the edge keeps the whole
            // border inside the output.
            canvas.drawCircle(radius, radius, radius - (borderSize / 2), this)
        }

        return output
    }

    override fun equals(other: Any?): Boolean = other is CircleCropBorderTransformation

    override fun hashCode(): Int = javaClass.hashCode()

}
