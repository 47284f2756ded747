/*
 * Holds a shift's id together with its optional activity id and number.
 */
package com.soldavex.msm2.models

data class ShiftActivity(
        val shiftId: String,
        val activityId: String?,
        val activityNumber: String?
)
