/*
 * Adapts the details view model's address handler into a plain callback for click handlers.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftDetailsViewModel

/**
 * Bound reference: every call reaches this same view model instance.
 */
internal fun availableShiftDetailsOnAddressClicked(viewModel: AvailableShiftDetailsViewModel): () -> Unit =
    viewModel::onAddressClicked
