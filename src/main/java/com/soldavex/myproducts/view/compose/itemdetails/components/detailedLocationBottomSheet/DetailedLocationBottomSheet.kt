/*
 * Shows an item's detailed location inside a bottom sheet. DetailedLocationBottomSheet picks its
 * content from the sheet state. When the state is Visible, it reads psaInformation and hands its
 * fields to the children in order: a title row with a close button, a WebView that renders the svg
 * markup, a location type and capacity row, the description and ShelfInformation. In any other
 * state it draws only a tiny empty column. The title and map are ColumnScope extensions because
 * they use weight to share the column's height, and configureMapViewSettings prepares the WebView
 * before any markup is loaded.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components.detailedLocationBottomSheet

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myproducts.models.myproductsitemdetails.ItemDetailsBottomSheetState
import com.soldavex.myproducts.view.compose.itemdetails.components.UseCaseAnnotatedStrings
import com.soldavex.myproducts.view.compose.itemdetails.components.detailedLocationBottomSheet.components.ShelfInformation

@Composable
fun DetailedLocationBottomSheet(sheetState: ItemDetailsBottomSheetState?, closeSheet: (() -> Unit)?) {
    val theme = composeSystemThemeColors

    // A null state and every state other than Visible fall through to the else branch.
    when(sheetState) {
        is ItemDetailsBottomSheetState.Visible -> {
            val psaDetails = sheetState.psaInformation

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(theme.background),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null closeSheet is replaced by a no-op lambda, so the X button always has a
                // handler but then does nothing when tapped.
                DetailedLocationTitle(closeSheet ?: {})
                ItemLocationMap(psaDetails.svg)
                LocationTypeAndCapacity(
                    locationType = psaDetails.primaryOrSecondaryText,
                    capacity = psaDetails.capacity
                )
                ProductDescription(psaDetails.description)
                ShelfInformation(
                    aisle = psaDetails.aisle,
                    section = psaDetails.section,
                    shelf = psaDetails.shelf,
                    side = psaDetails.side,
                    depth = psaDetails.depth,
                    facings = psaDetails.facings,
                    height = psaDetails.height,
                )
            }
        }
        else -> {
            // The placeholder is a fixed 10 by 10 dp column with no children.
            Column(
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // don't do anything, show the user nothing.
            }
        }
    }
}

/**
 * Uses weight .1f in the parent column, while the map uses .5f. Compose measures the unweighted
 * rows first, then splits the leftover height 1:5, so the title gets one sixth and the map five
 * sixths.
 */
@Composable
fun ColumnScope.DetailedLocationTitle(xButtonOnClick: () -> Unit) {
    val theme = composeSystemThemeColors

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(.1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The 0.2/0.6/0.2 weights centre the title between the buttons. For a 300 dp row that
        // gives 60 dp, 180 dp and 60 dp, and the empty right Box balances the X button on the
        // left.
        Box(
            modifier = Modifier.weight(.2f),
            contentAlignment = Alignment.CenterStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_dls_x_button),
                contentDescription = "X button to close bottom sheet",
                modifier = Modifier.hebClickable(onClick = xButtonOnClick),
                colorFilter = ColorFilter.tint(theme.primaryVariant)
            )
        }

        Box(
            modifier = Modifier
                .weight(.6f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Detailed Location",
                style = dlsBody(),
                textAlign = TextAlign.Center
            )
        }

        Box(
            modifier = Modifier
                .weight(.2f),
            contentAlignment = Alignment.CenterStart
        ) {
        }
    }
}

/**
 * Takes the svg string as markup for an embedded WebView and lets it fill half of the weighted
 * column height.
 */
@Composable
fun ColumnScope.ItemLocationMap(svg: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(.5f, fill = true),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The factory runs only when the WebView is created, and there is no update block, so the
        // markup is loaded once per view instance.
        AndroidView(factory = { context ->
            WebView(context).apply {
                // Configure WebView settings
                configureMapViewSettings(settings)

                // Set WebViewClient to handle page navigation
                webViewClient = object : WebViewClient() {}

                // Load SVG data
                loadDataWithBaseURL(null, svg, "text/html", "UTF-8", null)
            }
        })
    }
}

/**
 * Configures the xml view settings for displaying the psa map.
 */
private fun configureMapViewSettings(settings: WebSettings) {
    // Overview mode together with the wide viewport fits the content to the view's width. Built-in
    // zoom allows pinch zooming, and displayZoomControls set to false hides the on-screen zoom
    // buttons.
    with(settings) {
        builtInZoomControls = true
        displayZoomControls = false
        loadWithOverviewMode = true
        useWideViewPort = true
        javaScriptEnabled = true
        domStorageEnabled = true
    }
}

/**
 * SpaceBetween places the location type at the start of the row and the capacity text at the end.
 * UseCaseAnnotatedStrings.getBoldedField builds the capacity text from the "Capacity: " label and
 * the value.
 */
@Composable
fun LocationTypeAndCapacity(locationType: String, capacity: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = locationType,
            style = dlsBodyBold()
        )

        Text(
            text = UseCaseAnnotatedStrings.getBoldedField(
                "Capacity: ",
                capacity
            )
        )
    }
}

/**
 * Shows the description as one start-aligned line of sub-caption text spanning the full width.
 */
@Composable
fun ProductDescription(productDescription: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = productDescription,
            style = dlsSubCaption()
        )
    }
}

/**
 * Passing null sends the preview into the else branch, so it shows only the empty 10 dp
 * placeholder.
 */
@Preview
@Composable
fun BottomSheetPreview() {
    MaterialTheme {
        DetailedLocationBottomSheet(null, {})
    }
}
