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
internal val shiftLunchesAndBreaksContent: @Composable () -> Unit = {
    ShiftLunchesAndBreaks(shift = MockScheduleData.TEST_SCHEDULE_ITEM)
}
/**
 * Keep after shiftLunchesAndBreaksContent. File-order initialization of top-level vals would
 * otherwise pass null as the Surface content.
 */
internal val shiftLunchesAndBreaksPreview: @Composable () -> Unit = {
    Surface(content = shiftLunchesAndBreaksContent)
}
