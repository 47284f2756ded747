/*
 * Draws one row of a lazy partner IPM list for a given index: the partner name followed by its
 * todayIpm, wtdIpm and lcwIpm values, each through IpmListBodyItem. The background alternates by
 * index parity using the theme colors, and the selected partner gets a blue outline. A click
 * reports the partner's peoplesoftId to onPartnerSelected through a remembered PartnerRowClick.
 */
package com.soldavex.core.features.ipm.ipmsReporting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.features.ipm.models.PartnerIpmDetails

class ItemsIndexedItem(val items: List<PartnerIpmDetails>, val theme: Colors, val onPartnerSelected: (String) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, it: Int) {
        val partnerDetails = items[it]
        // The 1dp border is always applied, but it is only visible for a selected partner because
        // other rows use Transparent.
        val border = BorderStroke(
            1.dp,
            if (partnerDetails.isSelected) DlsColor.interactionBlue
            else Color.Transparent
        )
        // Indexes 0, 2 and 4 get theme.secondary and indexes 1 and 3 get theme.background, so row
        // 3 gets the background color.
        val evenItemBackgroundColor =
            if (it % 2 == 0) theme.secondary
            else theme.background

        // Keyed on the callback and this row's details, so the same click object is reused across
        // recompositions until either one changes.
        val clickAction = remember(onPartnerSelected, partnerDetails) {
            PartnerRowClick(onPartnerSelected, partnerDetails)
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .hebClickable(onClick = clickAction)
            .background(evenItemBackgroundColor)
            .height(40.dp)
            .border(border),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {
            IpmListBodyItem(partnerDetails.partnerName, true)
            IpmListBodyItem(partnerDetails.todayIpm, false)
            IpmListBodyItem(partnerDetails.wtdIpm, false)
            IpmListBodyItem(partnerDetails.lcwIpm, false)
        }
    }

}
