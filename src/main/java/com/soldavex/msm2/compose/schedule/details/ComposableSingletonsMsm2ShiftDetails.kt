package com.soldavex.msm2.compose.schedule.details

import androidx.compose.runtime.Composable

@Composable
internal fun Msm2ShiftDetailsDefaultContent() {
    // Renders shift details with every optional input left null, so it shows the default content
    // with no padding, banking update or shared label.
    Msm2ShiftDetails(paddingModifier = null, updatedFromBanking = null, sharedScheduleGeneralLabel = null)
}
