/*
 * Renders a stock section as a bold "In Stock: " heading row and a card holding a units-on-hand
 * line and a "Check Nearby Store" button. The card's text is built by
 * UseCaseAnnotatedStrings.getBoldedField from a fixed label and the caller's count string. Button
 * clicks go straight to the caller's callback, so the card itself keeps no state.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsBodyBold

@Composable
fun InStockTitle() {
    Row(
        modifier = Modifier.fillMaxWidth(), Arrangement.Start,
        Alignment.Top
    ) {
        // The 8dp start padding insets the heading from the row's left edge.
        Text(
            text = "In Stock: ", style = dlsBodyBold(),
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun InStockCard(instockField: String, nearbyStoreOnClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.Top
    ) {
        DlsCard {
            // The column centers its children horizontally, so the button sits centered.
            Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
                // The Start alignment overrides the column's centering for this line only.
                Text(
                    UseCaseAnnotatedStrings.getBoldedField("Units on hand: ", instockField),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),


                    )
                DlsButtonSecondary(
                    text = "Check Nearby Store",
                    onClick = nearbyStoreOnClick
                )
            }


        }


    }
}

@Preview
@Composable
fun InstockCardPreview() {
    // The preview passes an empty count and a click handler that does nothing.
    InStockCard(instockField = "") {

    }
}
