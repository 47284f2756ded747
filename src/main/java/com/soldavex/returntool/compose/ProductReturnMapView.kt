package com.soldavex.returntool.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ProductReturnMapView(sequenceMap: Bitmap) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Only written here, never read for drawing; the image position comes from offset.
    var totalPan by remember { mutableStateOf(Offset.Zero) } // Store the total pan offset

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only allow scrolling if the image is zoomed in
                if (scale > 1f) {
                    // Accumulate the vertical scroll into the total pan
                    totalPan = Offset(totalPan.x, totalPan.y + available.y)

                    // Shift the image vertically by the scrolled amount
                    offset = Offset(offset.x, offset.y + available.y)

                    // Consuming the whole delta, including x, stops the parent from scrolling
                    // while zoomed, though only y moves the image.
                    return available // Allow scrolling to move the image
                }
                return Offset.Zero // Prevent scrolling when zoomed out
            }
        }
    }

    // Rebuilt on every recomposition, which happens on each gesture frame because scale and offset
    // are state.
    val sequenceMapImage: Painter = BitmapPainter(sequenceMap.asImageBitmap())

    Image(
        painter = sequenceMapImage,
        contentDescription = null,
        modifier = Modifier
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale *= zoom
                    // Example: at scale 2.5 a pinch of zoom 1.5 gives 3.75, clamped to 3.
                    scale = scale.coerceIn(0.5f, 3f) // Allow shrinking below base and cap max zoom

                    // Reset the offset when back at the base scale
                    offset = if (scale == 1f) {
                        Offset.Zero
                    } else {
                        offset + pan
                    }
                }
            }
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y
            )
            .nestedScroll(nestedScrollConnection)
    )
}
