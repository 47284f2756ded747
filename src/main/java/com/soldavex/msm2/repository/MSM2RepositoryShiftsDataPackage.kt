/*
 * Launches up to three requests concurrently in the receiver scope and hands each Deferred back
 * through a Ref holder rather than as a return value. The shifts request is always started;
 * settings only when exactly one staff group is given; lane assignments only when, in addition,
 * date is today. A holder that is not assigned keeps whatever it held before the call.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.LaneAssignmentResponse
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts the shifts request; settings and (for today) lane assignments are only
 * requested when exactly one staff group is selected.
 */
internal fun CoroutineScope.fetchShiftsData(
    shiftsJob: Ref.ObjectRef<Deferred<NetworkResult<ShiftsResponse>>>,
    staffGroups: List<StaffGroup>,
    settingsJob: Ref.ObjectRef<Deferred<NetworkResult<Settings>>?>,
    date: LocalDate,
    laneAssignmentsJob: Ref.ObjectRef<Deferred<NetworkResult<LaneAssignmentResponse>>?>,
    repository: MSM2Repository,
    storeLocationId: String,
    apiDateString: String
) {
    shiftsJob.element = async { repository.getShiftsData(storeLocationId, staffGroups, apiDateString) }
    if (staffGroups.size == 1) {
        settingsJob.element =
            async { repository.getShiftsSetting(storeLocationId, staffGroups.first().id) }
        // The today check uses date, while apiDateString is passed only to the shifts request.
        if (DateAndTimeMathUtil.isToday(date)) {
            laneAssignmentsJob.element =
                async { repository.getLaneAssignments(storeLocationId, staffGroups.first().id) }
        }
    }
}
