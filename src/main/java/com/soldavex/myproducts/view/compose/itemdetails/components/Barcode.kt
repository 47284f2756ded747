/*
 * Renders a barcode bitmap in a centred row of full width and 100 dp height, only when two
 * conditions both hold.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.soldavex.myproducts.models.myproductsitemdetails.ChevronStatus

/**
 * Shows the item's barcode image while the chevron is open.
 *
 * @param chevronStatus: it is the status if the chevron is open or close
 */
@Composable
fun Barcode(chevronStatus: ChevronStatus, bitmap: Bitmap?) {
    // Any other ChevronStatus emits nothing, so no space is taken for the barcode.
    if (chevronStatus is ChevronStatus.Up) {
        // A null bitmap also emits nothing, even while the chevron is Up.
        bitmap?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // FillBounds scales each axis on its own to fill the row, ignoring aspect ratio;
                // for example, a 400 by 50 bitmap is stretched to the full row width and the full
                // 100 dp height.
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "bitmap of barcode",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
