package com.soldavex.msm2.compose.schedule.details

import androidx.compose.runtime.Composable

@Composable
internal fun Msm2ShiftDetailsDefaultContent() {
    // Renders shift details with every input left null, so it shows the default content.
    Msm2ShiftDetails(model = null, detailsModel = null, isReadOnly = null)
}
