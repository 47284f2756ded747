/*
 * Turns a user's choice in the shifts area into navigation: most methods first send an analytics
 * event built from the chosen item, then pass that item and a NavigationItem destination to a
 * callback supplied by the caller. The object keeps no state, so each call stands alone and the
 * caller must supply the managers and callbacks every time. Where an event is sent, it is always
 * sent before the callback runs. goToAvailableShifts is different: it switches the top tab by
 * position and then passes a date to scroll to.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.models.data.tabs.ShiftsTopTab
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import timber.log.Timber

/**
 * Has no fields, so analytics managers and state callbacks are arguments to each method instead of
 * being held here.
 */
object UseCaseNavigation {

    /**
        Should be called when the user opens the shift details of a day.
     */
    fun navigateToShiftDetails(
        shiftsDay: ShiftsDay<ScheduleItem>,
        shiftsAmplitudeManager: ShiftsAmplitudeManager,
        onStateChange: (ShiftsDay<ScheduleItem>, NavigationItem) -> Unit,
    ) {
        // Ids keep the order of shiftsDay.shifts, and duplicates are kept; an empty day gives an
        // empty list.
        val shiftIds = shiftsDay
            .shifts.map {
                it.shiftId
            }

        // True when at least one shift has a non-null comment; an empty shift list gives false.
        val hasLeaderComment = shiftsDay
            .shifts.any {
                it.comment != null
            }

        val payLocation = shiftsDay
            .shifts.map {
                it.payLocation
            }

        // A null isHomeDept counts as not home, so shifts flagged true and null give false. all
        // returns true for an empty list, so a day with no shifts is reported as at home.
        val isAtHomeDept = shiftsDay
            .shifts.all {
                it.isHomeDept == true
            }
        // Only an explicit true counts; a null flag is treated like false.
        val isBenefit = shiftsDay
            .shifts.any {
                it.isBenefitShift == true
            }

        shiftsAmplitudeManager.sendMyShiftsDetailsViewed(
            shiftIds = shiftIds,
            hasManagerNotes = hasLeaderComment,
            payLocations = payLocation,
            isHomeDept = isAtHomeDept,
            includesEntitlement = isBenefit,
        )

        // The callback gets the same day object that was passed in, along with the ShiftDetails
        // destination.
        onStateChange(
            shiftsDay,
            NavigationItem.ShiftDetails
        )
    }

    /**
        When the user clicks on an available shift
     */
    fun navigateToAvailableShiftDetails(
        availableShiftItem: AvailableShiftItem,
        shiftsAmplitudeManager: ShiftsAmplitudeManager,
        onStateChange: (AvailableShiftItem, NavigationItem) -> Unit,
    ) {
        // Each comment flag is true only when its value is present and not empty; the other fields
        // are copied straight from the item.
        shiftsAmplitudeManager.sendAvailableShiftDetailsViewed(
            availableShiftItem.surrenderMasterScheduleId.toString(),
            chargeStoreNumber = availableShiftItem.storeNumber,
            chargeDeptNumber = availableShiftItem.chargeDeptNumber,
            shiftInHomeStore = availableShiftItem.isShiftInHomeStore,
            shiftInHomeDept = availableShiftItem.isShiftInHomeDept,
            task = availableShiftItem.task,
            hasManagerComments = !availableShiftItem.managerComments.isNullOrEmpty(),
            hasPartnerComments = !availableShiftItem.partnerComments.isNullOrEmpty(),
            leadTimeDays = availableShiftItem.leadTimeDays,
            shiftDuration = availableShiftItem.durationHours,
            startTime = availableShiftItem.startTime,
            endTime = availableShiftItem.endTime,
            locationDistance = availableShiftItem.locationDistance
        )
        // Uses the same ShiftDetails destination as scheduled shifts; the item type tells them
        // apart.
        onStateChange(
            availableShiftItem,
            NavigationItem.ShiftDetails
        )
    }

    /**
     When the user clicks to view the Time off Request Details Screen
     */
    fun navigateToTimeOffRequestDetails(
        timeOffRequestData: TimeOffRequestsUIData,
        commonAmplitudeManager: CommonAmplitudeManager,
        onStateChange: (TimeOffRequestsUIData, NavigationItem) -> Unit,
    ) {
        // Null ids fall back to 0 and null names to an empty string, so those event fields are
        // never null. Pay type id and name are passed on unchanged.
        commonAmplitudeManager.sendRequestDetailsViewed(
            requestId = timeOffRequestData.originalRequest.requestId ?: 0,
            requestTypeId = timeOffRequestData.originalRequest.requestTypeId?.requestType ?: 0,
            requestTypeName = timeOffRequestData.originalRequest.requestTypeId?.description ?: "",
            startDate = timeOffRequestData.startDate,
            endDate = timeOffRequestData.endDate,
            statusId = timeOffRequestData.originalRequest.requestStatusId?.requestStatusId ?: 0,
            statusName = timeOffRequestData.originalRequest.requestStatus ?: "",
            reasonCodeId = timeOffRequestData.originalRequest.reasonCodeId ?: 0,
            reasonCodeName = timeOffRequestData.originalRequest.reasonCodeName ?: "",
            payTypeId = timeOffRequestData.originalRequest.payTypeId,
            payTypeName = timeOffRequestData.originalRequest.payTypeName
        )
        // Only runs after the event call above returns, so an exception thrown while sending skips
        // navigation.
        onStateChange(
            timeOffRequestData,
            NavigationItem.TimeOffDetails
        )
    }

    fun navigateToTimesheetRequestDetails(
        timesheetRequestData: TimesheetRequestsCardInfo,
        amplitudeManager: CommonAmplitudeManager,
        onStateChange: (TimesheetRequestsCardInfo, NavigationItem) -> Unit,
    ) {
        // Dates are formatted with DateJsonAdapter.FORMATTER. A null start date is changed to an
        // empty string further down, but a null end date is sent as null.
        val startDate = timesheetRequestData.originalRequest.startDate?.format(DateJsonAdapter.FORMATTER)
        val endDate = timesheetRequestData.originalRequest.endDate?.format(DateJsonAdapter.FORMATTER)

        // The right side of the elvis is evaluated only when requestId is null. In that case the
        // also block logs the error and then yields 0; a present id such as 42 is used without any
        // logging.
        val requestId = timesheetRequestData.originalRequest.requestId ?: 0.also {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
        }
        val requestTypeId = timesheetRequestData.originalRequest.requestTypeId?.requestType ?: 0.also {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
        }
        // Missing names and status text fall back to an empty string without logging, unlike the
        // numeric ids.
        val requestTypeName = timesheetRequestData.originalRequest.requestTypeId?.description ?: ""
        val startDateString = startDate ?: ""
        val requestStatusId = timesheetRequestData.originalRequest.requestStatusId?.requestStatusId ?: 0.also {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
        }
        val requestStatus = timesheetRequestData.originalRequest.requestStatus ?: ""
        val reasonCode = timesheetRequestData.originalRequest.reasonCodeId ?: 0.also {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
        }
        val reasonCodeName = timesheetRequestData.originalRequest.reasonCodeName ?: ""

        amplitudeManager.sendRequestDetailsViewed(
            requestId = requestId,
            requestTypeId = requestTypeId,
            requestTypeName = requestTypeName,
            startDate = startDateString,
            endDate = endDate,
            statusId = requestStatusId,
            statusName = requestStatus,
            reasonCodeId = reasonCode,
            reasonCodeName = reasonCodeName,
            payTypeId = timesheetRequestData.originalRequest.payTypeId,
            payTypeName = timesheetRequestData.originalRequest.payTypeName
        )
        // Timesheet requests open the same TimeOffDetails destination as time-off requests.
        onStateChange(
            timesheetRequestData,
            NavigationItem.TimeOffDetails
        )
    }

    /**
     * Sends no analytics; the list is passed on as it is, including null.
     */
    fun navigateToNetWorkLocationsList(
        gigOrgsList: List<StoreData>?,
        onStateChange: (List<StoreData>?, NavigationItem) -> Unit
    ) {
        onStateChange(
            gigOrgsList,
            NavigationItem.NetWorkStoreLocations
        )
    }

    fun goToAvailableShifts(
        selectedDate: String,
        onTabSelectedCallback: (Int) -> Unit,
        onSelectedScrollDate: (String) -> Unit,
        shiftsAmplitudeManager: ShiftsAmplitudeManager,
    ) {
        // Order matters to the caller: the shortcut event is sent, then the tab is switched, and
        // then the scroll date is given.
        shiftsAmplitudeManager.availableShiftsShortcutPressed()
        // Sends the enum constant's position, so reordering ShiftsTopTab changes which tab index
        // the callback receives.
        onTabSelectedCallback(ShiftsTopTab.AVAILABLE_SHIFTS.ordinal)
        onSelectedScrollDate(selectedDate)
    }

    /**
     * Sends no analytics and forwards the existing timesheet unchanged.
     */
    fun navigateToTimesheetDetails(
        existingTimesheet: TimesheetsList,
        onStateChange: (TimesheetsList, NavigationItem) -> Unit
    ) {
        onStateChange(
            existingTimesheet,
            NavigationItem.TimesheetDetails
        )
    }

}
