/*
 * Bundles one load of shift data with its settings, lane assignments and any fatal or non-fatal
 * error.
 */
package com.soldavex.msm2.models

import com.soldavex.msm2.models.shiftsResponse.ShiftData
import com.soldavex.msm2.models.shiftsettings.Settings

class ShiftDataPackage(
        val shifts: List<ShiftData>?,
        val settings: Settings,
        val laneAssignments: List<LaneAssignment>?,
        val fataError: Throwable? = null,
        val nonFatalError: Throwable? = null)
