/*
 * Renders one row of a lazy list of nearby stores: the index picks a MergedStoreData, which is
 * drawn inside a padded DlsCard by NearbyStoreDetailContent and followed by an 8 dp spacer. Each
 * of the four user actions is logged under one shared tag and then routed to one of the
 * constructor's callbacks. The enable and disable callbacks are factories that return an action or
 * null, so a null result makes the tap only a log line.
 */
package com.soldavex.myschedule2.preferences.compose

import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.myschedule2.preferences.repository.MergedStoreData
import timber.log.Timber

private const val LOG_TAG = "ShiftsInOtherLocations"

class ShiftsInOtherLocationsItemContent(
    private val items: List<MergedStoreData>,
    private val openMapsAppIntent: (MergedStoreData) -> Intent?,
    private val onDisableShowMeAvailableShifts: (MergedStoreData) -> (() -> Unit)?,
    private val onEnableShowMeAvailableShifts: (MergedStoreData) -> (() -> Unit)?
)  : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items[index] throws if the index falls outside the list, so this list must match the
        // item count given to the lazy layout.
        val nearbyLocation = items[index]
        DlsCard(
            modifier = Modifier
                .padding(16.dp)
        ) {
            NearbyStoreDetailContent(
                nearbyLocation = nearbyLocation,
                onMoreClicked = { nearbyStore ->
                    Timber.tag(LOG_TAG).d("user tapped the MORE for the $nearbyStore location")
                    openMapsAppIntent(nearbyStore)
                },
                onRemoveClicked = { nearbyStore ->
                    Timber.tag(LOG_TAG).d("user tapped the REMOVE for the $nearbyStore location")
                    onDisableShowMeAvailableShifts(nearbyStore)?.invoke()
                },
                onUndoClicked = { nearbyStore ->
                    Timber.tag(LOG_TAG).d("user tapped the UNDO for the $nearbyStore location")
                    onEnableShowMeAvailableShifts(nearbyStore)?.invoke()
                },
                onToggleSwapAvailabilityClicked = { nearbyStore ->
                    Timber.tag(LOG_TAG)
                        .d("user toggled the switch for the $nearbyStore location")
                    onDisableShowMeAvailableShifts(nearbyStore)?.invoke()
                },
            )
        }

        // The spacer is emitted after the card in the same item, so every row, the last one
        // included, ends with 8 dp of space below its 16 dp card padding.
        Spacer(
            Modifier
                .height(8.dp)
        )
    }
}
