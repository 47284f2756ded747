/*
 * Reports shift events to the Ampli tracking client: viewing my shifts, offering shifts and
 * canceling offers, browsing and bidding on available shifts, canceling bids, and filtering. Each
 * method reshapes its caller's values into the generated event's properties. Integer shift IDs
 * become string arrays, minutes become fractional hours, and a single task becomes a one-element
 * array. Missing store or department strings become empty strings and are logged as errors.
 * Home-location flags come from comparisons with the pay location held by CoreAmplitudeManager.
 * That is the only state read, so the calls need no particular order.
 */
package com.soldavex.myschedule3.analytics.bottomtabs

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.AvailableShiftsScreenViewed
import com.amplitude.ampli.MyShiftsViewed
import com.amplitude.ampli.getAmpli
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.extensions.UnexpectedDataError
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ShiftsAmplitudeManager @Inject constructor(
    private val ampliService: Ampli = getAmpli(),
    private val coreAmplitudeManager: CoreAmplitudeManager
) {
    /**
     * The pay-location flag is true only when every entry in payLocations equals
     * coreAmplitudeManager.payLocation, so an empty list also gives true. Shift IDs such as [12,
     * 7] are sent as ["12", "7"].
     */
    fun sendMyShiftsDetailsViewed(
        shiftIds: List<Int>,
        hasManagerNotes: Boolean,
        payLocations: List<String>,
        isHomeDept: Boolean,
        includesEntitlement: Boolean
    ) {
        Timber.d(
            "My_Shifts_Details_Viewed"
        )
        // The generated method takes its values by position: entitlement, IDs, pay-location match,
        // manager notes, then home department. This order differs from this method's parameter
        // order.
        ampliService.myShiftsDetailsViewed(includesEntitlement, shiftIds.map { it.toString() }.toTypedArray(), payLocations.all{ it == coreAmplitudeManager.payLocation }, hasManagerNotes, isHomeDept)
    }

    fun sendMyShiftsViewed(hoursAlertState: MyShiftsViewed.HoursAlertState) {
        Timber.d(
            "My_Shifts_Viewed"
        )
        ampliService.myShiftsViewed(hoursAlertState)
    }
    /**
     * durationMinutes is divided by 60.0 so that fractions survive: 90 minutes becomes 1.5 hours,
     * where integer division would give 1.
     */
    fun sendShiftOfferedToAll(
        shiftIds: List<Int>,
        hasManagerNotes: Boolean,
        hasComments: Boolean,
        leadTimeDays: Int,
        durationMinutes: Int,
        startTime: String,
        endTime: String,
        chargeStoreNumber: String?,
        department: String?,
        subDepartment: String?,
        task: String
    ) {
        Timber.d(
            "Shift_Offered_To_All"
        )
        // Charge store, department and sub-department are never sent as null. The elvis operator
        // evaluates its right side only when the left is null, so the also block logs an
        // UnexpectedDataError through Timber and an empty string is sent in that value's place.
        ampliService.shiftOfferedToAll(
            shiftChargeStoreNumber = chargeStoreNumber ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) },
            shiftDurationHours = (durationMinutes / 60.0),
            shiftEndTime = endTime,
            shiftId = shiftIds.map { it.toString() }.toTypedArray(),
            shiftLeadTimeInDays = leadTimeDays,
            shiftStartTime = startTime,
            shiftTasks = arrayOf(task),
            shiftDepartment = department ?: "".also{ Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))},
            shiftHasCommentsToPartnerAndManager = hasComments,
            shiftHasManagerNotes = hasManagerNotes,
            subDepartment = subDepartment ?: "".also{ Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))},
        )
    }

    /**
     * Uses the same conversions and null handling as sendShiftOfferedToAll. Here hasManagerNotes
     * may itself be null and passes through unchanged, and the comments flag is always sent as
     * null because this method takes no comments argument.
     */
    fun sendShiftOfferCanceled(
        shiftIds: List<Int>,
        hasManagerNotes: Boolean?,
        leadTimeDays: Int,
        durationMinutes: Int,
        startTime: String,
        endTime: String,
        chargeStoreNumber: String?,
        department: String?,
        subDepartment: String?,
        task: String
    ) {
        Timber.d(
            "Shift_Offer_Canceled"
        )
        ampliService.shiftOfferCanceled(
            shiftChargeStoreNumber = chargeStoreNumber ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) },
            shiftDurationHours = (durationMinutes / 60.0),
            shiftEndTime = endTime,
            shiftId = shiftIds.map { it.toString() }.toTypedArray(),
            shiftLeadTimeInDays = leadTimeDays,
            shiftStartTime = startTime,
            shiftTasks = arrayOf(task),
            shiftDepartment = department ?: "".also{ Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))},
            shiftHasCommentsToPartnerAndManager = null,
            shiftHasManagerNotes = hasManagerNotes,
            subDepartment = subDepartment ?: "".also{ Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))},
        )
    }

    /**
     * Unlike the offer events, chargeDeptNumber goes to shiftDepartment as it is, so a null
     * department stays null. The single string ID is wrapped in a one-element array instead of
     * being converted from integers.
     */
    fun sendAvailableShiftDetailsViewed(
        availableShiftId: String,
        chargeStoreNumber: String,
        chargeDeptNumber: String?,
        shiftInHomeStore: Boolean,
        shiftInHomeDept: Boolean,
        task: String,
        hasManagerComments: Boolean,
        hasPartnerComments: Boolean,
        leadTimeDays: Int,
        shiftDuration: Double,
        startTime: String,
        endTime: String,
        locationDistance: Double
    ) {
        ampliService.availableShiftDetailsViewed(
            shiftChargeStoreNumber = chargeStoreNumber,
            shiftDurationHours = shiftDuration,
            shiftEndTime = endTime,
            shiftId = arrayOf(availableShiftId),
            shiftInHomeStore = shiftInHomeStore,
            shiftLeadTimeInDays = leadTimeDays,
            shiftLocationDistance = locationDistance,
            shiftStartTime = startTime,
            shiftTasks = arrayOf(task),
            shiftDepartment = chargeDeptNumber,
            shiftHasCommentsToPartner = hasPartnerComments,
            shiftHasManagerNotes = hasManagerComments
        )
    }

    /**
     * activeFilterCount is reported under the event's filtersActive property.
     */
    fun sendAvailableShiftsScreenViewed(
        availableShiftCount: Int,
        source: AvailableShiftsScreenViewed.Source,
        activeFilterCount: Int
    ) {
        ampliService.availableShiftsScreenViewed(
            availableShiftCount = availableShiftCount,
            filtersActive = activeFilterCount,
            source = source
        )
    }

    /**
     * Uses the same property mapping as sendAvailableShiftDetailsViewed, plus
     * scheduledOvertimeHours, which is sent as shiftSchedOvertimeHours on the bid-pressed event.
     */
    fun sendBidOnAvailableShiftPressed(
        availableShiftId: String,
        scheduledOvertimeHours: Double,
        chargeStoreNumber: String,
        chargeDeptNumber: String?,
        shiftInHomeStore: Boolean,
        shiftInHomeDept: Boolean,
        task: String,
        hasManagerComments: Boolean,
        hasPartnerComments: Boolean,
        leadTimeDays: Int,
        shiftDuration: Double,
        startTime: String,
        endTime: String,
        locationDistance: Double
    ) {
        ampliService.bidOnShiftPressed(
            shiftSchedOvertimeHours = scheduledOvertimeHours,
            shiftChargeStoreNumber = chargeStoreNumber,
            shiftDurationHours = shiftDuration,
            shiftEndTime = endTime,
            shiftHasManagerNotes = hasManagerComments,
            shiftId = arrayOf(availableShiftId),
            shiftInHomeStore = shiftInHomeStore,
            shiftLeadTimeInDays = leadTimeDays,
            shiftLocationDistance = locationDistance,
            shiftStartTime = startTime,
            shiftTasks = arrayOf(task),
            shiftDepartment = chargeDeptNumber,
            shiftHasCommentsToPartner = hasPartnerComments
        )
    }

    fun sendBidOnAvailableShiftRequestSent(
        availableShiftId: String,
        scheduledOvertimeHours: Double,
        chargeStoreNumber: String,
        chargeDeptNumber: String?,
        shiftInHomeStore: Boolean,
        shiftInHomeDept: Boolean,
        task: String,
        hasManagerComments: Boolean,
        hasPartnerComments: Boolean,
        leadTimeDays: Int,
        shiftDuration: Double,
        startTime: String,
        endTime: String,
        locationDistance: Double
    ) {
        // This request-sent event names its properties differently from the bid-pressed event: the
        // task array goes to shiftTask and the overtime goes to schedOvertimeHours. Edits must
        // therefore follow each generated signature separately.
        ampliService.bidRequestSent(
            shiftChargeStoreNumber = chargeStoreNumber,
            shiftDurationHours = shiftDuration,
            shiftEndTime = endTime,
            shiftHasManagerNotes = hasManagerComments,
            shiftId = arrayOf(availableShiftId),
            shiftInHomeStore = shiftInHomeStore,
            shiftLeadTimeInDays = leadTimeDays,
            shiftLocationDistance = locationDistance,
            shiftStartTime = startTime,
            shiftTask = arrayOf(task),
            schedOvertimeHours = scheduledOvertimeHours,
            shiftDepartment = chargeDeptNumber,
            shiftHasCommentsToPartner = hasPartnerComments,
        )
    }

    /**
     * Takes properties that are already in event shape and forwards them, computing only the
     * home-store flag. The length check guards the substring call, so any store number shorter
     * than seven characters counts as not in the home store. For "0123456", characters 1 to 5 are
     * "12345", which must equal payLocation exactly.
     */
    fun sendBidRequestCanceled(
        shiftChargeStoreNumber: String,
        shiftDuration: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftLeadTimeInDays: Int,
        shiftLocationDistance: Double,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        schedOvertimeHours: Double? = null,
        shiftDepartment: String? = null,
        shiftHasCommentsToPartnerAndManager: Boolean? = null,
        shiftHasManagerNotes: Boolean? = null,
        shiftIsHomeDept: Boolean? = null
    ) {
        // Characters 1..5 of the charge store number are compared with the user's pay location
        val isHomeStore =  shiftChargeStoreNumber.length >= 7 && shiftChargeStoreNumber.substring(1,6) == coreAmplitudeManager.payLocation
        // The caller's shiftHasCommentsToPartnerAndManager is sent as shiftHasCommentsToPartner.
        // The nullable optional properties pass through, so a null stays null.
        ampliService.bidRequestCanceled(
            shiftChargeStoreNumber = shiftChargeStoreNumber,
            shiftDurationHours = shiftDuration,
            shiftEndTime = shiftEndTime,
            shiftId = shiftId,
            shiftInHomeStore = isHomeStore,
            shiftLeadTimeInDays = shiftLeadTimeInDays,
            shiftLocationDistance = shiftLocationDistance,
            shiftStartTime = shiftStartTime,
            shiftTasks = shiftTasks,
            schedOvertimeHours = schedOvertimeHours,
            shiftDepartment = shiftDepartment,
            shiftHasCommentsToPartner = shiftHasCommentsToPartnerAndManager,
            shiftHasManagerNotes = shiftHasManagerNotes,
            shiftIsHomeDept = shiftIsHomeDept
        )
    }

    fun availableShiftsShortcutPressed() {
        ampliService.availableShiftsShortcutPressed()
    }

    fun sendAvailableShiftsSearchApplied() {
        ampliService.availableShiftsSearchApplied()
    }

    fun sendShareSchedulePressed() {
        ampliService.shareSchedulePressed()
    }

    fun sendAvailableShiftsFilterViewed(availableShiftCount: Int, activeFilterCount: Int) {
        ampliService.availableShiftFilterViewOpened(availableShiftCount, activeFilterCount)
    }

    /**
     * The selected days and selected tasks arrive as Array<Any> and are forwarded unchanged to the
     * filter-applied event, together with the total task count.
     */
    fun sendAvailableShiftsFilterApplied(onlyHomeStore: Boolean, onlyInsideAvailability: Boolean, selectedDays: Array<Any>, selectedTasks: Array<Any>, totalTaskCount: Int) {
        ampliService.availableShiftFilterApplied(onlyHomeStore, onlyInsideAvailability, selectedDays, selectedTasks, totalTaskCount)
    }
}
