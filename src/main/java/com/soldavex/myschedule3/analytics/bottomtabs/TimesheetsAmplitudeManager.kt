/*
 * Sends timesheet, entitlement and punch analytics events to the Ampli client, with one public
 * method per event, and each method hands its arguments to the matching Ampli call. The Ampli
 * instance defaults to the global ampli object but can be injected in its place. A few methods
 * work out extra fields first: the details event gets its week, lead time and punch total from
 * UseCaseGetTimesheetsData. The review and request-sent events stamp the current weekday from the
 * device clock. No state is kept beyond the injected dependencies, so the methods can be called in
 * any order.
 */
package com.soldavex.myschedule3.analytics.bottomtabs

import com.amplitude.ampli.AddPunchFlowStarted
import com.amplitude.ampli.Ampli
import com.amplitude.ampli.ampli
import com.amplitude.ampli.ClockPunchSubmitPressed
import com.amplitude.ampli.PunchRequestSent
import com.amplitude.ampli.PunchReviewPressed
import com.amplitude.ampli.TimesheetAddEntitlementFlowStarted
import com.amplitude.ampli.TimesheetEntitlementRequestSent
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import com.soldavex.myschedule3.models.timesheetsviewmodel.UseCaseGetTimesheetsData
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared by every injection site.
 */
@Singleton
class TimesheetsAmplitudeManager @Inject constructor(
    private val ampliService: Ampli = ampli,
    private val coreAmplitudeManager: CoreAmplitudeManager
) {
    /**
     * Both flags go straight through, and timesheetReturned becomes the event's timesheetsReturned
     * field.
     */
    fun sendMyTimesheetsViewed(entitlementsReturned: Boolean, timesheetReturned: Boolean) {
        ampliService.myTimesheetsViewed(entitlementsReturned = entitlementsReturned, timesheetsReturned = timesheetReturned)
    }

    fun sendTimesheetDetailsViewed(
        timesheetDetails: TimesheetsList.ExistingTimesheetAndEntitlements?,
        exceptionCount: Int
    ) {
        // When timesheetDetails is null, no event is sent at all.
        timesheetDetails?.let {
            val weekSelected =
                UseCaseGetTimesheetsData.getWeekForTimesheetsAnalytics(timesheetDetails.date)
            val leadTimeInDays =
                UseCaseGetTimesheetsData.calculateLeadTimeInDays(timesheetDetails.date)
            // Adds up the punches across all days, and a day whose list is null counts as 0; for
            // example, days holding 2, null and 3 punches give 5.
            val totalNumberOfPunches = timesheetDetails.timesheetsDayList.sumOf {
                it.formattedPunchesList?.size ?: 0
            }
            // The adjustment and shift counts are simply the sizes of the day's lists, and
            // exceptionCount comes from the caller, not from timesheetDetails.
            ampliService.myTimesheetsDetailsViewed(
                adjustmentCount = timesheetDetails.employeeAdjustmentsForDay.size,
                punchCount = totalNumberOfPunches,
                exceptionCount = exceptionCount,
                leadTimeInDays = leadTimeInDays,
                shiftCount = timesheetDetails.shiftsForDay.size,
                weekSelected = weekSelected,
                totalHoursWorked = timesheetDetails.totalHoursDouble
            )
        }
    }

    fun sendTimesheetAddEntitlementFlowStart(entryPoint: TimesheetAddEntitlementFlowStarted.EntryPoint) {
        ampliService.timesheetAddEntitlementFlowStarted(entryPointLocation = entryPoint)
    }

    fun sendEntitlementAbandon(interactionHistory: String) {
        ampliService.timesheetEntitlementAbandon(interactionHistory = interactionHistory)
    }

    /**
     * The one requestType feeds two fields: its requestType becomes entitlementType and its
     * description becomes benefitType; reasonItem likewise supplies both reason and reasonId.
     */
    fun sendContinueButtonPressed(
        requestType: EmployeeRequestType,
        payTypeId: Int?,
        payTypeName: String?,
        reasonItem: ConfigurationItem,
        startDate: String,
        endDate: String?,
        isOverlappingRequest: Boolean,
        interactionHistory: String
    ) {
        ampliService.timesheetEntitlementReviewPressed(
            isRequestOverlap = isOverlappingRequest,
            entitlementType = requestType.requestType,
            benefitType = requestType.description,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            reason = reasonItem.description,
            reasonId = reasonItem.id
        )
    }

    /**
     * Takes no overlap flag, and the event always reports requestOverlap as false.
     */
    fun sendEntitlementRequestSent(
        requestType: EmployeeRequestType,
        payTypeId: Int?,
        payTypeName: String?,
        reasonItem: ConfigurationItem,
        startDate: String,
        endDate: String?,
        interactionHistory: String
    ) {
        // The weekday index comes from java.time.DayOfWeek, whose ordinal runs from Monday as 0 to
        // Sunday as 6, so the enum's entries must be listed in that same order; on a Wednesday,
        // ordinal 2 picks entries[2].
        ampliService.timesheetEntitlementRequestSent(
            dayOfWeek = TimesheetEntitlementRequestSent.DayOfWeek.entries[
                LocalDate.now().dayOfWeek.ordinal
            ],
            entitlementType = requestType.requestType,
            benefitType = requestType.description,
            endDate = endDate,
            interactionHistory = interactionHistory,
            requestOverlap = false,
            reason = reasonItem.description,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            reasonId = reasonItem.id,
            startDate = startDate
        )
    }

    /**
     * The caller's missedPunchFlow is reported as missedMealPunch, and the weekday comes from
     * today's date, not from the punch date.
     */
    fun sendReviewAddPunchPressed(
        leadTimeInDays: Int,
        missedPunchFlow: Boolean,
        punchCount: Int,
        punchTypes: Array<String>,
        exceptionCount: Int
    ) {
        ampliService.punchReviewPressed(
            dayOfWeek = PunchReviewPressed.DayOfWeek.entries[LocalDate.now().dayOfWeek.ordinal],
            exceptionCount = exceptionCount,
            leadTimeInDays = leadTimeInDays,
            missedMealPunch = missedPunchFlow,
            punchCount = punchCount,
            punchTypes = punchTypes
        )
    }

    fun sendAddPunchRequestSent(
        leadTimeInDays: Int,
        missedPunchFlow: Boolean,
        punchCount: Int,
        punchTypes: Array<String>,
        exceptionCount: Int
    ) {
        // Carries the same fields and weekday lookup as the review event, so the two events can be
        // matched up per flow.
        ampliService.punchRequestSent(
            dayOfWeek = PunchRequestSent.DayOfWeek.entries[LocalDate.now().dayOfWeek.ordinal],
            exceptionCount = exceptionCount,
            leadTimeInDays = leadTimeInDays,
            missedMealPunch = missedPunchFlow,
            punchCount = punchCount,
            punchTypes = punchTypes
        )
    }

    /**
     * Unlike the punch review and request events, the caller supplies the weekday and week here
     * rather than the method working them out from the clock.
     */
    fun sendAddPunchFlowStarted(
        dayOfWeek: AddPunchFlowStarted.DayOfWeek,
        entryPoint: AddPunchFlowStarted.EntryPoint,
        exceptionCount: Int,
        leadTimeInDays: Int,
        weekSelected: AddPunchFlowStarted.WeekSelected
    ) {
        ampliService.addPunchFlowStarted(
            dayOfWeek = dayOfWeek,
            entryPointLocation = entryPoint,
            exceptionCount = exceptionCount,
            leadTimeInDays = leadTimeInDays,
            weekSelected = weekSelected
        )
    }

    /**
     * Forwards the punch type id and status unchanged.
     */
    fun sendClockPunchSubmitPressed(
        punchTypeId: Int,
        punchStatus: ClockPunchSubmitPressed.PunchStatus
    ) {
        ampliService.clockPunchSubmitPressed(
            punchStatus = punchStatus,
            punchTypeId = punchTypeId
        )
    }
}
