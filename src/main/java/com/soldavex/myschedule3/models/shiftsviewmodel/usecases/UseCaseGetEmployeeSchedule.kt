package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.employeeschedule.ClockInStatus
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.EmployeeSchedule
import com.soldavex.myschedule3.models.data.employeeschedule.LogileBreak
import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import com.soldavex.myschedule3.models.data.employeeschedule.Request
import com.soldavex.myschedule3.models.data.employeeschedule.RequestStatus
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleWeekHeader
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftSegment
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.Punch
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetExceptionsRemote
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import timber.log.Timber
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * This object contains the functions that map the fetched schedule data into the models used by My Scheduled Shifts
 */
object UseCaseGetEmployeeSchedule {

    private const val BREAK_TYPE = 0
    private const val LUNCH_TYPE = 1
    private const val LOGILE_DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val LOGILE_DATE_PATTERN = "yyyy-MM-dd"
    private const val KOTLIN_SPANISH_TRANSLATION_AM = "a.\u00A0m."
    private const val HEB_SPANISH_TRANSLATION_AM = "am"
    private const val KOTLIN_SPANISH_TRANSLATION_PM = "p.\u00A0m."
    private const val HEB_SPANISH_TRANSLATION_PM = "pm"
    internal const val REQUEST_STATUS_DENIED = "Denied"
    internal const val REQUEST_STATUS_EXPIRED = "Expired"
    internal const val REQUEST_STATUS_PENDING = "Posted"
    private const val SINGLE_LUNCH_OR_BREAK = 1
    private val CENTRAL_TIME_ZONE = ZoneId.of("America/Chicago")

    /**
     * This generates the map used for my scheduled shifts list.
     *
     * @param publishedScheduleWeeks list of week dates where we need to group the shifts together
     * @param employeeSchedules list of shifts returned from Logile
     * @param startTranslation translation coming from resources needed here because this class cannot implement composition local
     * @param endTranslation translation coming from resources needed here because this class cannot implement composition local
     * @param storeLocationsList location data from the Tier data so we can get pay location description information for each shift
     * @return A map where key is the week header -> list of the shift days for that week
     */
    fun initSchedule(
        publishedScheduleWeeks: List<PublishedScheduleWeek>,
        employeeSchedules: List<EmployeeSchedule>,
        weekOfString: String,
        pluralsLunchTranslation: Pair<String, String>,
        pluralsBreakTranslation: Pair<String, String>,
        startTranslation: String,
        transitionTranslation: String,
        endTranslation: String,
        storeLocationsList: List<Location>,
        homeStoreLocation: LocationNumber?,
        startDate: LocalDate = LocalDate.now(),
        timesheets: List<TimesheetsData>,
        isInMobileClockInLocation: Boolean
    ): Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>> {
        //start week -> list of shifts
        val weekToSchedulesMap = hashMapOf<String, MutableList<EmployeeSchedule>>()

        val publishedWeeks = publishedScheduleWeeks.map { publishScheduleWeek ->
            getWeekStartAndEndDate(publishScheduleWeek.startWeekDate)
        }

        //Get only the schedules from the Monday of the start date's week through the following 27 days
        val filteredEmployeeSchedules = filterEmployeeSchedulesForMyShifts(employeeSchedules, startDate)
        // toMutableMap makes a copy; later code reads it but never changes it.
        val logileLocationMap = storeLocationsList.associateBy { LocationNumber.parse(it.payLocationId) }.toMutableMap()

        //create entries in the map for each weekStart and associated empty list
        for (weekStartAndEnd in publishedWeeks) {
            // Keys use the "MMM d" form with no year, so the same day in different years gives the
            // same key. The weekly window is short enough that this does not clash in practice.
            val weekInUiHeaderFormat = getWeekInUiHeaderFormat(weekStartAndEnd.first)
            weekToSchedulesMap[weekInUiHeaderFormat] = arrayListOf()
        }

        //for each employee schedule, get the start of the week and add it to the map for that week
        for (employeeSchedule in filteredEmployeeSchedules) {
            // The schedule is keyed by the Monday on or before its date. A Sunday 2024-03-10 maps
            // to Monday 2024-03-04, which gives "Mar 4" in an English locale.
            val startOfWeekDate = getStartOfScheduleDate(employeeSchedule.scheduleDate)

            // A schedule whose Monday is not a published week finds no list here. It is logged and
            // dropped, so only published weeks ever show shifts.
            val currentList = weekToSchedulesMap[startOfWeekDate]
            if (currentList != null) {
                currentList.add(employeeSchedule)
            } else {
                Timber.i("published week was ${getPublishedWeekString(publishedWeeks)}. Start of schedule date was $startOfWeekDate")
            }
        }

        val scheduledWeekList = mutableMapOf<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>()

        for (weekStartAndEnd in publishedWeeks) {
            val key = getWeekInUiHeaderFormat(weekStartAndEnd.first)
            val weekSchedules = weekToSchedulesMap[key] ?: emptyList()
            val uiHeader = DateFormatters.formatWeekUiHeader(weekStartAndEnd.first, weekStartAndEnd.second, weekOfString)
            val weekHeader = ScheduleWeekHeader(
                startDate = weekStartAndEnd.first,
                endDate = weekStartAndEnd.second,
                formattedDateRange = uiHeader
            )
            scheduledWeekList[weekHeader] =
                getScheduleForWeek(weekStartAndEnd.first, weekSchedules, logileLocationMap, pluralsLunchTranslation, pluralsBreakTranslation, startTranslation, transitionTranslation, endTranslation, homeStoreLocation, timesheets, isInMobileClockInLocation)

        }
        // This runs after every week is built, because the clock-in day is chosen across all weeks
        // together, and only one day in the whole map gets marked.
        return applyShowClockInUi(scheduledWeekList)
    }

    private fun getPublishedWeekString(publishedWeeks: List<Pair<LocalDate, LocalDate>>): String {
        val builder = StringBuilder()
        publishedWeeks.forEach {
            builder.append("${DateUtils2.formatDateToLogileString(it.first)}-${DateUtils2.formatDateToLogileString(it.second)},")
        }
        return builder.toString()
    }

    /**
     * This function returns all scheduled shifts for timesheet requests
     * Returns a combined list of all scheduled shifts from current and previous week in one dimensional list.
     */
    fun returnAllScheduledShiftsListForTimesheets(
        employeeSchedules: List<EmployeeSchedule>,
        weekOfString: String,
        pluralsLunchTranslation: Pair<String, String>,
        pluralsBreakTranslation: Pair<String, String>,
        startTranslation: String,
        transitionTranslation: String,
        endTranslation: String,
        storeLocationsList: List<Location>,
        homeStoreLocation: LocationNumber?,
        timesheets: List<TimesheetsData>,
        isInMobileClockInLocation: Boolean
    ): List<ShiftsDay<ScheduleItem>> {
        //start week -> list of shifts
        val weekToSchedulesMap = hashMapOf<String, MutableList<EmployeeSchedule>>()

        // The current Monday comes first, then the previous one. The map keys below are the same
        // whatever this order is.
        val publishedWeeks = getCurrentAndPreviousMonday().map { mondayDate ->
            val mondayDateString = mondayDate.format(DateTimeFormatter.ofPattern(LOGILE_DATE_PATTERN))
            DateFormatters.getWeekStartAndEndDate(mondayDateString)
        }

        for (publishedWeek in publishedWeeks) {
            val weekInUiFormat = getWeekInUiHeaderFormat(publishedWeek.first)
            weekToSchedulesMap[weekInUiFormat] = arrayListOf()
        }

        val filteredEmployeeSchedulesForTimesheets = filterEmployeeSchedulesForTimesheets(employeeSchedules)

        val logileLocationMap = storeLocationsList.associateBy { LocationNumber.parse(it.payLocationId) }.toMutableMap()

        //for each employee schedule, get the start of the week and add it to the map for that week
        for (employeeSchedule in filteredEmployeeSchedulesForTimesheets) {
            val startOfWeekDate = getStartOfScheduleDate(employeeSchedule.scheduleDate)

            // Schedules inside the filter window whose Monday is neither the current nor the
            // previous Monday, such as shifts next week, land here and are only logged.
            if (weekToSchedulesMap.keys.contains(startOfWeekDate)) {
                val weekData = weekToSchedulesMap[startOfWeekDate]
                weekData?.add(employeeSchedule)
            } else Timber.e("${employeeSchedule.scheduleDate} -> $startOfWeekDate was not in (${weekToSchedulesMap.keys})")
        }

        val scheduledWeekList = mutableMapOf<String, List<ShiftsDay<ScheduleItem>>>()
        for (weekStartAndEnd in publishedWeeks) {
            val key = getWeekInUiHeaderFormat(weekStartAndEnd.first)
            val weekSchedules = weekToSchedulesMap[key] ?: emptyList()
            val uiHeader = DateFormatters.formatWeekUiHeader(weekStartAndEnd.first, weekStartAndEnd.second, weekOfString)

            scheduledWeekList[uiHeader] =
                getScheduleForWeek(
                    weekStartAndEnd.first,
                    weekSchedules,
                    logileLocationMap,
                    pluralsLunchTranslation,
                    pluralsBreakTranslation,
                    startTranslation,
                    transitionTranslation,
                    endTranslation,
                    homeStoreLocation,
                    timesheets,
                    isInMobileClockInLocation
                )
        }

        // Weeks come out in the order of the LinkedHashMap's insertion, current week first. Two
        // weeks with the same header string would overwrite each other.
        val allWeeksDays = scheduledWeekList.values.flatten()
        return applyShowClockInUiToList(allWeeksDays)
    }

    /**
    * This function returns the shifts scheduled from the Monday of [startDate]'s week through the following 27 days.
    **/
    private fun filterEmployeeSchedulesForMyShifts(
        employeeSchedules: List<EmployeeSchedule>,
        startDate: LocalDate = LocalDate.now()
    ): List<EmployeeSchedule> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // previousOrSame keeps a Monday as it is. For Wednesday 2024-03-06 the range is 2024-03-04
        // through 2024-03-31, which is four whole weeks including both ends.
        val lastMondayDate = startDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val lastMondayDatePlus27Days = startDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(27)

        return employeeSchedules.filter { schedule ->
            val scheduleDate = LocalDate.parse(schedule.scheduleDate, formatter)

            // Both ends are included. The filter throws DateTimeParseException if a scheduleDate
            // is not in yyyy-MM-dd form.
            !scheduleDate.isBefore(lastMondayDate) && !scheduleDate.isAfter(lastMondayDatePlus27Days)
        }
    }

    private fun filterEmployeeSchedulesForTimesheets(
        employeeSchedules: List<EmployeeSchedule>
    ): List<EmployeeSchedule> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // Calculate the Monday of the previous week and the Sunday on or before one week from today
        val previousWeekStart = LocalDate.now().minusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // From Wednesday 2024-03-06 this gives Sunday 2024-03-10, the end of the current week. The
        // window then runs from 2024-02-26 through 2024-03-10.
        val nextWeekEnd = LocalDate.now().plusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))

        return employeeSchedules.filter { schedule ->
            val scheduleDate = LocalDate.parse(schedule.scheduleDate, formatter)

            // Accept shifts from the previous week's Monday through that Sunday
            !scheduleDate.isBefore(previousWeekStart) && !scheduleDate.isAfter(nextWeekEnd)
        }
    }

    private fun getCurrentAndPreviousMonday(): List<LocalDate> {
        // with(DayOfWeek.MONDAY) moves within the ISO Monday–Sunday week, so a Sunday goes back
        // six days to that week's Monday.
        val currentMonday = LocalDate.now().with(DayOfWeek.MONDAY)
        val previousMonday = currentMonday.minusWeeks(1)

        return listOf(currentMonday, previousMonday)
    }

    /**
     * This function returns the employee's time sheets from the previous week's Monday through the current week's Sunday
     */
    suspend fun getEmployeeTimesheets(repository: MySchedule3Repository): List<TimesheetsData> {
        val currentDate = LocalDate.now()
        // This is the Monday of last week. Together with the end date below it covers two full
        // weeks, the same span as getCurrentAndPreviousMonday.
        val previousStartDate = currentDate.minusWeeks(1).with(DayOfWeek.MONDAY)
        val backEndStartDate = convertToBackEndFormat(previousStartDate)

        val currentEndDate = currentDate.with(DayOfWeek.SUNDAY)
        val backEndEndDate = convertToBackEndFormat(currentEndDate)

        return repository.getEmployeeTimesheets(backEndStartDate, backEndEndDate)
    }

    private fun getDayOfWeek(scheduleDate: String): Day {
        val dateFromString = LocalDate.parse(scheduleDate)
        return Day.getDayFromInt(dateFromString.dayOfWeek.value)
    }

    private fun getUiDateFormat(scheduleDate: String): String {
        val dateFromString = LocalDate.parse(scheduleDate)
        return dateFromString.format(DateTimeFormatter.ofPattern("M/d"))
    }

    private fun getPunchOrder(punchTypeId: Int?): Int {
        return when (punchTypeId) {
            // Clock In
            1 -> 0
            // Lunch Start
            5 -> 1
            // Lunch End
            6 -> 2
            // Clock Out
            2 -> 3
            else -> {
                // This branch is reached for any unknown or null punch type, not only null.
                // Returning 0 ranks such punches like a clock in when two punches share the same
                // time.
                Timber.e(
                    UnexpectedDataError(
                        "Was expecting object of type Integer, but was null instead"
                    ))
                return 0
            }
        }
    }
    /**
     * This function returns the current mobile clock in state by picking the latest valid punch
     * for the day
     * Punch type IDs which return [ClockInStatus.ON_THE_CLOCK] are '1' (clock in), '9' (clock in
     * on transition) and '6' (lunch end).
     * For lunch start punch type id '5' returns [ClockInStatus.LUNCH]
     *
     * For all other punch type id's, or when the date is not today or the user is not in a mobile
     * clock in location, [ClockInStatus.NONE] is returned
     */
    private fun getMobileClockInState(
        timesheets: List<TimesheetsData>,
        scheduleDate: String,
        isInMobileClockInLocation: Boolean
    ): ClockInStatus {
        // The day is compared against the device's default zone, while lead times elsewhere use
        // Central time.
        val isToday = LocalDate.parse(scheduleDate) == LocalDate.now()
        val punchList: MutableList<Punch> = mutableListOf()
        timesheets.forEach { data ->
            punchList.addAll(data.punchList ?: emptyList())
        }

        // Punches are ordered newest first. At equal rounded times the higher punch order wins, so
        // a clock out beats a clock in at the same minute. The latest punch then decides the
        // status.
        return punchList
            .filter { punch ->
                val punchDate = OffsetDateTime.parse(
                    punch.roundedPunchTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
                ).toLocalDate()
                val currentDate = LocalDate.now()
                // Only punches dated today by their own offset count, so the result is the same
                // for every scheduleDate. It is then hidden on any day other than today.
                currentDate == punchDate
            }
            .sortedWith(
                compareByDescending<Punch> { punch ->
                    OffsetDateTime.parse(punch.roundedPunchTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX"))
                }.thenByDescending { punch ->
                    getPunchOrder(punch.punchTypeId)
                }
            )
            .firstOrNull()
            ?.punchTypeId
            .let {
                when (it) {
                    // Clock In, Lunch End, Clock In on transition
                    1,
                    6,
                    9 -> ClockInStatus.ON_THE_CLOCK
                    // Lunch Start
                    5 -> ClockInStatus.LUNCH
                    else -> ClockInStatus.NONE
                }
            }
            .let { status ->
                if (isToday && isInMobileClockInLocation) {
                    status
                } else {
                    ClockInStatus.NONE
                }
            }
    }

    /**
     * This function builds the shift days of a week, each with the list of shift items for that day
     * @param startOfWeek start date of the pay week
     * @param schedules list of shifts per employee fetched from Logile
     * @param storeLocations map containing the associated Logile location info for the shift
     * @return A list of the days of the week, sorted by date, with the shifts in which the person is working
     */
    private fun getScheduleForWeek(startOfWeek: LocalDate, schedules: List<EmployeeSchedule>, storeLocations: Map<LocationNumber, Location>, pluralsLunchTranslation: Pair<String, String>, pluralsBreakTranslation: Pair<String, String>, startTranslation: String, transitionTranslation: String, endTranslation: String, homeStoreLocation: LocationNumber?, timesheets: List<TimesheetsData>, isInMobileClockInLocation: Boolean): List<ShiftsDay<ScheduleItem>> {
        val weekdays = hashMapOf<String, MutableList<ScheduleItem>>()

        for (date in DateFormatters.getSevenDaysOfWeekInFormat(startOfWeek)) weekdays[date] = mutableListOf() //initialize monday-sunday

        schedules.forEach { schedule ->
            val dateUi = DateFormatters.getUiDateFormat(schedule.scheduleDate)
            val day = DateFormatters.getDayOfWeek(schedule.scheduleDate)

            val scheduleItem = getScheduleItem(
                employeeSchedule = schedule,
                pluralsLunchTranslation = pluralsLunchTranslation,
                pluralsBreakTranslation = pluralsBreakTranslation,
                startTranslation = startTranslation,
                transitionTranslation = transitionTranslation,
                endTranslation = endTranslation,
                storeLocations = storeLocations,
                dateUI = dateUi,
                day = day,
                homeStore = homeStoreLocation
            )
            // Every key in weekdays is one of the seven dates from startOfWeek, so this fails when
            // a schedule's date lies outside that week; callers group schedules by the Monday of
            // their own date first, which keeps the lookup inside the map.
            val shiftsForDate = weekdays[schedule.scheduleDate]!!
            shiftsForDate.add(scheduleItem)

            //sort so regular shifts are first, and then benefit shifts show after, sorted by duration in minutes
            val regularShifts = shiftsForDate.filter { it.isBenefitShift == false }
            // getScheduleItem always sets benefitDurationForShift to null, so on its own this sort
            // leaves benefit shifts in their arrival order.
            val benefitShifts = shiftsForDate.filter { it.isBenefitShift == true }.sortedBy { it.benefitDurationForShift }
            val sortedShiftsList = (regularShifts + benefitShifts).toMutableList()

            weekdays[schedule.scheduleDate] = sortedShiftsList
        }

        // The keys are yyyy-MM-dd strings and the HashMap has no order, so they are sorted by
        // parsed date. For example, 2024-03-04 sorts before 2024-03-10.
        val sortedByDate = weekdays.toSortedMap(compareBy<String> { LocalDate.parse(it) })

        val result = mutableListOf<ShiftsDay<ScheduleItem>>()
        sortedByDate.forEach {
            val mobileClockInState = getMobileClockInState(timesheets, it.key, isInMobileClockInLocation)
            val day = getDayOfWeek(it.key)
            val dateUI = getUiDateFormat(it.key)
            val isToday = isScheduleDateToday(it.key)
            result.add(
                ShiftsDay(
                    day,
                    dateUI,
                    it.key,
                    it.value,
                    hasAvailableShifts = null,
                    isToday = isToday,
                    clockInStatus = mobileClockInState
                )
            )
        }

        return result
    }

    fun convertToBackEndFormat(date: LocalDate): String {
        val backEndDate = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return backEndDate
    }

    fun getScheduleStartDateParameter(currentDate: LocalDate): String {
        // This starts one week before the Monday of currentDate's week. The fetch window therefore
        // reaches back further than filterEmployeeSchedulesForMyShifts keeps.
        val weekPrior = currentDate.minusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return convertToBackEndFormat(weekPrior)
    }

    fun getScheduleEndDateParameter(currentDate: LocalDate): String {
        // The end matches filterEmployeeSchedulesForMyShifts: Monday plus 27 days, the last Sunday
        // of the four-week range.
        val twentySevenDaysAfterEndDate = currentDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(27)
        return convertToBackEndFormat(twentySevenDaysAfterEndDate)
    }

    //This takes the start date string to give week's end date
    private fun getWeekStartAndEndDate(startDateString: String): Pair<LocalDate, LocalDate> {
        val startDate = LocalDate.parse(startDateString)
        // The end date is inclusive. A week starting Monday 2024-03-04 ends Sunday 2024-03-10.
        val endDate = startDate.plusDays(6)
        return Pair(startDate, endDate)
    }

    private fun getWeekInUiHeaderFormat(date: LocalDate): String {
        val formatter = DateTimeFormatter.ofPattern("MMM d")
        return date.format(formatter)
    }

    private fun getStartOfScheduleDate(date: String): String {
        val parsed = LocalDate.parse(date)
        val previousWeek = parsed.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return getWeekInUiHeaderFormat(previousWeek)
    }

    fun getLocationNumber(chargeStoreNumber: String): Int {
        // This throws if the string is shorter than six characters or if characters 1–5 are not
        // digits. For example, "X00123Y" gives 123.
        return chargeStoreNumber.substring(1, 6).toInt()
    }

    /**
     * This function returns the location id, part of the logile location scheme.
     * The first character is dropped, then zeros and upper case letters are trimmed from both ends.
     */
    fun getLocationId(chargeStoreNumber: String?): String? {
        // The characters 65..90 are ASCII A–Z, so only upper-case letters are trimmed, and only
        // from the ends. For example, "X0012A" gives "12". Digits other than zero in the middle
        // stay.
        return chargeStoreNumber?.substring(1)?.trim { it == '0' || it.code in 65..90 }
    }

    /**
     * This function parses the string to a uiDateTime and then to time(i.e 11:00am or pm)
     * For spanish, the formatter's times (a.m. & p.m.) get replaced with Heb spanish (am & pm)
     */
    fun getUiTimeFormat(time: String): String {
        // The Z pattern needs an offset such as -0500, and a "Z" letter or "-05:00" fails to
        // parse. LocalDateTime keeps the wall-clock time and drops the offset.
        val parsedDateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern(LOGILE_DATETIME_PATTERN))
        // Lower-casing happens before the replace, so the Spanish markers must match in lower case
        // with a no-break space. The English "AM" becomes "am".
        return parsedDateTime.format(DateTimeFormatter.ofPattern("h:mma")).lowercase(Locale.ROOT)
            .replace(KOTLIN_SPANISH_TRANSLATION_AM, HEB_SPANISH_TRANSLATION_AM)
            .replace(KOTLIN_SPANISH_TRANSLATION_PM, HEB_SPANISH_TRANSLATION_PM)
    }

    fun getLeadTimeFromShiftStartTime(shiftStartTime: String?): Int {
        if (shiftStartTime == null) return 0
        // Only the date part of the timestamp is kept. A shift tomorrow gives 1 and one yesterday
        // gives -1, counted against today's date in Central time.
        val parsedShiftStartTimeDate = LocalDate.parse(shiftStartTime, DateTimeFormatter.ofPattern(LOGILE_DATETIME_PATTERN))
        val currentDate = LocalDate.now(CENTRAL_TIME_ZONE)
        return ChronoUnit.DAYS.between(currentDate, parsedShiftStartTimeDate).toInt()
    }

    fun getLeadTimeFromShiftStartDate(shiftStartDate: LocalDate?): Int {
        if (shiftStartDate == null) return 0
        val currentDate = LocalDate.now(CENTRAL_TIME_ZONE)
        return ChronoUnit.DAYS.between(currentDate, shiftStartDate).toInt()
    }

    private fun getShiftSegmentsList(shift: EmployeeSchedule, startTranslation: String, transitionTranslation: String, endTranslation: String): List<ShiftSegment> {
        val segments = mutableListOf<ShiftSegment>()
        shift.indivEjcList?.forEachIndexed { index, indivEjcList ->
            val task = indivEjcList.taskName ?: indivEjcList.payTypeName //if task is null, fall back to payTypeName
            // A blank or null start time reaches getUiTimeFormat as "" and throws
            // DateTimeParseException.
            if (index == 0) segments.add(ShiftSegment(startTranslation, getUiTimeFormat(shift.startTime ?: ""), task)) else segments.add(
                ShiftSegment(transitionTranslation, getUiTimeFormat(indivEjcList.startTime ?: ""), task)
            )
        }
        // The end segment is always added, so a shift with no indivEjcList still has one segment.
        segments.add(ShiftSegment(endTranslation, getUiTimeFormat(shift.endTime ?: ""), ""))
        return segments
    }

    private fun getBreakSegmentsList(breakList: List<LogileBreak>?, pluralsBreakTranslation: Pair<String, String>): List<String> {
        val list = mutableListOf<String>()
        // Breaks are grouped by duration. For example, two 15-minute breaks give "2x <plural> (<15
        // min formatted>)". A count of exactly one picks the singular form.
        breakList?.filter { it.type == BREAK_TYPE }?.groupBy { it.durationMin }?.forEach {
            val breakDuration = DateUtils2.formatDuration(it.key)
            val breakCount = it.value.size
            val pluralSuffix = if (breakCount == SINGLE_LUNCH_OR_BREAK) pluralsBreakTranslation.first else pluralsBreakTranslation.second
            list.add("${breakCount}x $pluralSuffix ($breakDuration)")
        }
        return list
    }

    private fun getLunchSegmentsList(breakList: List<LogileBreak>?, pluralsLunchTranslation: Pair<String, String>): List<String> {
        val list = mutableListOf<String>()
        breakList?.filter { it.type == LUNCH_TYPE }?.groupBy { it.durationMin }?.forEach {
            val lunchDuration = DateUtils2.formatDuration(it.key)
            val lunchCount = it.value.size
            val pluralSuffix = if (lunchCount == SINGLE_LUNCH_OR_BREAK) pluralsLunchTranslation.first else pluralsLunchTranslation.second
            list.add("${lunchCount}x $pluralSuffix ($lunchDuration)")
        }
        return list
    }

    /**
     * This function takes in the employee schedule data returned from Logile and maps necessary
     * data to {@link ScheduleItem}
     */
    fun getScheduleItem(
        employeeSchedule: EmployeeSchedule,
        pluralsLunchTranslation: Pair<String, String>,
        pluralsBreakTranslation: Pair<String, String>,
        startTranslation: String,
        transitionTranslation: String,
        endTranslation: String,
        storeLocations: Map<LocationNumber, Location>,
        dateUI: String,
        day: Day,
        homeStore: LocationNumber?
    ): ScheduleItem {

        val benefitIndivEjc = employeeSchedule.indivEjcList?.firstOrNull { it.isBenefitShift }
        // If any segment is a benefit segment, the whole shift is treated as a benefit shift, and
        // its label comes from that first benefit segment's payTypeName.
        val isBenefitShift = benefitIndivEjc?.isBenefitShift ?: false

        val togetherTaskNames = if (isBenefitShift) {
            benefitIndivEjc?.payTypeName ?: ""
        } else {
            // toSet removes repeated task names while keeping their first-seen order.
            employeeSchedule.indivEjcList?.mapNotNull { it.taskName }?.toSet()?.joinToString(" / ") ?: ""
        }

        val locationData = storeLocations[LocationNumber.parse(employeeSchedule.chargeStoreNumber)]
        val payLocationDescriptionWithQualifier = if (locationData != null)
            "${locationData.payLocationId}${locationData.departmentQualifier} ${locationData.payLocationDescription}"
        else null

        // Removing the home store means only a shift at another store in the list counts as
        // traveling; one at the home store, or at a store missing from the list, does not.
        val localLocations = storeLocations.minus(homeStore)
        val isTravelingShift = localLocations[LocationNumber.parse(employeeSchedule.chargeStoreNumber)] != null

        val lunches = getLunchSegmentsList(employeeSchedule.breakList, pluralsLunchTranslation)
        val breaks = getBreakSegmentsList(employeeSchedule.breakList, pluralsBreakTranslation)
        val breakAmount = lunches.size + breaks.size

        //checking for bid on in indivEjcList
        var isBidOn = false
        for (idnivEjc in employeeSchedule.indivEjcList ?: emptyList()) {
            if (idnivEjc.isBidOn == true) {
                isBidOn = true
                break
            }
        }

        return ScheduleItem(
            shiftId = employeeSchedule.masterScheduleId,
            transitionScheduleId = employeeSchedule.transitionScheduleId,
            task = togetherTaskNames.ifBlank { (employeeSchedule.payType ?: "") },
            startTime = DateFormatters.getUiTimeFormat(employeeSchedule.startTime ?: ""),
            endTime = DateFormatters.getUiTimeFormat(employeeSchedule.endTime ?: ""),
            storeLocation = locationData,
            storeLocationFormatted = payLocationDescriptionWithQualifier,
            totalShiftDuration = DateUtils2.formatDuration(employeeSchedule.shiftTotalDuration),
            lunchesList = lunches,
            breaksList = breaks,
            totalBreaksAndLunches = breakAmount,
            comment = employeeSchedule.comment,
            segmentsList = getShiftSegmentsList(employeeSchedule, startTranslation, transitionTranslation, endTranslation),
            hasRequest = employeeSchedule.hasRequest,
            isPosted = employeeSchedule.isPosted,
            request = getEmployeeRequestStatus(employeeSchedule.request),
            payTypeId = employeeSchedule.payTypeId,
            requestId = employeeSchedule.postRequestId,
            payLocation = getLocationId(employeeSchedule.chargeStoreNumber) ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            isHomeDept = (employeeSchedule.homeLocId == employeeSchedule.subDeptId),
            rawStartTime = employeeSchedule.startTime ?: "",
            rawEndTime = employeeSchedule.endTime ?: "",
            rawDuration = employeeSchedule.durationMin,
            leadTimeDays = getLeadTimeFromShiftStartTime(employeeSchedule.startTime),
            chargeStoreNumber = employeeSchedule.chargeStoreNumber,
            chargeDeptNumber = employeeSchedule.chargeDeptNumber,
            subDeptName = employeeSchedule.subDeptName,
            date = dateUI,
            day = day,
            profileImageRowUi = null,
            isBenefitShift = isBenefitShift,
            benefitDurationForShift = getDurationStringFromInt(employeeSchedule.durationMin),
            isBidOn = isBidOn,
            isShiftInHomeStore = !isTravelingShift,
            requestCommentToManager = employeeSchedule.request?.requestComments ?: "",
        )
    }

    private fun isScheduleDateToday(scheduleDate: String): Boolean {
        return LocalDate.parse(scheduleDate) == LocalDate.now()
    }

    /**
     * Marks the day found by [findClockInUiDate] with showClockInUi so it shows the "Clock In" button.
     * Returns [weekSchedules] unchanged when no such day is found.
     */
    fun applyShowClockInUi(
        weekSchedules: Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>
    ): Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>> {
        val allDays = weekSchedules.values.flatten()
        // When no day qualifies, the same map instance is returned and no day is marked.
        val clockInDate = findClockInUiDate(allDays)
            ?: return weekSchedules

        val result = weekSchedules.mapValues { (_, days) ->
            days.map { day ->
                if (day.logileDate == clockInDate) day.copy(showClockInUi = true) else day
            }
        }
        return result
    }

    /**
     * Same logic as [applyShowClockInUi] but operates on a flat list instead of a nested map.
     */
    fun applyShowClockInUiToList(
        shiftsDays: List<ShiftsDay<ScheduleItem>>
    ): List<ShiftsDay<ScheduleItem>> {
        val clockInDate = findClockInUiDate(shiftsDays)
            ?: return shiftsDays

        return shiftsDays.map { day ->
            if (day.logileDate == clockInDate) day.copy(showClockInUi = true) else day
        }
    }

    /**
     * Finds the logileDate on which the "Clock In" button should appear.
     * - If a shift is currently happening (now between rawStartTime and rawEndTime) → return that date
     * - Otherwise → return today's date if today has shifts, else null
     */
    private fun findClockInUiDate(allDays: List<ShiftsDay<ScheduleItem>>): String? {
        val nowCentral = LocalDateTime.now(CENTRAL_TIME_ZONE)
        val logileFormatter = DateTimeFormatter.ofPattern(LOGILE_DATETIME_PATTERN)

        // 1. Priority: if a shift is currently happening, mark that shift's date.
        //    Parsing at LocalDateTime level ignores the offset, so the times are compared as Central wall-clock.
        val shiftsNow = allDays.firstOrNull { day ->
            day.shifts.any { item ->
                val start = item.rawStartTime
                val end = item.rawEndTime
                if (start.isBlank() || end.isBlank()) {
                    false
                } else {
                    try {
                        val startTime = LocalDateTime.parse(start, logileFormatter)
                        val endTime = LocalDateTime.parse(end, logileFormatter)
                        // startTime <= nowCentral <= endTime
                        !nowCentral.isBefore(startTime) && !nowCentral.isAfter(endTime)
                    } catch (e: Exception) {
                        Timber.e(e, "Error parsing shift times for clock-in UI: start=$start end=$end")
                        false
                    }
                }
            }
        }
        if (shiftsNow != null) {
            return shiftsNow.logileDate
        }

        // 2. Otherwise mark today, if it has shifts.
        return allDays.firstOrNull { it.isToday && it.shifts.isNotEmpty() }?.logileDate
    }

    /**
     * * Example: if the duration is 60 minutes this method returns "1 hr"
     * * Example: if the duration is 450 minutes this method returns "7 hr 30 min"
     *
     * @param duration Int The number of minutes for the day
     * @return String The duration as a formatted string "1 hr 30 min".
     */
    fun getDurationStringFromInt(duration: Int?): String {
        return if (duration != null) {
            val hours = duration / 60
            val minutes = duration % 60
            if (minutes == 0) {
                "$hours hr"
            } else {
                "$hours hr $minutes min"
            }
        } else {
            ""
        }
    }

    /**
     * This is used to check the request status for any published request in EmployeeSchedule
     * @param request Request request information
     * @return RequestStatus based on the request status in Request object associated to EmployeeSchedule
     */
    fun getEmployeeRequestStatus(request: Request?): RequestStatus? {
        return when {
            request?.requestStatus == REQUEST_STATUS_PENDING &&
                    request.isPosted == true && request.isBidOn == false -> RequestStatus.OFFER_PENDING

            request?.requestStatus == REQUEST_STATUS_PENDING &&
                    request.isPosted == true && request.isBidOn == true -> RequestStatus.MANAGER_APPROVAL_PENDING

            request?.requestStatus == REQUEST_STATUS_DENIED -> RequestStatus.OFFER_DENIED
            request?.requestStatus == REQUEST_STATUS_EXPIRED -> RequestStatus.OFFER_EXPIRED

            else -> null
        }
    }

    fun getScheduledShiftsList(schedule: Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>): List<ShiftsDay<ScheduleItem>> {
        val result = mutableListOf<ShiftsDay<ScheduleItem>>()
        schedule.forEach {
            result.addAll(it.value)
        }
        return result
    }

    /**
     * Calculates the total scheduled minutes for each week.
     * Sums rawDuration (minutes) across all days and shifts in each week.
     *
     * @param schedule The map of week headers to their corresponding list of shift days.
     * @return List of pairs mapping each ScheduleWeekHeader to the total scheduled minutes.
     */
    fun getTotalScheduledHoursByWeek(
        schedule: Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>
    ): List<Pair<ScheduleWeekHeader, Int>> {
        return schedule.map { (week, days) ->
            val totalMinutes = days.sumOf { day ->
                day.shifts.sumOf { shift ->
                    shift.rawDuration
                }
            }
            week to totalMinutes
        }
    }

    /**
     * This function sorts through the returned TimesheetExceptionsRemote data.
     * Filters against the timesheetExceptionTypes list.
     * Groups the active, unapproved exceptions by date and creates a list of [TimesheetException] objects
     * @param employeeTimesheetExceptionsList [TimesheetExceptionsRemote] The timesheet exceptions retrieved from Logile
     * @param configurationItems [List<ConfigurationItem>] The list of configuration items, filtered by [timesheetExceptionTypes]
     * @param timesheetExceptionTypes Comma separated exception type ids to keep
     * @param employeeRequests [List<EmployeeRequest>] The list of employee requests used to categorize each [TimesheetException] based off start date
     * */
    fun getFilteredEmployeeTimesheetExceptions(
        employeeTimesheetExceptionsList: List<TimesheetExceptionsRemote>,
        configurationItems: List<ConfigurationItem>,
        timesheetExceptionTypes: String?,
        employeeRequests: List<EmployeeRequest>
    ): List<TimesheetException> {
        val exceptionTypes = formatAppSettingsExceptionTypesList(timesheetExceptionTypes)
        val filteredConfigurationItems = configurationItems.filter { configItem ->
            exceptionTypes?.contains(configItem.id) == true
        }
        val filteredTimesheetExceptions = employeeTimesheetExceptionsList.filter { remoteException ->
            filteredConfigurationItems.any { configItem ->
                configItem.id == remoteException.exceptionTypeId
            } && remoteException.isActive == true && remoteException.isApproved == false
        }

        // Dates are compared as strings. A request counts only when startDate.toString() equals
        // the exception's date text exactly.
        val groupedExceptions = filteredTimesheetExceptions.groupBy { it.date }
        return buildList {
            groupedExceptions.forEach { (date, exceptions) ->
                val matchingRequests = employeeRequests.filter { it.startDate.toString() == date }
                val exception = if (matchingRequests.isNotEmpty()) {
                    TimesheetException.PendingException(date, exceptions, matchingRequests)
                } else {
                    TimesheetException.MissedException(date, exceptions)
                }
                add(exception)
            }
        }
    }

    /**
     * Splits [timesheetExceptionTypes] into a list of strings.
     * Transforms each string to an integer for filtering against exceptionTypeId from [TimesheetExceptionsRemote]
     * @param timesheetExceptionTypes Comma separated exception type ids
     */
    private fun formatAppSettingsExceptionTypesList(timesheetExceptionTypes: String?): List<Int>? {
        // A non-numeric or blank entry throws NumberFormatException, including a trailing comma or
        // spaces after commas. A null input keeps no configuration item.
        return timesheetExceptionTypes?.split(",")?.map { it.toInt() }
    }

    /**
     * This function calls the available shifts endpoint to determine if employee has any available shifts to show biddable shift icon
     * It calls the endpoint with the end date of the latest week.
     * Then for each day -> if it does have available shifts update the shiftsDay object
     */
    suspend fun updateMyShiftsWithAvailableShifts(
        repository: MySchedule3Repository,
        scheduleMap: Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>
    ): Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>> {
        val sortedMap = scheduleMap.toSortedMap(compareBy<ScheduleWeekHeader> { LocalDate.parse(it.startDate.toString()) })
        // An empty schedule (no published weeks) has no last week and is returned as it is.
        val lastWeekDate = sortedMap.keys.lastOrNull()?.endDate ?: return scheduleMap

        val availableShifts = try {
            repository.getAvailableShifts(lastWeekDate.toString())
        } catch (e: Exception) {
            Timber.e(e, "Error fetching available shifts")
            return scheduleMap
        }

        return try {
            // Create a new map by transforming each entry
            scheduleMap.mapValues { entry ->
                entry.value.map { day ->
                    val hasAvailableShifts = availableShifts.any { it.scheduleDate == day.logileDate }
                    day.copy(hasAvailableShifts = hasAvailableShifts)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching available shifts")
            scheduleMap
        }
    }
}
