/*
 * Renders a shelf-location panel as one row holding two columns of label/value pairs with a thin
 * vertical divider between them. ShelfInformation sends the aisle fields to AisleColumn and the
 * facing fields to FacingColumn, and LabelAndField draws each pair. Weights 0.4, 0.2 and 0.4 split
 * the row's width among the left column, the divider and the right column.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components.detailedLocationBottomSheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor

@Composable
fun ShelfInformation(
    aisle: String,
    section: String,
    shelf: String,
    side: String,
    depth: String,
    facings: String,
    height: String,
    ) {
    // IntrinsicSize.Max sizes the row to its tallest child, the four-pair left column, so
    // fillMaxHeight on the divider and FacingColumn has a finite height to fill.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            AisleColumn(aisle, side, section, shelf)
            Divider(
                modifier = Modifier
                    .weight(0.2F, fill = false)
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(
                        horizontal = 0.dp,
                        vertical = 16.dp,
                    )
                    .background(DlsColor.Black)
            )
            FacingColumn(facings, depth, height)
        }
    )
}

/**
 * The RowScope receiver is what makes Modifier.weight available here. This column shows the fields
 * in the order aisle, side, section, shelf, which differs from ShelfInformation's parameter order.
 */
@Composable
fun RowScope.AisleColumn(aisle: String, side: String, section: String, shelf: String) {
    Column(
        modifier = Modifier.weight(0.4F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            LabelAndField("Aisle:", aisle)
            LabelAndField("Side:", side)
            LabelAndField("Section:", section)
            LabelAndField("Shelf:", shelf)
        }
    )
}

/**
 * Unlike AisleColumn, this column fills the row's height, so it stretches to match the four-pair
 * column on its left.
 */
@Composable
fun RowScope.FacingColumn(facings: String, depth: String, height: String) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(0.4F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            LabelAndField("Facings:", facings)
            LabelAndField("Depth:", depth)
            LabelAndField("Height:", height)
        }
    )
}

@Composable
fun LabelAndField(label: String, field: String) {
    // The Box stacks both texts in one full-width cell, with the label aligned to the start edge
    // and the value to the end edge.
    Box(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Text(text = label, modifier = Modifier.align(Alignment.CenterStart), style = dlsBody())
            Text(text = field, modifier = Modifier.align(Alignment.CenterEnd), style = dlsBodyBold())
        },
    )
    // The spacer follows every pair, including the last one, so each column ends with a 16dp gap.
    Spacer(modifier = Modifier.height(16.dp))
}
@Preview
@Composable
fun ShelfInfoPreview() {
    MaterialTheme {
        // The arguments are positional, so "Mains" is the section and "R" is the side. The left
        // column therefore displays 121, R, Mains, 2B from top to bottom.
        ShelfInformation("121", "Mains", "2B", "R", "11", "3", "18")
    }
}
