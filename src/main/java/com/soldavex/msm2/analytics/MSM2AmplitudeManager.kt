/*
 * Forwards screen events to the Amplitude Ampli tracking client, tagging each event with the
 * subdepartments involved. Every send method takes a list of subdepartment names and a list of
 * numbers, converts both to arrays and passes them to the matching ampli call. Some calls also
 * pass an event-specific value first, such as an action type, report name or sort choice. The
 * class is a javax.inject singleton holding a single reference to the ampli instance. It keeps no
 * other state between calls.
 */
package com.soldavex.msm2.analytics

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.MsmAction
import com.amplitude.ampli.MsmSortApplied
import com.amplitude.ampli.ampli
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MSM2AmplitudeManager @Inject constructor() {

    /**
     * This field is set once at construction from the top-level ampli value, and every send method
     * goes through it.
     */
    private val ampliService: Ampli = ampli

    /**
     * The names and numbers lists are converted to arrays separately, in the order given. Their
     * lengths are not compared here, and an empty list becomes an empty array.
     */
    fun sendAction(
        actionType: MsmAction.MsmActionType,
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmAction(
            actionType,
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    fun sendActivityAction(
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmActivityAction(
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    fun sendTagAction(
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmTagAction(
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    fun sendHighlightAction(
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmHighlightAction(
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    fun sendShiftHide(
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmShiftHide(
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    fun sendShiftRemove(
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmShiftRemove(
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    /**
     * reportName is forwarded unchanged, ahead of the two subdepartment arrays.
     */
    fun sendReportPressed(
        reportName: String,
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmReportPressed(
            reportName,
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    fun sendRequestsPressed(
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmRequestsPressed(
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }

    /**
     * sortApplied is an MsmSortApplied.SortApplied value and is passed through unchanged as the
     * first argument.
     */
    fun sendMsmSortApplied(
        sortApplied: MsmSortApplied.SortApplied,
        subdepartmentNames: List<String>,
        subdepartmentNumbers: List<String>
    ) {
        ampliService.msmSortApplied(
            sortApplied,
            subdepartmentNames.toTypedArray(),
            subdepartmentNumbers.toTypedArray()
        )
    }
}
