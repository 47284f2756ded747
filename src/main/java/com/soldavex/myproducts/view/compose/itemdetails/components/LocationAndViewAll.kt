/*
 * Lays out one full-width row with 16 dp of side padding. The location text sits on the left and,
 * pushed to the far end by SpaceBetween, a bold link calls viewAllCallback.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.myproducts.models.myproductsitemdetails.LocationInformation

/**
 * The number of shelf locations of the item and, when it has any, a "View All" link to the full
 * list.
 */
@Composable
fun LocationAndViewAll(locationInformation: LocationInformation, viewAllCallback: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text comes from getLocation for every variant, so its wording is decided there.
        Text(text = UseCaseAnnotatedStrings.getLocation(locationInformation))
        // Only the LocationInformationList variant gets the link; any other LocationInformation
        // shows the text alone.
        if (locationInformation is LocationInformation.LocationInformationList) {
            Text(
                text = "View All",
                style = dlsBodyBold(),
                modifier = Modifier.clickable(onClick = viewAllCallback),
            )
        }
    }
}
