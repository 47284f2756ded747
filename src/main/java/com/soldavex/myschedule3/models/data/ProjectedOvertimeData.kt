/*
 * Holds an overtime duration string paired with an overtime URL.
 */
package com.soldavex.myschedule3.models.data

data class ProjectedOvertimeData(
    val duration: String,
    val overtimeUrl: String
)
