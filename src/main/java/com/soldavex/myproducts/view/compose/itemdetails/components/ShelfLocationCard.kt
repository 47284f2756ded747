/*
 * Shows a product's shelf locations on the item details screen as a horizontal row of small
 * clickable cards. ShelfLocationList turns a LocationInformation into cards. For None it shows one
 * placeholder card built from LocationCardItem.getEmpty() with a no-op click, and for a list it
 * shows one card per entry whose click reports that entry's index to the caller. ShelfLocationCard
 * lays out one LocationCardItem as a header, a description, a PSA line and a capacity row ending
 * in a map icon.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.dlscard.DlsCardType
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.myproducts.R
import com.soldavex.myproducts.models.myproductsitemdetails.LocationCardItem
import com.soldavex.myproducts.models.myproductsitemdetails.LocationInformation

/**
 * Renders one card, and the whole DlsCard surface is the click target, so onClick fires for a tap
 * anywhere on it.
 */
@Composable
fun ShelfLocationCard(
    onClick: () -> Unit,
    locationInformation: LocationCardItem,
) {
    DlsCard(
        type = DlsCardType.SMALL,
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            Text(
                text = locationInformation.primaryOrSecondaryLocationText,
                style = dlsBodyBold(),
            )

            // Description
            Text(
                text = locationInformation.description,
                style = dlsSubCaption(),
            )

            // Separates the header and description from the PSA and capacity fields below them.
            Spacer(modifier = Modifier.height(16.dp))

            // PSA
            Text(
                text = UseCaseAnnotatedStrings.getBoldedField(
                    label = "PSA: ",
                    fieldToBeBolded = locationInformation.psaText,
                ),
            )

            // Capacity / Map
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The label and the value are passed separately to getBoldedField, so the label
                // text stays fixed and only the item's capacity changes.
                Text(
                    text = UseCaseAnnotatedStrings.getBoldedField(
                        label = "Capacity: ",
                        fieldToBeBolded = locationInformation.capacity,
                    ),
                )

                // Adds a fixed 100 dp gap between the capacity text and the map icon, on top of
                // the space that SpaceBetween spreads between them.
                Spacer(modifier = Modifier.width(100.dp))

                Image(
                    painter = painterResource(id = R.drawable.ic_my_products_map),
                    contentDescription = "PartnerNet",
                )
            }
        }
    }
}

/**
 * onClick receives the position of the tapped card in locationInformation.list, so tapping the
 * third card calls onClick(2).
 */
@Composable
fun ShelfLocationList(
    locationInformation: LocationInformation,
    onClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        when (locationInformation) {
            is LocationInformation.None -> {
                // The placeholder keeps the row from rendering empty, and its click does nothing,
                // so the caller's onClick is never invoked with an index that has no entry.
                item {
                    ShelfLocationCard(
                        onClick = {},
                        locationInformation = LocationCardItem.getEmpty(),
                    )
                }
            }
            is LocationInformation.LocationInformationList -> itemsIndexed(locationInformation.list) { index, item ->
                ShelfLocationCard(
                    onClick = { onClick(index) },
                    locationInformation = item,
                )
            }
        }
    }
}

/**
 * Wraps an empty card in MaterialTheme so it can be rendered on its own, outside the screen.
 */
@Composable
fun ShelfLocationPreview() {
    MaterialTheme {
        ShelfLocationCard(
            onClick = {},
            locationInformation = LocationCardItem.getEmpty(),
        )
    }
}
