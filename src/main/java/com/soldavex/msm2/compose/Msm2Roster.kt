/*
 * Renders filteredRosterEntryResults as a lazy list: one row per RosterEntry with a profile image,
 * name and department, and a divider after each. A loading flag swaps the list for a spinner. A
 * tap passes the entry to the caller's callback; this composable does not navigate itself.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.compose.schedule.row.ProfileImageView
import com.soldavex.msm2.models.MSM2RosterViewModel
import com.soldavex.msm2.models.RosterEntry

/**
 * The Roster tab: the partners of the home location's selected staff groups, by name; a tap opens
 * the partner's details.
 */
@Composable
fun Msm2Roster(viewModel: MSM2RosterViewModel, onRosterEntrySelect: (RosterEntry) -> Unit) {
    // Observed before the loading check so the subscription survives the spinner; a null list
    // becomes empty and draws no rows.
    val entries = viewModel.filteredRosterEntryResults.observeAsState().value.orEmpty()
    if (viewModel.isLoading.observeAsState().value == true) {
        LoadingAnimation()
        return
    }
    LazyColumn {
        items(entries) { entry ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .hebClickable { onRosterEntrySelect(entry) }
                    .padding(PADDINGS.paddingMedium),
                horizontalArrangement = Arrangement.spacedBy(PADDINGS.paddingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Splits on single spaces: "First Middle Last" passes First and Middle, and a
                // one-word name passes null as the second part.
                val names = entry.name.split(" ")
                ProfileImageView(names.firstOrNull(), names.getOrNull(1), entry.fullPhotoUrl)
                Column {
                    Text(entry.name, style = dlsBodyBold())
                    Text(entry.department, style = dlsSubCaption())
                }
            }
            // Placed inside the item block, so every entry, including the last, is followed by a
            // divider.
            Divider()
        }
    }
}
