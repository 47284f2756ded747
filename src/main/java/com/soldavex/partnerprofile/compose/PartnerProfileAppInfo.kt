/*
 * Builds a fixed two-entry menu and draws it as a padded, vertically scrolling column of MenuRow
 * items, each followed by a one-dp divider. Each entry pairs a string-resource label with a
 * navigation destination id, and clickListener is passed unchanged to every row.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.MenuData

@Composable
fun PartnerProfileAppInfo(
    modifier: Modifier = Modifier,
    clickListener: (Int) -> Unit
) {
    // The list is rebuilt on every recomposition, and its labels come from stringResource, which
    // only works inside a composable, so they follow the current configuration.
    val menuList: MutableList<MenuData> = mutableListOf()
    menuList.add(
        MenuData(
            null,
            stringResource(R.string.partnerprofile_versionanddetails_label),
            R.id.fragment_partnerprofile_versionanddetails_destination
        )
    )
    // The order of the adds sets the order on screen: version and details first, release notes
    // second.
    menuList.add(
        MenuData(
            null,
            stringResource(R.string.partnerprofile_releasenotes_label),
            R.id.fragment_partnerprofile_releasenotes_destination
        )
    )
    Column(
        modifier = modifier
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Generate the items using the data class list item
        menuList.forEach { item ->
            MenuRow(menu = item, clickListener = clickListener)
            // A divider follows every item, including the last, so the list ends with a line.
            Divider(color = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_100), thickness = 1.dp)
        }
    }
}
