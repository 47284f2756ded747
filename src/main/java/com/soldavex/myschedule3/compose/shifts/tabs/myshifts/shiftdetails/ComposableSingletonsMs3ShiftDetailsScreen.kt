package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.soldavex.myschedule3.models.mockdata.MockScheduleData

/**
 * Composable singletons: reused preview instances.
 *
 * These are stored as singleton properties so the same lambda instance is used
 * across recompositions.
 */
internal val ms3ShiftDetailsCardPreview: @Composable () -> Unit = {
    Ms3ShiftDetailsCard(
        day = "Mon",
        date = "10/24",
        shift = MockScheduleData.TEST_SCHEDULE_ITEM,
        onClick = { },
    )
}
/**
 * Must stay below ms3ShiftDetailsCardPreview. Top-level vals initialize in file order, so moving
 * this above it would hand Surface a null content lambda.
 */
internal val ms3ShiftDetailsScreenPreview: @Composable () -> Unit = {
    Surface(content = ms3ShiftDetailsCardPreview)
}
