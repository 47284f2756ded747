/*
 * Turns raw timesheet, adjustment, exception and schedule data into per-day display rows for the
 * current week and the week before it. getTimesheetData fetches the request workflow from the
 * repository once, takes the earliest start and latest end dates for entitlement and punch
 * requests, and passes them with the input lists to createAllDaysForWeek for each week. That
 * method builds seven rows per week, and each row takes one of three TimesheetsList shapes,
 * depending on whether the day has active timesheets, only adjustments, or neither. Shared helpers
 * turn hour amounts into "X hr Y min" text and turn missed-punch exceptions into placeholder punch
 * rows. Separate public helpers build the punch list for a submit review, convert dates for
 * requests, and classify a week for analytics.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.amplitude.ampli.MyTimesheetsDetailsViewed
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule3.models.common.PunchCardData
import com.soldavex.myschedule3.models.common.StoreLocationUtils
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.PayType
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.EntitlementsDataUI
import com.soldavex.myschedule3.models.data.timesheetrequests.Punch
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.DateFormatters
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import timber.log.Timber
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * Stateless object whose only shared data are the constant ids and formatters below, so its
 * functions can be called from any thread in any order.
 */
object UseCaseGetTimesheetsData {

    /**
     * Compared with exceptionTypeId in formatTimeSheetData; each matching id adds one missed punch
     * placeholder row.
     */
    private const val NO_SHIFT_START_ID: Int = 1
    private const val NO_SHIFT_END_ID: Int = 2
    private const val NO_LUNCH_START_ID: Int = 9
    private const val NO_LUNCH_END_ID: Int = 10

    /**
     * Parses "M/d/yyyy" text built by appending the current year to a month/day string, as in
     * calculateLeadTimeInDays.
     */
    private val LEAD_TIME_DAY_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.ENGLISH)
    private val YYYY_MM_DD_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Pattern for workflow and raw shift timestamps; Z expects a numeric offset such as -0600, and
     * parsing to LocalDate keeps only the date as written, ignoring the offset.
     */
    private const val LOGILE_WORKFLOWLIST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    /*
    Get list of last 2 weeks of timesheet data, keyed by week header
     */
    suspend fun getTimesheetData(repository: MySchedule3Repository,
                                 weekOfString: String,
                                 timesheetsList: List<TimesheetsData>,
                                 storeLocations: List<Location>,
                                 userProfileRepository: UserProfileRepository,
                                 debugToolPreferences: DebugToolPreferences,
                                 scheduledShiftsList: List<ShiftsDay<ScheduleItem>>,
                                 employeeAdjustmentsList: List<EmployeeAdjustments>,
                                 employeeId: String,
                                 todaysDate: LocalDate = LocalDate.now(),
                                 timesheetExceptionList: List<TimesheetException>
    ): Map<String, List<TimesheetsList>>{

        fun getRequestWorkflowDate(employeeWorkflowDate: String?): LocalDate? {
            return employeeWorkflowDate?.let {
                LocalDate.parse(it, DateTimeFormatter.ofPattern(LOGILE_WORKFLOWLIST_DATE_FORMAT))
            }
        }

        // Holds the current week's Monday first, then the previous Monday, so the returned map
        // lists the current week first.
        val startDatesOfWeeks = getStartOfWeekDates(todaysDate)

        val timeSheetsListPerWeek = mutableMapOf<String, List<TimesheetsList>>()
        //Gets the location id that is the employee's home store
        val homeLocationNumber = StoreLocationUtils.getEmployeeHomeLocationNumber(debugToolPreferences, repository, userProfileRepository)
        // Keyed by parsed pay location; if two locations parse to the same number, the later one
        // wins.
        val storeLocationsMap = storeLocations.associateBy {
            LocationNumber.parse(it.payLocationId)
        }
        //Filters out home store
        val nonHomeStoreLocations = storeLocationsMap - homeLocationNumber
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // Start and end dates of each week
        val datesForAllWeeks =  startDatesOfWeeks.map {
            // Each element is a start/end date pair that is destructured in the loops below; only
            // the start date drives the day rows.
            DateFormatters.getWeekStartAndEndDate(it.format(formatter))
        }

        // Suspending network or storage call, made once per call and shared by both weeks.
        val logileTimesheetsWorkflow = repository.getTimesheetRequestWorkflow()

        //Gets the min and max dates for ET and punches
        val workFlowMinDateEntitlements = logileTimesheetsWorkflow
            .filter { it.requestTypeId == EmployeeRequestType.Entitlement.requestType }
            .map { LocalDate.parse(it.minDate, DateTimeFormatter.ofPattern(LOGILE_WORKFLOWLIST_DATE_FORMAT)) }
            .sortedBy { it }

        // The four lists are sorted so that firstOrNull gives the earliest start and lastOrNull
        // gives the latest end across all workflows of one request type.
        val workFlowMaxDateEntitlements = logileTimesheetsWorkflow
            .filter { it.requestTypeId == EmployeeRequestType.Entitlement.requestType }
            .map { LocalDate.parse(it.maxDate, DateTimeFormatter.ofPattern(LOGILE_WORKFLOWLIST_DATE_FORMAT)) }
            .sortedBy { it }

        val workFlowMinDatePunches = logileTimesheetsWorkflow
            .filter { it.requestTypeId == EmployeeRequestType.Punch.requestType }
            .map { LocalDate.parse(it.minDate, DateTimeFormatter.ofPattern(LOGILE_WORKFLOWLIST_DATE_FORMAT)) }
            .sortedBy { it }

        val workFlowMaxDatePunches = logileTimesheetsWorkflow
            .filter { it.requestTypeId == EmployeeRequestType.Punch.requestType }
            .map { LocalDate.parse(it.maxDate, DateTimeFormatter.ofPattern(LOGILE_WORKFLOWLIST_DATE_FORMAT)) }
            .sortedBy { it }

        // When the workflow has no entry of a type, both bounds are null, and the display checks
        // then return false for that type (except for the previous-week rule on punches).
        val entitlementMinDate = workFlowMinDateEntitlements.firstOrNull()
        val entitlementMaxDate = workFlowMaxDateEntitlements.lastOrNull()
        val punchMinDate = workFlowMinDatePunches.firstOrNull()
        val punchMaxDate = workFlowMaxDatePunches.lastOrNull()
        // Gets timesheet data from API response and process it for ui
        datesForAllWeeks.forEach { (weekStartDate, _) ->
            timeSheetsListPerWeek[DateFormatters.getWeekInUiHeaderFormat(weekStartDate)] = createAllDaysForWeek(
                weekStartDate = weekStartDate,
                todayDate = todaysDate,
                entitlementWorkFlowMinDate = entitlementMinDate,
                entitlementWorkFlowMaxDate = entitlementMaxDate,
                punchWorkFlowMinDate = punchMinDate,
                punchWorkFlowMaxDate = punchMaxDate,
                timesheetsList = timesheetsList,
                nonHomeStoreLocations = nonHomeStoreLocations,
                scheduledShifts = scheduledShiftsList,
                employeeAdjustmentsList = employeeAdjustmentsList,
                employeeId = employeeId,
                timesheetExceptionList  = timesheetExceptionList)
        }

        // associate keeps insertion order, so the keys follow datesForAllWeeks; a week with no
        // stored rows falls back to an empty list.
        return datesForAllWeeks.associate { (weekStartDate, weekEndDate) ->
            val weekTimesheetData = timeSheetsListPerWeek[DateFormatters.getWeekInUiHeaderFormat(weekStartDate)]
            DateFormatters.formatWeekUiHeader(weekStartDate, weekEndDate, weekOfString) to (weekTimesheetData?.toList() ?: listOf())
        }
    }

    /**
     * Builds exactly seven rows, Monday through Sunday, from weekStartDate, and picks each row's
     * shape from which lists have data for that date.
     */
    private fun createAllDaysForWeek(weekStartDate: LocalDate,
                             todayDate: LocalDate,
                             entitlementWorkFlowMinDate: LocalDate?,
                             entitlementWorkFlowMaxDate: LocalDate?,
                             punchWorkFlowMinDate: LocalDate?,
                             punchWorkFlowMaxDate: LocalDate?,
                             timesheetsList: List<TimesheetsData>,
                             nonHomeStoreLocations: Map<LocationNumber, Location>,
                             scheduledShifts: List<ShiftsDay<ScheduleItem>>,
                             employeeAdjustmentsList: List<EmployeeAdjustments>,
                             employeeId: String,
                             timesheetExceptionList: List<TimesheetException>)
    : List<TimesheetsList>{
        val timesheetListOfWeek: MutableList<TimesheetsList> = mutableListOf()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // it runs 0..6, so startDate goes from weekStartDate to six days later.
        repeat(7) {
            val startDate = weekStartDate.plusDays(it.toLong())
            val apiDate = startDate.format(formatter)
            val todaysDate = todayDate.format(formatter)
            // Dates are compared as yyyy-MM-dd strings, and only entries with isActive == true
            // count; a null isActive is excluded.
            val matchingTimesheetsList = timesheetsList.filter { timesheetList ->
                timesheetList.date == apiDate && timesheetList.isActive == true
            }
            val timesheetExceptionListForDay = timesheetExceptionList.filter { exceptionData ->
                exceptionData.date == apiDate
            }

            // Adjustments must match both the day and the employee, so other employees' rows in
            // the shared list are ignored.
            val employeeAdjustmentsForDayList = employeeAdjustmentsList.filter {
                it.day == apiDate && it.employeeId == employeeId
            }

            // Active timesheets take precedence: any day with one goes to the third branch whether
            // or not it has adjustments, so every day falls into exactly one branch.
            if (matchingTimesheetsList.isEmpty() && employeeAdjustmentsForDayList.isEmpty()){
                timesheetListOfWeek.add(
                    createEmptyTimesheetAndEntitlementObject(
                        timesheetDate = startDate,
                        todaysDate = todayDate,
                        entitlementWorkFlowMinDate = entitlementWorkFlowMinDate,
                        entitlementWorkFlowMaxDate = entitlementWorkFlowMaxDate,
                        punchWorkFlowMinDate = punchWorkFlowMinDate,
                        punchWorkFlowMaxDate = punchWorkFlowMaxDate))
            } else if (matchingTimesheetsList.isEmpty() && employeeAdjustmentsForDayList.isNotEmpty()){
                // A day with adjustments but no active timesheet shows only entitlement rows and
                // their total.
                timesheetListOfWeek.add(
                    createEntitlementObject(
                        dateString = apiDate,
                        todaysDate = todaysDate,
                        employeeAdjustmentsForDayList = employeeAdjustmentsForDayList))
            } else if (matchingTimesheetsList.isNotEmpty()){
                // Only this branch gets the day's exceptions and scheduled shifts.
                timesheetListOfWeek.add(
                    createTimesheetAndEntitlementsObject(
                        timesheetDate = startDate,
                        todayDate = todayDate,
                        matchingTimesheetsList = matchingTimesheetsList,
                        employeeAdjustmentsForDayList = employeeAdjustmentsForDayList,
                        scheduledShifts = scheduledShifts,
                        nonHomeStoreLocations = nonHomeStoreLocations,
                        timesheetExceptionList = timesheetExceptionListForDay
                    ))
            }
        }
        return timesheetListOfWeek
    }

    /**
     * isToday compares yyyy-MM-dd strings, so both arguments must use the same format.
     */
    private fun createEntitlementObject(dateString: String,
                                        todaysDate: String,
                                        employeeAdjustmentsForDayList: List<EmployeeAdjustments>): TimesheetsList {
        // Filters by day again on a list that the caller has already filtered by day, so for
        // current callers it keeps every element.
        val employeeAdjustmentsForDay = employeeAdjustmentsForDayList.filter { it.day == dateString }

        return TimesheetsList.ExistingEntitlementsNoTimesheets(
            day = DateFormatters.getDayOfWeek(dateString),
            date = DateFormatters.getUiDateFormat(dateString),
            employeeEntitlementsList = employeeAdjustmentsForDay.map {
                // Each adjustment becomes one UI row with its pay type text and a duration string.
                formatEntitlementData(it)
            },
            totalEntitlementDuration = getTotalEntitlementsDuration(employeeAdjustmentsForDay),
            unformattedDate = dateString,
            isToday = dateString == todaysDate
        )
    }

    /**
     * Combines timesheet entries, adjustments, exceptions and the overlapping scheduled shifts
     * into one row, and derives a missing punch status that also decides whether totals are shown.
     */
    private fun createTimesheetAndEntitlementsObject(timesheetDate: LocalDate,
                                                     todayDate: LocalDate,
                                                     matchingTimesheetsList: List<TimesheetsData>,
                                                     employeeAdjustmentsForDayList: List<EmployeeAdjustments>,
                                                     scheduledShifts: List<ShiftsDay<ScheduleItem>>,
                                                     nonHomeStoreLocations: Map<LocationNumber, Location>,
                                                     timesheetExceptionList: List<TimesheetException>
    ): TimesheetsList {

        // True when the pending exception holds more than one request, or when any request carries
        // more than one punch detail; a null exception gives false.
        fun hasMultiplePendingPunches(e: TimesheetException.PendingException?): Boolean {
            return e?.let {
                it.employeeRequestsList.size > 1 || it.employeeRequestsList.any { request ->
                    request.punchDetails?.size?.let { punches -> punches > 1 } ?: false
                }
            } ?: false
        }

        // Parses each exception date as ISO yyyy-MM-dd; a differently formatted date throws
        // DateTimeParseException.
        val allExceptionsForThisDate = timesheetExceptionList.filter { exception ->
            LocalDate.parse(exception.date) == timesheetDate
        }
        // Check for pending punches
        val pendingException = allExceptionsForThisDate.filterIsInstance<TimesheetException.PendingException>().firstOrNull()
        // Only the first pending and the first missed exception of the day are counted.
        val pendingPunchCount = pendingException?.employeeRequestsList?.size ?: 0
        // Check for missing punches
        val missingException = allExceptionsForThisDate.filterIsInstance<TimesheetException.MissedException>().firstOrNull()
        // Counts the individual exception entries inside the first missed exception.
        val missingPunchCount = missingException?.timesheetExceptionsList?.size ?: 0

        // Pending beats missing. One pending request with two punch details gives PENDING_PUNCHES,
        // one request with one detail gives PENDING_PUNCH, and with nothing pending three missed
        // entries give MISSING_PUNCHES.
        val missingPunchStatus = when {
            hasMultiplePendingPunches(pendingException) -> MissingPunchStatus.PENDING_PUNCHES
            pendingPunchCount == 1 -> MissingPunchStatus.PENDING_PUNCH
            missingPunchCount > 1 -> MissingPunchStatus.MISSING_PUNCHES
            missingPunchCount == 1 -> MissingPunchStatus.MISSING_PUNCH
            else -> MissingPunchStatus.NONE
        }

        // Any status other than NONE makes the total getters below return "---" or null instead of
        // a number.
        val doesTimesheetDateExceptionListHaveData = missingPunchStatus != MissingPunchStatus.NONE

        //fetch 2 days of shifts scheduled to check if there is a shift started on timesheet date and crosses to next day OR
        //shift started from prev day and it is crossing to timesheet date
        val prevDateToCheck = timesheetDate.minusDays(1)
        // Both dates are formatted as yyyy-MM-dd and then converted to the UI format, because
        // schedule days store their date that way.
        val timesheetDateString = timesheetDate.format(YYYY_MM_DD_FORMATTER)
        val prevDateToCheckString = prevDateToCheck.format(YYYY_MM_DD_FORMATTER)

        // Matches schedule days by their UI-formatted date string.
        val scheduleForDate = scheduledShifts.filter { it.date == DateFormatters.getUiDateFormat(timesheetDateString) }
        // Previous day's schedule, kept only if one of its shifts ends on a later calendar date.
        val scheduleForPrevDay = scheduledShifts.filter { it.date == DateFormatters.getUiDateFormat(prevDateToCheckString) }

        //filter shift from previous day and check if it is extending into to new day
        val shiftsContinuingFromPrevDay = scheduleForPrevDay.filter { day ->
            day.shifts.any { crossesMidnight(it.rawStartTime, it.rawEndTime) }
        }
        // If any shift in a previous day entry crosses midnight, that whole day entry is kept,
        // placed before the timesheet day's own entries.
        val scheduleForTimesheetDay = shiftsContinuingFromPrevDay + scheduleForDate

        // The exception list goes only to the last timesheet entry, so missed punch placeholders
        // appear once per day rather than under every entry.
        return TimesheetsList.ExistingTimesheetAndEntitlements(
            day = DateFormatters.getDayOfWeek(timesheetDateString),
            date = DateFormatters.getUiDateFormat(timesheetDateString),
            timesheetsDayList = matchingTimesheetsList.mapIndexed { index, timesheetsData ->
                formatTimeSheetData(
                    timesheetsData, nonHomeStoreLocations,
                    if (index == matchingTimesheetsList.size - 1) timesheetExceptionList else listOf()) },
            shiftsForDay = scheduleForTimesheetDay,
            employeeAdjustmentsForDay = employeeAdjustmentsForDayList.map { formatEntitlementData(it) },
            totalEntitlementDuration = getTotalEntitlementsDuration(employeeAdjustmentsForDayList),
            totalShiftDuration = getTotalShiftDuration(matchingTimesheetsList, doesTimesheetDateExceptionListHaveData),
            totalHours = getEntitlementsAndShiftsTotalDuration(matchingTimesheetsList, employeeAdjustmentsForDayList, doesTimesheetDateExceptionListHaveData),
            totalHoursDouble = getEntitlementsAndShiftsTotalDurationDouble(matchingTimesheetsList, employeeAdjustmentsForDayList, doesTimesheetDateExceptionListHaveData),
            unformattedDate = timesheetDateString,
            exceptionList = allExceptionsForThisDate,
            missingPunchStatus = missingPunchStatus,
            isToday = todayDate == timesheetDate
        )
    }

    /**
     * Row for a day with no active timesheet and no adjustment; the enum chosen decides which
     * add-request prompt the row shows.
     */
    private fun createEmptyTimesheetAndEntitlementObject(timesheetDate: LocalDate,
                                                         todaysDate: LocalDate,
                                                         entitlementWorkFlowMinDate: LocalDate?,
                                                         entitlementWorkFlowMaxDate: LocalDate?,
                                                         punchWorkFlowMinDate: LocalDate?,
                                                         punchWorkFlowMaxDate: LocalDate?
    ): TimesheetsList {

        // Kept unformatted in the row so later request flows can reuse the yyyy-MM-dd value.
        val timesheetDateString = timesheetDate.format(YYYY_MM_DD_FORMATTER)
        // The entitlement check runs first and only passes for days after today. Today and earlier
        // days can only get the punches text, and days matching neither rule get DISPLAY_NO_TEXT.
        val entitlementsAndPunches = when {
            // Uses the entitlement workflow bounds.
            getShouldDisplayEntitlementTextButton(entitlementWorkFlowMinDate, entitlementWorkFlowMaxDate, timesheetDate) -> {
                EntitlementsAndPunchesText.ENTITLEMENTS_TEXT
            }
            // Uses the punch workflow bounds, plus the previous-week rule inside the check.
            getShouldDisplayPunchOrEntitlementTextButton(punchWorkFlowMinDate, punchWorkFlowMaxDate, timesheetDate) -> {
                EntitlementsAndPunchesText.ENTITLEMENTS_AND_PUNCHES_TEXT
            }
            else -> {
                // No request prompt, for example for a future day outside the entitlement window.
                EntitlementsAndPunchesText.DISPLAY_NO_TEXT
            }
        }

        // dateUiFormatted and unformattedDate hold the same day in two formats.
        return TimesheetsList.EmptyTimesheet(
            day = DateFormatters.getDayOfWeek(timesheetDateString),
            dateUiFormatted = DateFormatters.getUiDateFormat(timesheetDateString),
            unformattedDate = timesheetDateString, // Store the original date format
            entitlementsAndPunchesTextEnum = entitlementsAndPunches,
            isToday = timesheetDate == todaysDate
        )
    }

    /**
     * True for every day of the week before the device's current week. Otherwise true only when
     * the day is inside the inclusive punch window and not after today.
     */
    private fun getShouldDisplayPunchOrEntitlementTextButton(
        workFlowMinDate: LocalDate?,
        workFlowMaxDate: LocalDate?,
        dayDate: LocalDate
    ): Boolean {
        // check if selected day in previous week
        val currentMonday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // Monday of the week before the current one, taken from LocalDate.now() and not from the
        // todaysDate passed to getTimesheetData.
        val previousWeekMonday = currentMonday.minusWeeks(1)
        // Moves dayDate back to its own Monday, so any day of that week compares equal.
        val selectedDayMonday = dayDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val isDayInPreviousWeek  = previousWeekMonday == selectedDayMonday
        // This shortcut applies even when the workflow bounds are null.
        if(isDayInPreviousWeek){ // if selected day in previous week always show punches or entitlements text
            return true
        }

        // Without both bounds, no day outside the previous week qualifies.
        return if (workFlowMinDate == null || workFlowMaxDate == null){
            false
        }else{
            // Both bounds are inclusive, and today itself passes the not-after-now test.
            !dayDate.isBefore(workFlowMinDate) &&
                    !dayDate.isAfter(workFlowMaxDate) &&
                    !dayDate.isAfter(LocalDate.now())
        }
    }

    /**
     * True only for days strictly after today that fall inside the inclusive entitlement window;
     * today and past days always give false.
     */
    private fun getShouldDisplayEntitlementTextButton(
        workFlowMinDate: LocalDate?,
        workFlowMaxDate: LocalDate?,
        dayDate: LocalDate
    ): Boolean {
        // A missing bound on either side disables the entitlement prompt.
        return if (workFlowMinDate == null || workFlowMaxDate == null) {
            false
        } else {
            // Inclusive range: the min and max dates themselves count.
            val isInRange =  !dayDate.isBefore(workFlowMinDate) && !dayDate.isAfter(workFlowMaxDate)
            // Strictly after today, so the earliest qualifying day is tomorrow.
            val isNotOldDate = dayDate.isAfter(LocalDate.now())
            isInRange && isNotOldDate
        }
    }

    /**
     * with(DayOfWeek.MONDAY) stays inside the ISO Monday-to-Sunday week, so a Sunday moves back
     * six days and a Monday stays put.
     */
    private fun getStartOfWeekDates(today: LocalDate): List<LocalDate> {
        val currentWeekStartDate = today.with(DayOfWeek.MONDAY)
        // Exactly two weeks are produced, so getTimesheetData always returns two keys.
        val lastWeekStartDate = currentWeekStartDate.minusWeeks(1)
        return listOf(currentWeekStartDate, lastWeekStartDate)
    }

    /**
     * A null description becomes an empty string, a null pay type id becomes 0, and a null amount
     * gives an empty duration string.
     */
    private fun formatEntitlementData(employeeAdjustments: EmployeeAdjustments): EntitlementsDataUI {
        // Looks up the description from the pay type id, with the adjustment's own payType text
        // also passed in.
        val entitlementPayType = PayType.getDescriptionForId(employeeAdjustments.payTypeId, employeeAdjustments.payType)
        return EntitlementsDataUI(
            entitlementPayType ?: "",
            employeeAdjustments.payTypeId ?: 0,
            getDurationStringFromDouble(employeeAdjustments.amount))
    }

    /**
     * Compares only the calendar dates in the two raw timestamps. A shift starting at 22:00 on one
     * day and ending at 06:00 the next gives true, and an end on the same date gives false. Text
     * not matching yyyy-MM-dd'T'HH:mm:ssZ throws.
     */
    fun crossesMidnight(startTime: String, endTime: String): Boolean {
        val startDateNew = LocalDate.parse(
            startTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        val endDateNew = LocalDate.parse(
            endTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        // An end date earlier than the start date also gives false.
        return endDateNew.isAfter(startDateNew)
    }

    /**
     * Builds one timesheet entry: start and end labels, store name, duration, and real punches
     * followed by any missed punch placeholders from the given exceptions.
     */
    private fun formatTimeSheetData(timesheetsData: TimesheetsData,
                                    nonHomeStoreLocations: Map<LocationNumber, Location>,
                                    exceptionList: List<TimesheetException>): TimesheetDataUI {

        // The store name is only filled when the charge store is a non-home location; charges to
        // the home store give an empty storeInformation.
        val locationNumber = LocationNumber.parse(timesheetsData.chargeStore)
        val location = nonHomeStoreLocations[locationNumber]
        // Joins payLocationId and departmentQualifier with no separator, then a space and the
        // description.
        val locationName = location?.let {"${it.payLocationId}${it.departmentQualifier} ${it.payLocationDescription}" }
        val timesheetPunches = timesheetsData.punchList

        // fall back to placeholder labels when start or end time is missing
        val startTimeLabel = timesheetsData.startTime?.let { time ->
            DateFormatters.getUiTimeFormat(time)
        } ?: "TIME_SHEET_MISSED_PUNCH"
        // A missing start gives the missed punch key and a missing end gives the now key; both are
        // literal label strings, not times.
        val endTimeLabel = timesheetsData.endTime?.let { time ->
            DateFormatters.getUiTimeFormat(time)
        } ?: "TIME_SHEET_NOW"

        // A null punch list stays null here and becomes an empty list in the result.
        val punchesList = timesheetPunches?.map { punch ->
            val uiTimeText = punch.roundedPunchTime?.let { time ->
                DateFormatters.getUiTimeFormat(time)
            } ?: ""
            PunchDataUI(
                title = getPunchUILabel(punch),
                time = uiTimeText,
                localTime = if (uiTimeText.isEmpty()) null else convertTimeStringToLocalTime(uiTimeText),
                punchTypeId = punch.punchTypeId ?: 0
            )
        }

        // Placeholders have no localTime, so they do not take part in time-based ordering here.
        val punchesListForExceptions = mutableListOf<PunchDataUI>()

        // Each exception adds up to four placeholders, always in the order start shift, start
        // lunch, end lunch, end shift, whatever order the exception entries come in.
        exceptionList.forEach { exception ->
            // map punchesList if there is a missed or pending exception
            if(exception.timesheetExceptionsList.any { it.exceptionTypeId == NO_SHIFT_START_ID }) {
                // time is set to the MISSED_PUNCH key, which formatPunchDataToReview later uses to
                // drop these rows.
                punchesListForExceptions.add(PunchDataUI(title =  "TIME_SHEET_START_SHIFT",
                    time = "MISSED_PUNCH"))
            }

            if(exception.timesheetExceptionsList.any { it.exceptionTypeId == NO_LUNCH_START_ID }) {
                punchesListForExceptions.add(PunchDataUI(title =  "TIME_SHEET_START_LUNCH",
                    time = "MISSED_PUNCH"))
            }

            if(exception.timesheetExceptionsList.any { it.exceptionTypeId == NO_LUNCH_END_ID }) {
                punchesListForExceptions.add(PunchDataUI(title =  "TIME_SHEET_END_LUNCH",
                    time = "MISSED_PUNCH"))
            }

            if(exception.timesheetExceptionsList.any { it.exceptionTypeId == NO_SHIFT_END_ID }) {
                punchesListForExceptions.add(PunchDataUI(title =  "TIME_SHEET_END_SHIFT",
                    time = "MISSED_PUNCH"))
            }
        }
        // An empty string when either start or end time is missing.
        val totalDuration = getTotalShiftDayDuration(timesheetsData)

        // Real punches come first, then placeholders; a null location name becomes an empty
        // string.
        return TimesheetDataUI(
            startTime = startTimeLabel,
            endTime = endTimeLabel,
            storeInformation = locationName ?: "",
            shiftDuration = totalDuration,
            formattedPunchesList = (punchesList ?: emptyList()) + punchesListForExceptions
        )
    }

    /**
     * Maps known punch type ids to label keys. Any other id, including null, returns the punch's
     * own punchType text (or an empty string) and logs an UnexpectedDataError.
     */
    fun getPunchUILabel(punch: Punch): String {
        return when (punch.punchTypeId) {
            1 -> "TIME_SHEET_START_SHIFT"
            5 -> "TIME_SHEET_START_LUNCH"
            6 -> "TIME_SHEET_END_LUNCH"
            2 -> "TIME_SHEET_END_SHIFT"
            9 -> "TIME_SHEET_TRANSITION"
            10 -> "TIME_SHEET_TRANSITION_END"
            else -> {
                val punchType = punch.punchType ?: ""
                // Logged for every unknown id, even when punchType is not null.
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                punchType
            }
        }
    }

    /**
     * Returns null for an empty list so the row can hide the total. Otherwise it adds the amounts
     * with null counted as 0, so 2.5 and 4.0 give "6 hr 30 min".
     */
    fun getTotalEntitlementsDuration(
        employeeAdjustmentsForDay: List<EmployeeAdjustments>): String? {
        return if (employeeAdjustmentsForDay.isEmpty()){
            null
        }else {
            var durationDouble = 0.0
            employeeAdjustmentsForDay.forEach { employeeAdjustments ->
                durationDouble += employeeAdjustments.amount ?: 0.0
            }
            getDurationStringFromDouble(durationDouble)
        }
    }

    /**
     * Returns "---" when any entry lacks a start or end time or the day has a missed or pending
     * punch status; otherwise it sums the entry durations, with null counted as 0.
     */
    fun getTotalShiftDuration(matchingTimesheetsList: List<TimesheetsData>, doesTimesheetDateExceptionListHaveData: Boolean): String {
        var durationDouble = 0.0
        if(matchingTimesheetsList.any { it.startTime.isNullOrEmpty() || it.endTime.isNullOrEmpty() }
            || doesTimesheetDateExceptionListHaveData){
            // One incomplete entry blanks the total for the whole day, even when other entries are
            // complete.
            return "---"
        } else {
            matchingTimesheetsList.forEach { matchingTimesheet ->
                durationDouble += matchingTimesheet.duration ?: 0.0
            }
        }
        // a zero total is shown as missing
        val nonZeroDuration: Double? = if (durationDouble == 0.0) null else durationDouble
        // A zero sum, including the case where every duration is null, also shows "---" instead of
        // "0 hr".
        return nonZeroDuration?.let { getDurationStringFromDouble(it) } ?: "---"
    }

    /**
     * Numeric form of the day total, returning null in the same cases where the string version
     * returns "---"; a zero sum stays 0.0 here.
     */
    fun getEntitlementsAndShiftsTotalDurationDouble(matchingTimesheetsList: List<TimesheetsData>,
                                                    employeeAdjustmentsForDay: List<EmployeeAdjustments>,
                                                    doesTimesheetDateExceptionListHaveData: Boolean): Double? {
        if(matchingTimesheetsList.any { it.startTime.isNullOrEmpty() || it.endTime.isNullOrEmpty() }
            || doesTimesheetDateExceptionListHaveData) {
            return null
        } else {
            //get total timesheet duration
            var timeSheetsHours = 0.0
            // Timesheet durations and adjustment amounts are both taken as decimal hours and added
            // directly.
            matchingTimesheetsList.forEach { timesheetData ->
                timeSheetsHours += timesheetData.duration ?: 0.0
            }
            //add total entitlement duration
            var entitlementsHours = 0.0
            employeeAdjustmentsForDay.forEach { employeeAdjustments ->
                entitlementsHours += employeeAdjustments.amount ?: 0.0
            }
            // For example, a 7.5-hour timesheet and a 0.5-hour adjustment give 8.0.
            return timeSheetsHours + entitlementsHours
        }
    }

    /**
     * String form of the same total; unlike getTotalShiftDuration, a zero sum gives "0 hr" rather
     * than "---".
     */
    fun getEntitlementsAndShiftsTotalDuration(matchingTimesheetsList: List<TimesheetsData>,
                                employeeAdjustmentsForDay: List<EmployeeAdjustments>, doesTimesheetDateExceptionListHaveData: Boolean
    ): String {
        // Uses the same blanking rule as the two functions above, so all three totals on a row
        // agree on when data is incomplete.
        if(matchingTimesheetsList.any { it.startTime.isNullOrEmpty() || it.endTime.isNullOrEmpty() }
            || doesTimesheetDateExceptionListHaveData
            ) {
            return "---"
        } else {
            //get total timesheet duration
            var timeSheetsHours = 0.0
            matchingTimesheetsList.forEach { timesheetData ->
                timeSheetsHours += timesheetData.duration ?: 0.0
            }
            //add total entitlement duration
            var entitlementsHours = 0.0
            employeeAdjustmentsForDay.forEach { employeeAdjustments ->
                entitlementsHours += employeeAdjustments.amount ?: 0.0
            }
            // For example, 6.25 hours of timesheets and 1.5 hours of adjustments give 7.75, shown
            // as "7 hr 45 min".
            return getDurationStringFromDouble(timeSheetsHours + entitlementsHours)
        }
    }

    /**
     * Duration for a single entry, used on the entry row rather than the day total.
     */
    fun getTotalShiftDayDuration(timesheetsData: TimesheetsData): String {
        if(timesheetsData.startTime.isNullOrEmpty() || timesheetsData.endTime.isNullOrEmpty()){
            return ""
        }else {
            val durationDouble = timesheetsData.duration
            // A null duration gives an empty string from getDurationStringFromDouble.
            return getDurationStringFromDouble(durationDouble) ?: ""
        }
    }

    /**
     * Splits decimal hours into whole hours and rounded minutes, so 7.75 gives 7 and round(45.0) =
     * 45, shown as "7 hr 45 min", and 8.0 gives "8 hr". A null input gives an empty string.
     */
    fun getDurationStringFromDouble(duration: Double?): String {
        return if(duration != null) {
            val hours = duration.toInt()
            // Rounds to the nearest whole minute; hours are truncated toward zero by toInt.
            val minutes = Math.round((duration - hours) * 60).toInt()
            if (minutes == 0) {
                "$hours hr" // Show only hours
            } else {
                "$hours hr $minutes min" // Show both hours and minutes
            }
        } else {
            ""
        }
    }

    /**
     * Takes a "M/d" string, assumes the current year, and reports CURRENT when the date falls in
     * this Monday-to-Sunday week. Every other date, including one two weeks back or in the future,
     * is reported as LAST.
     */
    fun getWeekForTimesheetsAnalytics(dateString: String): MyTimesheetsDetailsViewed.WeekSelected{
        val defaultYear = LocalDate.now().year
        // Appends the current year, so a month/day string from the previous year near New Year is
        // read as the current year.
        val date = "$dateString/$defaultYear"
        val selectedDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("M/d/yyyy", Locale.ENGLISH))
        val todayDate = LocalDate.now()
        val startDateCurrentWeek = todayDate.with(DayOfWeek.MONDAY)
        val endDateCurrentWeek = todayDate.with(DayOfWeek.SUNDAY)
        // Both ends are inclusive, with the week bounds taken from the device's current date.
        val currentWeekProperty = selectedDate in startDateCurrentWeek..endDateCurrentWeek
        return if (currentWeekProperty){
            MyTimesheetsDetailsViewed.WeekSelected.CURRENT
        } else {
            MyTimesheetsDetailsViewed.WeekSelected.LAST
        }
    }

    /**
     * Returns the signed day difference from today to a "M/d" date in the current year: three days
     * ahead gives 3, yesterday gives -1, and today gives 0.
     */
    fun calculateLeadTimeInDays(dateString: String): Int {
        val defaultYear = LocalDate.now().year
        val date = "$dateString/$defaultYear"
        val dateToSubmitOffRequest = LocalDate.parse(date, LEAD_TIME_DAY_FORMATTER)
        val currentDate = LocalDate.now()
        // Epoch days are whole calendar days, so the time of day plays no part.
        return (dateToSubmitOffRequest.toEpochDay() - currentDate.toEpochDay()).toInt()
    }

    //format punch data for review
    fun formatPunchDataToReview(addPunchOrEntitlementTimesheetsData: TimesheetsList?, addPunchCardData: List<PunchCardData>?): AddPunchData {

        // Existing punches of the day, without missed punch placeholders
        val unchangedFilteredPunchesList = (addPunchOrEntitlementTimesheetsData as? TimesheetsList.ExistingTimesheetAndEntitlements)
            ?.timesheetsDayList
            ?.flatMap { it.formattedPunchesList ?: emptyList() }
            ?.filter { it.time != "MISSED_PUNCH" }
            ?.map { formattedPunch ->
                PunchData.PunchDataUI(
                    title = formattedPunch.title,
                    date = (addPunchOrEntitlementTimesheetsData as TimesheetsList.ExistingTimesheetAndEntitlements).date,
                    time = formattedPunch.time,
                    localTime = convertTimeStringToLocalTime(formattedPunch.time)
                )
            } ?: emptyList()

        // New punches from the add punch cards
        val newPunchesList = addPunchCardData?.map { card ->
            val type = card.selectedPunchType ?: throw BusinessLogicError(message = "Selected punch type was null when submitting request")
            // A card with no selected type, date or time throws BusinessLogicError, which stops
            // the whole review build; a missing time is caught inside backEndPunchTime.
            val date = card.selectedPunchDate ?: throw BusinessLogicError(message = "Selected punch date was null when submitting request")
            // New punches keep both the display date and the yyyy-MM-dd backend date; the backend
            // time combines that date with the chosen local time.
            PunchData.PunchDataToSubmit(
                title = type,
                displayDate = date,
                backendDate = card.selectedPunchDateLogileFormat,
                time = card.selectedPunchTime ?: "",
                localTime = card.selectedTimeLocalTime,
                location = removeParenthesesFromSelectedStore(card.selectedStore),
                department = removeParenthesesFromSelectedDept(card.selectedDept),
                orgId = card.selectedDeptId,
                backEndPunchTime = combineDateTime(card.selectedPunchDateLogileFormat, card.selectedTimeLocalTime ?: throw BusinessLogicError(message = "Selected punch time was null when submitting request")),
                punchType = card.selectedPunchTypeId,
                punchDescription = card.selectedPunchTypeDescription ?: ""
            )
        } ?: emptyList()

        // The request id comes only from the first card; other cards' ids are ignored, and a null
        // or empty card list gives null.
        val existingRequestId = addPunchCardData?.takeIf { it.isNotEmpty() }?.first()?.existingRequestId

        // Existing and new punches are merged and sorted by local time in ascending order; a punch
        // with a null localTime sorts before all timed ones.
        val combinedPunches = (unchangedFilteredPunchesList + newPunchesList).sortedBy { punch ->
            when(punch) {
                is PunchData.PunchDataUI -> punch.localTime
                is PunchData.PunchDataToSubmit -> punch.localTime
            }
        }

        // Non-blank card comments are joined with line breaks in card order; without cards the
        // comment is an empty string.
        return AddPunchData(
            comments = addPunchCardData?.filter { it.comments.isNotBlank() }?.joinToString("\n"){it.comments } ?: "",
            punchList = combinedPunches,
            requestId = existingRequestId
        )
    }

    /**
     * Combines a yyyy-MM-dd date and a local time in DateUtils2.CENTRAL_TIME_ZONE, and formats the
     * result with that zone's numeric offset for that date, in the same pattern used for workflow
     * timestamps.
     */
    private fun combineDateTime(dateStr: String, time: LocalTime): String {
        val datePart = LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val combined = LocalDateTime.of(datePart, time)
            .atZone(DateUtils2.CENTRAL_TIME_ZONE)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        return combined
    }

    // keeps the leading parenthesized part and the text after it, dropping anything from the next parenthesis on
    fun removeParenthesesFromSelectedStore(store: String): String {
        // For "(12) Main St (North)" the match is "(12) Main St ", trimmed to "(12) Main St". Text
        // that does not start with a parenthesis is returned unchanged and untrimmed.
        val match = Regex("^\\([^()]*\\)\\s*[^()]*").find(store)
        return match?.value?.trim() ?: store
    }

    // removes every parenthesized part together with the whitespace before it
    fun removeParenthesesFromSelectedDept(dept: String): String {
        // For "Bakery (12) (A)" both groups and the spaces before them go, leaving "Bakery";
        // nested parentheses are not matched as a whole.
        val regex = Regex("\\s*\\([^()]*\\)")
        return regex.replace(dept, "").trim()
    }

    /**
     * Accepts text like "9:05am" or "9:05 PM" without the space only, since the pattern has no
     * space; it is uppercased first so lowercase am/pm also parses. Any other shape throws
     * DateTimeParseException.
     */
    private fun convertTimeStringToLocalTime(timeString: String): LocalTime {
        val timeFormatter = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
        return LocalTime.parse(timeString.uppercase(), timeFormatter)
    }
}
