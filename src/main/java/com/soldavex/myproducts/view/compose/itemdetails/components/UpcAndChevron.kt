/*
 * Shows a centred row with the UPC label in interaction-blue body text, followed by a chevron icon
 * chosen by the given ChevronStatus. A Down status draws the down chevron, and clicking it runs
 * that status's down callback. An Up status draws the up chevron and runs its up callback. Any
 * other status leaves only the text. The component keeps no state, so the caller must pass a new
 * status for the arrow to change.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myproducts.models.myproductsitemdetails.ChevronStatus

@Composable
fun UpcAndChevron(upc: String, chevronStatus: ChevronStatus) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, and the text and icon are
    // centred on both axes.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The upc is shown as given after a fixed prefix, so "12345" reads "UPC: 12345".
        Text(
            text = "UPC: $upc",
            style = dlsBody().copy(color = DlsColor.interactionBlue),
            textAlign = TextAlign.Center,
        )
        // The 5dp gap is added even when no chevron follows.
        Spacer(Modifier.width(5.dp))
        // Each branch smart-casts chevronStatus, so it can reach the callback that belongs only to
        // that subtype.
        when (chevronStatus) {
            is ChevronStatus.Down -> Image(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = "",
                modifier = Modifier.hebClickable(onClick = {
                    chevronStatus.downChevronClickCallback()
                }),
            )

            is ChevronStatus.Up ->
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_up),
                    contentDescription = "",
                    modifier = Modifier.hebClickable(onClick = {
                        chevronStatus.upChevronClickCallback()
                    }),
                )

            else -> {}
        }
    }
}
