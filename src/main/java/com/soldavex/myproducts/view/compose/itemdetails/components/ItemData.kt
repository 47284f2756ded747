/*
 * Renders one product detail row: a fixed-size image loaded from a URL on the left, and beside it
 * optional SNAP and WIC pills above a centered price and description. ItemData is the entry point.
 * It passes the image URL to ProductImage and the other values to ProductPriceAndDesc, which draws
 * one WicAndSnapPill for each flag that is true. No state is kept; every value comes in as a
 * parameter and is shown as given.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3

@Composable
fun ItemData(
    imageUrl: String,
    price: String,
    description: String,
    isWic: Boolean,
    isSnap:Boolean
) {
    // Height IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic
    // height, so the image box and the text column are centered vertically against each other.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductImage(imageUrl)
        Spacer(Modifier.width(16.dp))
        ProductPriceAndDesc(
            price = price,
            description = description,
            isWic = isWic,
            isSnap = isSnap
        )
    }
}


@Composable
fun ProductImage(
    imageUrl: String
) {
    // The 136dp square sets the image size, whatever size the loaded picture has.
    Column(
        modifier = Modifier
            .height(136.dp)
            .width(136.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // allowHardware(false) tells Coil to decode into a software bitmap instead of a hardware
        // one, which costs more memory. FillBounds stretches the picture to fill the 136 by 136
        // box without keeping its aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .build(),
            contentDescription = "Product Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
fun ProductPriceAndDesc(
    price: String, description: String, isWic: Boolean, isSnap: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // SNAP is placed before WIC, so when both flags are true the row reads SNAP, then an
            // 8dp gap, then WIC.
            if (isSnap)
                WicAndSnapPill("SNAP")

            // This spacer is added whatever the flags are. When only isWic is true, the WIC pill
            // starts 8dp in from the left edge.
            Spacer(Modifier.width(8.dp))

            if (isWic)
                WicAndSnapPill("WIC")
        }
        Text(
            text = price,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = dlsTitle3(),
        )

        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = dlsBody()
        )
    }
}

@Composable
fun WicAndSnapPill(pillTextString: String) {
    // The style keeps everything from dlsSubCaptionBold except its color, which copy replaces. The
    // light background and its rounded 5dp corners are drawn before the padding, so they cover the
    // padded area too.
    Text(
        text = pillTextString,
        modifier = Modifier
            .background(Color(0xFFF0F9FF), shape = RoundedCornerShape(5.dp))
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        style = dlsSubCaptionBold().copy(color = Color(0xFF003D7A))
    )
}

@Composable
@Preview
fun ProductImagePreview() {
    MaterialTheme {
    }
}
