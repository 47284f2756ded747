/*
 * Builds the per-week lists of available shifts that the screen shows, and then searches, filters
 * and scrolls through them. getAvailableShifts reads the published weeks and all available shifts
 * from the repository. It sorts each week's shifts, turns each one into an AvailableShiftItem with
 * poster details, store, lead time and overtime, and flattens the week into DayHeader and Shift
 * rows. The map it returns, keyed by week range header, is the input to the other public
 * functions. Those functions hold no state and send their results through callbacks.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.models.common.ProfileImageUtils
import com.soldavex.myschedule3.models.common.StoreLocationUtils
import com.soldavex.myschedule3.models.common.UseCaseStoreDetails
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftsListRow
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleWeekHeader
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftSegment
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.userProfile.Ms3UserProfile
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * A stateless object: every dependency comes in as a parameter, so the functions can be called in
 * any order.
 */
object UseCaseGetAvailableShifts {
    /**
     * Returns an empty map when there are no published weeks or no available shifts, and leaves
     * out any week that has no shifts; the map keeps the order of the weeks, which
     * getScrollPositionShortcut relies on.
     */
    suspend fun getAvailableShifts(
        repository: MySchedule3Repository,
        totalShiftHoursByWeekList: List<Pair<ScheduleWeekHeader, Int>>,
        allScheduledShiftsList: List<ShiftsDay<ScheduleItem>>,
        storeLocationsList: List<Location>,
        homeLocation: LocationNumber,
        webContentUtil: WebContentUtil,
        weekOfString: String,
    ): Map<String, List<AvailableShiftsListRow>> {
        // Locations are keyed by parsed payLocationId; if two entries share an id, associateBy
        // keeps the later one.
        val allLocations =
            storeLocationsList.associateBy { LocationNumber.parse(it.payLocationId) }
        // Map minus a key drops only the home entry, so this map holds every other known location.
        val nonHomeStoreLocations = allLocations - homeLocation
        val publishedWeeks = repository.getPublishedScheduleWeeks().toSet()

        // fetch the available shifts of all published weeks in one call, using the end date of the last published week
        val weeks = publishedWeeks.map { DateFormatters.getWeekStartAndEndDate(it.startWeekDate) }
        if (weeks.isEmpty()) return mutableMapOf()
        // Uses the last element as the overall end date, so it relies on the published weeks set
        // keeping chronological order; an empty set returns an empty map above.
        val endDateOfAllWeeksStr = weeks.last().second.toString()
        // One request covers every published week, because it takes the end date of the last week.
        val availableShiftsForAllWeeksRawResponse =
            repository.getAvailableShifts(endDateFormatted = endDateOfAllWeeksStr)
        if (availableShiftsForAllWeeksRawResponse.isEmpty()) return mutableMapOf()

        // Null or blank poster ids are dropped, and the set removes duplicates, so each profile is
        // requested once.
        val employeeIds =
            availableShiftsForAllWeeksRawResponse.mapNotNull { it.postByEmployeeId }.filter { it.isNotBlank() }
                .toSet()
        // With no ids the profiles stay null; each shift's profile lookup then finds nothing, and
        // names and initials fall back to the posted employee name.
        val userProfiles = if (employeeIds.isNotEmpty()) {
            repository.fetchUserProfiles(employeeIds)
        } else null

        // Every published week is seeded with an empty list first, because the grouping below uses
        // !!: a shift's date must map to one of these keys, or it throws NullPointerException.
        val shiftsGroupedByWeek = mutableMapOf<String, MutableList<AvailableShift>>()
        weeks.forEach { dateRange ->
            shiftsGroupedByWeek[DateFormatters.getWeekInUiHeaderFormat(dateRange.first)] =
                mutableListOf()
        }

        availableShiftsForAllWeeksRawResponse.forEach { availableShift ->
            shiftsGroupedByWeek[DateFormatters.getStartOfScheduleDate(availableShift.scheduleDate)]!!.add(
                availableShift
            )
        }

        val availableShiftsByWeekMap = mutableMapOf<String, List<AvailableShiftsListRow>>()
        // iterate through each published week, skipping weeks without available shifts
        weeks.forEach { week ->
            val shiftsWeekList =
                shiftsGroupedByWeek[DateFormatters.getWeekInUiHeaderFormat(week.first)] ?: listOf()
            // This sort sets the order of shifts within each day, since getScheduleForWeek appends
            // them to their day buckets in this order.
            val sortedDaySortedSchedulesList = sortDaySchedules(
                availableShiftsList = shiftsWeekList,
                nonHomeStoreLocations = nonHomeStoreLocations
            )

            if (sortedDaySortedSchedulesList.isNotEmpty()) {
                val weekRangeHeader: String =
                    DateFormatters.formatWeekUiHeader(week.first, week.second, weekOfString)
                // The week total is found by matching its formattedDateRange text to this week's
                // header, and is 0 when none matches.
                val scheduleWeekTotalScheduledTime: Int =
                    totalShiftHoursByWeekList.find { it.first.formattedDateRange == weekRangeHeader }?.second
                        ?: 0
                // The full location map, home entry included, goes in here, because
                // getAvailableShiftItem must look up the home store to measure distances.
                val wholeWeekList: List<ShiftsDay<AvailableShiftItem>> = getScheduleForWeek(
                    startOfWeek = week.first,
                    schedules = sortedDaySortedSchedulesList,
                    userProfiles = userProfiles,
                    scheduleWeekTotalScheduledTime = scheduleWeekTotalScheduledTime,
                    nonHomeStoreLocations = allLocations,
                    homeLocation = homeLocation,
                    webContentUtil = webContentUtil,
                    allScheduledShiftsList = allScheduledShiftsList
                )

                val shiftsRows = mutableListOf<AvailableShiftsListRow>()

                // Days without shifts add nothing; each other day adds one DayHeader and then its
                // Shift rows. For example, two Monday shifts and one Wednesday shift give five
                // rows.
                wholeWeekList.forEach { day ->
                    if (day.shifts.isNotEmpty()) {
                        shiftsRows.add(
                            AvailableShiftsListRow.DayHeader(
                                day = Day.getFullDay(day.day),
                                date = day.date,
                                scheduledShiftsOnSameDay = day.scheduledShiftsOnSameDay
                            )
                        )
                        day.shifts.forEach { shift ->
                            shiftsRows.add(
                                AvailableShiftsListRow.Shift(
                                    day = day.day,
                                    date = day.date,
                                    shift = shift
                                )
                            )
                        }
                    }
                }

                availableShiftsByWeekMap[weekRangeHeader] = shiftsRows
            }
        }

        return availableShiftsByWeekMap
    }


    /**
     * Orders by startTime, then endTime, then a flag that is false when the charge store is not
     * among the other stores. That puts home-store or unknown stores first on ties, and taskName
     * comes last; compareBy puts null values before non-null ones.
     */
    private fun sortDaySchedules(
        availableShiftsList: List<AvailableShift>,
        nonHomeStoreLocations: Map<LocationNumber, Location>,
    ): List<AvailableShift> {
        return availableShiftsList.sortedWith(
            compareBy<AvailableShift> { it.startTime }
                .thenBy { it.endTime }
                .thenBy {
                    nonHomeStoreLocations.containsKey(
                        LocationNumber.parse(
                            it.chargeStoreNumber
                        )
                    )
                }
                .thenBy { it.taskName }
        )
    }


    /**
     * Gives "start–end" strings for the scheduled shifts whose date text equals the given date;
     * the caller passes the UI-format date, so both sides must use the same format.
     */
    private fun returnShiftsOnSameDay(
        allScheduledShiftsList: List<ShiftsDay<ScheduleItem>>,
        date: String,
    ): MutableList<String> {
        return allScheduledShiftsList.filter { it.date == date }.flatMap { it.shifts }
            .map { "${it.startTime}–${it.endTime}" }.toMutableList()
    }

    /**
     * Returns all seven days of the week, including days with no shifts, ordered by
     * LocalDate.parse of each day key; the keys must therefore be ISO dates.
     */
    private fun getScheduleForWeek(
        startOfWeek: LocalDate,
        schedules: List<AvailableShift>,
        scheduleWeekTotalScheduledTime: Int,
        allScheduledShiftsList: List<ShiftsDay<ScheduleItem>>,
        nonHomeStoreLocations: Map<LocationNumber, Location>,
        userProfiles: List<Ms3UserProfile>?,
        homeLocation: LocationNumber,
        webContentUtil: WebContentUtil,
    ): List<ShiftsDay<AvailableShiftItem>> {
        val dayMap = DateFormatters.getSevenDaysOfWeekInFormat(startOfWeek).associateWith {
            mutableListOf<AvailableShiftItem>()
        }

        schedules.forEach { schedule ->
            val day = DateFormatters.getUiDateFormat(schedule.scheduleDate)
            val dayOfWeek = DateFormatters.getDayOfWeek(schedule.scheduleDate)

            val availableShiftItem = getAvailableShiftItem(
                shift = schedule,
                date = day,
                day = dayOfWeek,
                scheduleWeekTotalScheduledTime = scheduleWeekTotalScheduledTime,
                allLocations = nonHomeStoreLocations,
                homeStore = homeLocation,
                userProfiles = userProfiles,
                webContentUtil = webContentUtil
            )
            // The raw scheduleDate must equal one of the seven generated day keys exactly, or !!
            // throws.
            dayMap[schedule.scheduleDate]!!.add(availableShiftItem)
        }

        return dayMap.mapValues { (date, shifts) ->
            val uiDate = DateFormatters.getUiDateFormat(date)
            val dayOfTheWeek = DateFormatters.getDayOfWeek(date)
            // Attaches the user's own shifts on that date, so the day header can show them next to
            // the available ones.
            val scheduleItemsForDay = returnShiftsOnSameDay(allScheduledShiftsList, uiDate)
            ShiftsDay(
                day = dayOfTheWeek,
                date = uiDate,
                logileDate = date,
                shifts = shifts,
                scheduledShiftsOnSameDay = scheduleItemsForDay
            )
        }.toSortedMap(compareBy { LocalDate.parse(it) }).values.toList()
    }

    /**
     * Always exactly two segments: a start segment that carries the task name, and an end segment
     * with an empty task; a missing time is formatted from an empty string.
     */
    private fun createShiftSegmentsList(shift: AvailableShift): List<ShiftSegment> {
        val shiftSegmentsList = mutableListOf<ShiftSegment>()
        shiftSegmentsList.add(
            ShiftSegment(
                title = "START_TASK_TITLE",
                time = DateFormatters.getUiTimeFormat(
                    shift.startTime ?: ""
                ),
                task = shift.taskName ?: ""
            )
        )
        shiftSegmentsList.add(
            ShiftSegment(
                title = "END_SEGMENT_TITLE",
                time = DateFormatters.getUiTimeFormat(
                    shift.endTime ?: ""
                ), task = ""
            )
        )

        return shiftSegmentsList
    }

    private fun getAvailableShiftItem(
        shift: AvailableShift,
        date: String,
        day: Day,
        scheduleWeekTotalScheduledTime: Int,
        allLocations: Map<LocationNumber, Location>,
        userProfiles: List<Ms3UserProfile>?,
        homeStore: LocationNumber,
        webContentUtil: WebContentUtil,
    ): AvailableShiftItem {
        // Null when the home store is not in the location list; the distance calculation then
        // receives null.
        val homeStoreLocation = allLocations[homeStore]
        val chargeStore = allLocations[LocationNumber.parse(shift.chargeStoreNumber)]
        // Joins id, qualifier, a space and the description; it stays null, and later becomes an
        // empty string, when the charge store is unknown.
        val storeDesc: String? = chargeStore?.run {
            "${payLocationId}${departmentQualifier} ${payLocationDescription}"
        }
        // True when the charge store is the home store or is missing from the map, because minus
        // removes the home entry first. For example, with home 100: charge 100 gives true, a known
        // 200 gives false, and an unknown 300 gives true. This one flag feeds isShiftInHomeStore,
        // isShiftInHomeDept and the image choice.
        val isFromAcrossTheRiverAndIsNotAHomeStore =
            allLocations.minus(homeStore)[LocationNumber.parse(shift.chargeStoreNumber)] == null
        // Matched by employee id; null when there are no profiles or no profile matches.
        val userProfile = userProfiles?.find { it.employeeId == shift.postByEmployeeId }
        val partnerInfoInitials: String = ProfileImageUtils.getEmployeeInitials(
            userProfile,
            shift.postByEmployeeName
        )
        return AvailableShiftItem(
            postId = shift.postId,
            task = shift.taskName ?: "",
            startTime = DateFormatters.getUiTimeFormat(shift.startTime ?: ""),
            endTime = DateFormatters.getUiTimeFormat(shift.endTime ?: ""),
            storeNumber = shift.chargeStoreNumber ?: "",
            employeeName = formatName(userProfile, shift.postByEmployeeName),
            employeeInitials = partnerInfoInitials,
            firstName = formatFirstName(userProfile, shift.postByEmployeeName),
            postByEmployeeId = shift.postByEmployeeId ?: "",
            day = day,
            date = date,
            totalShiftDuration = DateUtils2.formatDuration(shift.durationMin),
            managerComments = shift.shiftComments,
            partnerComments = shift.partnerComment,
            segmentsList = createShiftSegmentsList(shift),
            hasBid = shift.hasBid,
            bidRequestId = shift.bidRequestId,
            weekTotalHoursDuration = scheduleWeekTotalScheduledTime,
            totalShiftDurationInt = shift.durationMin,
            storeLocation = storeDesc ?: "",
            partnerImage = ProfileImageUtils.getPartnerProfileImage(
                userProfile = userProfile,
                isShiftInHomeStore = isFromAcrossTheRiverAndIsNotAHomeStore,
                employeeInitials = partnerInfoInitials,
                webContentUtil = webContentUtil
            ),
            surrenderMasterScheduleId = shift.surrenderMasterScheduleId,
            chargeDeptNumber = shift.chargeDeptNumber,
            isShiftInHomeStore = isFromAcrossTheRiverAndIsNotAHomeStore,
            isShiftInHomeDept = isFromAcrossTheRiverAndIsNotAHomeStore,
            leadTimeDays = getShiftLeadTimeDays(shift.scheduleDate),
            durationHours = getShiftDuration(shift.durationMin),
            locationDistance = StoreLocationUtils.getDistanceBetweenLocations(
                homeStoreLocation,
                chargeStore
            ),
            overtimeHoursWithShift = getScheduledOvertimeHours(
                scheduleWeekTotalScheduledTime,
                shift.durationMin
            ),
            location = chargeStore?.let { UseCaseStoreDetails.getStoreDetails(it) },
            countOfBids = shift.countOfBids ?: 0,
            bidStatus = shift.bidStatus
        )
    }

    /**
     * Converts minutes to fractional hours, so 90 gives 1.5 and null gives 0.0.
     */
    private fun getShiftDuration(durationInMinutes: Int?): Double {
        return durationInMinutes?.let { durationInMinutes / 60.0 } ?: 0.0
    }

    /**
     * Absolute day count, so a shift three days ago and one three days ahead both give 3. The date
     * must be yyyy-MM-dd or parse throws, and today comes from the system clock and zone.
     */
    private fun getShiftLeadTimeDays(scheduleDate: String): Int {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val scheduleLocalDate = LocalDate.parse(scheduleDate, formatter)
        val today = LocalDate.now()
        return abs(ChronoUnit.DAYS.between(scheduleLocalDate, today).toInt())
    }

    /**
     * With a profile this gives "first last", using an empty string for a missing part. Otherwise
     * it expects "Last, First" and swaps it to "First Last". A null name, or any text that does
     * not split into exactly two parts, gives a single space.
     */
    fun formatName(userProfile: Ms3UserProfile?, postByEmployeeName: String?): String {
        return if (userProfile != null) {
            "${userProfile.firstName ?: ""} ${userProfile.lastName ?: ""}"
        } else {
            val parts = postByEmployeeName?.split(",")?.map { it.trim() }
            if (parts != null && parts.size == 2) {
                "${parts[1]} ${parts[0]}"
            } else {
                " "
            }
        }
    }

    /**
     * Without a profile this takes the trimmed text after the first comma; with no comma or a null
     * name it gives an empty string.
     */
    fun formatFirstName(userProfile: Ms3UserProfile?, postByEmployeeName: String?): String {
        return if (userProfile != null) {
            userProfile.firstName ?: ""
        } else {
            postByEmployeeName?.split(",")?.getOrNull(1)?.trim() ?: ""
        }
    }

    /**
     * Integer division truncates the week total to whole hours before the shift is added. For
     * example, 2370 minutes gives 39, a 180-minute shift makes 42.0, and the result is 2.0 over
     * the 40-hour threshold.
     */
    private fun getScheduledOvertimeHours(
        totalWeekMinutes: Int,
        shiftDurationMinutes: Int?,
    ): Double {
        if (shiftDurationMinutes == null) return 0.0
        val overtimeThresholdHours = 40.0
        val totalWeekHours = totalWeekMinutes / 60
        val shiftDurationHours = getShiftDuration(shiftDurationMinutes)
        val totalScheduledHours = totalWeekHours + shiftDurationHours
        return if (totalScheduledHours > overtimeThresholdHours) {
            totalScheduledHours - overtimeThresholdHours
        } else {
            0.0
        }
    }

    fun getScrollPositionShortcut(
        scrollToDate: String?,
        availableShifts: Map<String, List<AvailableShiftsListRow>>,
        scrollToPositionCallback: (Int) -> Unit,
        resetScrollDateCallback: () -> Unit,
    ) {
        var scrollPosition = 0

        // With no target date this scrolls to the top and returns at once, without calling the
        // reset callback.
        if (scrollToDate == null) {
            scrollToPositionCallback(0)
            return
        }

        // Each week counts as its rows plus one extra position. For example, with a 4-row week
        // before a 3-row week, a header at index 0 of the second week gives 0 + 9 - 3 = 6. Every
        // matching header fires the callback, so duplicate dates fire it more than once.
        availableShifts.values.forEach {
            scrollPosition += it.size + 1
            it.forEachIndexed { index, availableShiftsListRow ->
                if (availableShiftsListRow is AvailableShiftsListRow.DayHeader) {
                    if (availableShiftsListRow.date == scrollToDate) {
                        scrollToPositionCallback(index + scrollPosition - it.size)
                    }
                }
            }
        }

        // Runs after the loop whether or not any header matched.
        resetScrollDateCallback()
    }

    /**
     * Reports the new text first. Blank text sends null to clear the search results; otherwise the
     * results are the matching Shift rows plus the DayHeaders for their dates, in their original
     * row order.
     */
    fun onSearchTextChanged(
        updatedSearchText: String,
        updatedSearchTextCallback: (String) -> Unit,
        availableShifts: Map<String, List<AvailableShiftsListRow>>,
        searchContextAvailableShiftsCallback: (List<AvailableShiftsListRow>?) -> Unit,
    ) {
        // Spanish day names, with and without accents, so a search can match a day in Spanish; the
        // lookup key is row.day.toString(), so a day matches only when that text equals a key.
        val dayTranslations = mapOf(
            "SUNDAY" to listOf("Domingo"),
            "MONDAY" to listOf("Lunes"),
            "TUESDAY" to listOf("Martes"),
            "WEDNESDAY" to listOf("Miércoles", "Miercoles"),
            "THURSDAY" to listOf("Jueves"),
            "FRIDAY" to listOf("Viernes"),
            "SATURDAY" to listOf("Sábado", "Sabado")
        )

        updatedSearchTextCallback(updatedSearchText)
        if (updatedSearchText.isNotBlank()) {
            // Get the raw list of rows and filter
            val rawList = availableShifts.values.flatten()
            val matchingShifts =
                rawList.filter { row ->
                    hasMatchingSearchElement(dayTranslations, updatedSearchText, row) &&
                            row is AvailableShiftsListRow.Shift
                }

            // Headers are chosen by date text across all weeks, so a header is kept only when at
            // least one shift on that date matched.
            val dates = matchingShifts.map { (it as AvailableShiftsListRow.Shift).date }.toSet()
            val matchingHeaders =
                rawList.filter { it is AvailableShiftsListRow.DayHeader && it.date in dates }

            // Combine both lists and sort according to the original rawList order
            val searchResults: List<AvailableShiftsListRow> =
                (matchingHeaders + matchingShifts).sortedBy { rawList.indexOf(it) }

            searchContextAvailableShiftsCallback(searchResults)
        } else {
            searchContextAvailableShiftsCallback(null)
        }
    }


    /**
     * A case-insensitive substring test over the day, its translations, date, task, times, store
     * text and employee name; every DayHeader gives false.
     */
    private fun hasMatchingSearchElement(
        dayTranslations: Map<String, List<String>>,
        searchText: String,
        row: AvailableShiftsListRow,
    ): Boolean {
        return if (row is AvailableShiftsListRow.Shift) {
            val day = row.day.toString()
            val translations = dayTranslations[day] ?: emptyList()
            return day.contains(searchText, ignoreCase = true) ||
                    translations.any { it.contains(searchText, ignoreCase = true) } ||
                    row.date.contains(searchText, ignoreCase = true) ||
                    row.shift.task.contains(searchText, ignoreCase = true) ||
                    row.shift.startTime.contains(searchText, ignoreCase = true) ||
                    row.shift.endTime.contains(searchText, ignoreCase = true) ||
                    row.shift.storeLocation.contains(searchText, ignoreCase = true) ||
                    row.shift.storeNumber.contains(searchText, ignoreCase = true) ||
                    row.shift.employeeName.contains(searchText, ignoreCase = true)
        } else {
            false
        }
    }

    /**
     * When the flag is false the original map is passed through unchanged. When it is true, only
     * home-store Shift rows and the DayHeaders of dates that keep shifts remain. A week left with
     * no rows stays in the map with an empty list.
     */
    fun filterAvailableShiftsForHomeStore(
        showHomeStoreOnly: Boolean,
        originalAvailableShifts: Map<String, List<AvailableShiftsListRow>>,
        onUpdateCallback: (Boolean, Map<String, List<AvailableShiftsListRow>>) -> Unit,
    ) {
        val shouldShowHomeLocationOnly = showHomeStoreOnly

        val updatedAvailableShifts = if (shouldShowHomeLocationOnly) {
            originalAvailableShifts.mapValues { (space, rows) ->
                val shiftRows = rows.filterIsInstance<AvailableShiftsListRow.Shift>()
                    .filter { it.shift.isShiftInHomeStore }

                // Only keep DayHeaders for dates that have shifts
                val validDates = shiftRows.map { it.date }.toSet()
                // Headers whose day lost all its shifts are dropped, and the kept rows are put
                // back in their original order using indexOf on the unfiltered list.
                val dayHeaders = rows.filterIsInstance<AvailableShiftsListRow.DayHeader>()
                    .filter { it.date in validDates }

                (dayHeaders + shiftRows).sortedBy { rows.indexOf(it) }
            }.toMutableMap()
        } else {
            originalAvailableShifts
        }

        onUpdateCallback(
            shouldShowHomeLocationOnly,
            updatedAvailableShifts
        )

    }
}
