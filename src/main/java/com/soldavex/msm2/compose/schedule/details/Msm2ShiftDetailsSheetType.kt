/*
 * Names the four editors the shift details sheet can show.
 */
package com.soldavex.msm2.compose.schedule.details

enum class Msm2ShiftDetailsSheetType {
    START_TIME,
    END_TIME,
    TASKS,
    VISIBILITY
}
