package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse
import com.soldavex.myschedule3.models.data.availability.EmployeeWorkGroupResponse
import com.soldavex.myschedule3.models.data.availability.ErrorMessage
import com.soldavex.myschedule3.models.data.availability.PreferredHoursList
import com.soldavex.myschedule3.models.data.availability.SelectionsDay
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.availability.WorkGroupValuesLocal
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.ranges.IntProgression
import timber.log.Timber

object UseCaseSelectionsViewModel {
    private const val DAYS_IN_WEEK = 6
    private const val ONE_DAY_IN_MINUTES = 1440
    /**
     * @param time a LocalTime with specific hour of day, but no specific date
     * @return the time formatted to only include hour and mins, with a lowercase am/pm marker
     */
    fun getFormattedTabHours(time: LocalTime): String {
        return time.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()
    }
    fun isSaveButtonEnabled(
        startTime: LocalTime,
        endTime: LocalTime,
        multipleDaySelectionEnabled: Boolean,
        multipleDaysAreSelected: Boolean
    ): Boolean? {
        // Returns null when multiple-day selection is on but no day is picked, so callers can tell
        // "nothing to save" apart from an invalid range.
        return if (multipleDaySelectionEnabled) {
            if (multipleDaysAreSelected)
                // An end time of midnight means the range runs to the end of the day, so it is
                // always valid; otherwise the start must come strictly before the end.
                if(endTime != LocalTime.of(0, 0))
                    startTime.isBefore(endTime)
                else true
            else null
        }
        else if (endTime != LocalTime.of(0, 0)) startTime.isBefore(endTime) else true
    }

    /**
     * @param selectionsType: the type of selection, used for pulling proper data at each index
     * @param currentAvailabilityDetails: a nullable list of local objects containing the employee's current availability by day
     * @param preferredHours the employee's preferred shift lengths broken down by each day of the week, ordered Mon -> Sun
     * @param workGroupValues a nullable local obj containing the work group values, including work group min-max hours by day, ordered Mon -> Sun
     * @return a list of SelectionsDay to set the view model's selections data list at initialization.
     */
    fun getInitialTimes(selectionsType: SelectionsType,
                        currentAvailabilityDetails: List<DayDetails>? = emptyList(),
                        preferredHours: EmployeePreferredHoursResponse?,
                        workGroupValues: WorkGroupValuesLocal?): List<SelectionsDay> {
        // first, we zip lists of strings to use as data sources
        val days = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        val fullDays = listOf("MONDAY_FULL_DAY", "TUESDAY_FULL_DAY", "WEDNESDAY_FULL_DAY",
            "THURSDAY_FULL_DAY", "FRIDAY_FULL_DAY", "SATURDAY_FULL_DAY", "SUNDAY_FULL_DAY")
        val dayFullDayPairs = days.zip(fullDays)

        return when (selectionsType) {
            is SelectionsType.CreateAvailability -> getNewAvailabilityTimes(dayFullDayPairs)
            is SelectionsType.OpenAvailability -> getOpenAvailabilityTimes(dayFullDayPairs, preferredHours, selectionsType, workGroupValues)
            is SelectionsType.UpdateCurrentAvailability -> getCurrentAvailabilityTimes(days, dayFullDayPairs, preferredHours, selectionsType, workGroupValues, currentAvailabilityDetails)
            is SelectionsType.EditAvailability -> getEditAvailabilityTimes(days, dayFullDayPairs, selectionsType.availabilityCardInfo)
        }
    }

    private fun initializeShiftLength(
        preferredHours: EmployeePreferredHoursResponse?,
        selectionsType: SelectionsType,
        workGroupValues: WorkGroupValuesLocal?,
        index: Int,
        selectionsDay: SelectionsDay
    ) {
        val preferredHoursList = preferredHours?.preferredHoursList ?: emptyList()
        val preferredShiftLengthDefaultValue: Double? =
            if (selectionsType == SelectionsType.OpenAvailability) {
                // The open-availability flow uses the work group maximum for the day; days with no
                // pair stay null.
                workGroupValues?.minMaxPairsList?.getOrNull(index)?.second // defaults to work group max
            } else {
                getPreferredShiftLengthForCurrentAvailability(
                    index,
                    preferredHoursList.getOrNull(0),
                    workGroupValues
                )
            }
        selectionsDay.preferredShiftLengthTime =
            getFormattedPreferredShiftLength(preferredShiftLengthDefaultValue)
        selectionsDay.preferredShiftLengthValue = preferredShiftLengthDefaultValue
    }


    private fun getNewAvailabilityTimes(dayFullDayPairs: List<Pair<String, String>>): MutableList<SelectionsDay> {
        return dayFullDayPairs.map { pair ->
            SelectionsDay(pair.first, false, pair.second)
        }.toMutableList()
    }

    private fun getOpenAvailabilityTimes(
        dayFullDayPairs: List<Pair<String, String>>,
        preferredHours: EmployeePreferredHoursResponse?,
        selectionsType: SelectionsType,
        workGroupValues: WorkGroupValuesLocal?
    ): MutableList<SelectionsDay> {
        val selectionsDays = dayFullDayPairs.map { pair ->
            // all availabilityToggled must be true at start
            SelectionsDay(pair.first, true, pair.second)
        }.toMutableList()
        val startAndEndTime = Pair(LocalTime.of(0, 0),LocalTime.of(0, 0))

        selectionsDays.forEachIndexed { index , selectionsDay ->
            // preferred shift and tab fields are derived from the index
            selectionsDay.addStartAndEndTime(startAndEndTime)
            initializeShiftLength(preferredHours, selectionsType, workGroupValues, index, selectionsDay)
        }
        return selectionsDays
    }

    private fun getTimesForDay(times: List<String>):  MutableList<Pair<LocalTime, LocalTime>> {
        // A day is either the single marker "UNAVAILABLE" or a list of ranges; an empty list here
        // would throw on the first element.
        if(times[0] == "UNAVAILABLE") return mutableListOf()
        return times.map { string ->

            val timePattern = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
            // Each range string is split on an en dash, e.g. "9:00am–5:30pm"; both halves are
            // upper-cased so the English "h:mma" pattern accepts the lowercase am/pm marker.
            val splitString = string.split("\u2013")
            val startHours = splitString[0].uppercase(Locale.ROOT)
            val startHoursFormatted = LocalTime.parse(startHours, timePattern)
            val endHours = splitString[1].uppercase(Locale.ROOT)
            val endHoursFormatted = LocalTime.parse(endHours, timePattern)
            Pair(startHoursFormatted, endHoursFormatted)
        }.toMutableList()
    }

    private fun getEditAvailabilityTimes(days: List<String>,
                                         dayFullDayPairs: List<Pair<String, String>>,
                                         availabilityCardInfoObj: AvailabilityRequestCardInfo
    ): MutableList<SelectionsDay> {
        val selectionsDays = mutableListOf<SelectionsDay>()
        val daysToToggles = mutableMapOf<String, Boolean>()
        val daysToTimes = mutableMapOf<String, MutableList<Pair<LocalTime, LocalTime>>>()
        // initialize map first
        days.forEach { day ->
            daysToToggles[day] = false
        }
        availabilityCardInfoObj.dayDetails.forEach { dayDetails ->
            // if UNAVAILABLE, toggle is false, otherwise it's true
            daysToToggles[dayDetails.day] = dayDetails.times[0] != "UNAVAILABLE"
            daysToTimes[dayDetails.day] = getTimesForDay(dayDetails.times)
        }

        dayFullDayPairs.forEach { pair ->
            // we use the above maps to set the availabilityToggled boolean
            // if day is unavailable, we create as is. Otherwise, we add the range
            val toggled = daysToToggles[pair.first] ?: false
            selectionsDays.add(SelectionsDay(pair.first, toggled, pair.second))
        }

        // now let's add the ranges
        selectionsDays.forEachIndexed index@{ _, selectionsDay ->
            val ranges = daysToTimes[selectionsDay.day] ?: return@index
            ranges.forEach {
                selectionsDay.addStartAndEndTime(it)
                // No shift length is set in the edit flow, so this compares against 0.0 unless
                // SelectionsDay supplies its own default.
                selectionsDay.errorMessage = getErrorMessage(selectionsDay.preferredShiftLengthValue?.toDouble() ?: 0.0, selectionsDay.startAndEndTimes)
            }
        }

        return selectionsDays
    }
    /**
     * Parses ranges the same way as getTimesForDay, for the current-availability case.
     */
    private fun getCurrentTimesForDay(times: List<String>):  MutableList<Pair<LocalTime, LocalTime>> {
        if(times[0] == "UNAVAILABLE") return mutableListOf()
        return times.map { string ->

            val timePattern = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
            val splitString = string.split("\u2013")
            val startHours = splitString[0].uppercase(Locale.ROOT)
            val startHoursFormatted = LocalTime.parse(startHours, timePattern)
            val endHours = splitString[1].uppercase(Locale.ROOT)
            val endHoursFormatted = LocalTime.parse(endHours, timePattern)
            Pair(startHoursFormatted, endHoursFormatted)
        }.toMutableList()
    }
    private fun getCurrentAvailabilityTimes(
        days: List<String>,
        dayFullDayPairs: List<Pair<String, String>>,
        preferredHours: EmployeePreferredHoursResponse?,
        selectionsType: SelectionsType,
        workGroupValues: WorkGroupValuesLocal?,
        currentAvailabilityDetails: List<DayDetails>?
    ): MutableList<SelectionsDay> {
        val selectionsDays = mutableListOf<SelectionsDay>()
        val daysToToggles = mutableMapOf<String, Boolean>()
        val daysToTimes = mutableMapOf<String, MutableList<Pair<LocalTime, LocalTime>>>()
        // initialize map first
        days.forEach { day ->
            daysToToggles[day] = false
        }

        currentAvailabilityDetails?.forEach { dayDetails ->
            // if UNAVAILABLE, toggle is false, otherwise it's true
            daysToToggles[dayDetails.day] = dayDetails.times[0] != "UNAVAILABLE"
            daysToTimes[dayDetails.day] = getCurrentTimesForDay(dayDetails.times)
        }

        dayFullDayPairs.forEach { pair ->
            // we use the above maps to set the availabilityToggled boolean
            // if day is unavailable, we create as is. Otherwise, we add the range
            val toggled = daysToToggles[pair.first] ?: false
            selectionsDays.add(SelectionsDay(pair.first, toggled, pair.second))
        }

        // now let's add the ranges
        selectionsDays.forEachIndexed index@{ index, selectionsDay ->
            val ranges = daysToTimes[selectionsDay.day] ?: return@index
            ranges.forEach {
                selectionsDay.addStartAndEndTime(it)
                // Shift length is re-initialised on every range; it depends only on the index, so
                // repeating it gives the same value.
                initializeShiftLength(preferredHours, selectionsType, workGroupValues, index, selectionsDay)
                selectionsDay.errorMessage = getErrorMessage(selectionsDay.preferredShiftLengthValue?.toDouble() ?: 0.0, selectionsDay.startAndEndTimes)
            }
        }
        return selectionsDays
    }
    fun onDaySwitchToggled(selectionsDayList: List<SelectionsDay>, day: String, enabled: Boolean, workGroupValues: WorkGroupValuesLocal?, preferredHoursForWeek: EmployeePreferredHoursResponse?, selectionsType: SelectionsType): MutableList<SelectionsDay> {
        // The day is expected to be in the list; a missing day gives -1 and the lookup below
        // throws.
        val index = selectionsDayList.indexOfFirst { it.day == day }
        val fullDay = selectionsDayList[index].fullDay

        // if availabilityToggled on, default start and end times should both be set to 00:00
        val startAndEndTimesObj: Pair<LocalTime, LocalTime>? =
             if(enabled) Pair(LocalTime.of(0, 0),LocalTime.of(0, 0)) else null


        val selectionsDay = SelectionsDay(day, enabled, fullDay)
        // preferred shift length value generation depends on selection type and use case
        selectionsDay.preferredShiftLengthValue =
            if(selectionsType == SelectionsType.UpdateCurrentAvailability)
                // As in initializeShiftLength, the per-day values are read from entry 0.
                getPreferredShiftLengthForCurrentAvailability(index, preferredHoursForWeek?.preferredHoursList?.getOrNull(0), workGroupValues)
            else
                workGroupValues?.minMaxPairsList?.get(index)?.second

        selectionsDay.preferredShiftLengthTime = getFormattedPreferredShiftLength(selectionsDay.preferredShiftLengthValue)

        // A null pair is passed when the day is turned off, leaving the day with no ranges.
        selectionsDay.addStartAndEndTime(startAndEndTimesObj)

        // A fresh list is returned with the day replaced; other days are shared with the input
        // list.
        val newSelectionsList = selectionsDayList.toMutableList()
        newSelectionsList[index] = selectionsDay
        return newSelectionsList
    }

    // falls back to the work group max for the day when no preferred hours are set
    fun getPreferredShiftLengthForCurrentAvailability(
        index: Int,
        preferredHours: PreferredHoursList?,
        workGroupValues: WorkGroupValuesLocal?
    ): Double {
        // Index 0..6 follows the Mon -> Sun order of the day lists; any other index gives no
        // preferred value.
        val preferredDayHour = when (index) {
            0 -> preferredHours?.preferredDay0Hours
            1 -> preferredHours?.preferredDay1Hours
            2 -> preferredHours?.preferredDay2Hours
            3 -> preferredHours?.preferredDay3Hours
            4 -> preferredHours?.preferredDay4Hours
            5 -> preferredHours?.preferredDay5Hours
            6 -> preferredHours?.preferredDay6Hours
            else -> null
        }

        val selectionsDayHours =
            preferredDayHour ?: workGroupValues?.minMaxPairsList?.getOrNull(index)?.second

        // Falls back to the work group maximum, then to 0.0 when neither is available.
        return selectionsDayHours ?: 0.0
    }
    /**
     * formats the double type hours into the proper string format to display on view
     */
    fun getFormattedPreferredShiftLength(hoursDouble: Double?): String {
        // Hours are turned into whole minutes by truncation; e.g. 7.5 gives 450 minutes, which is
        // "7 hr 30 min", 8.0 gives "8 hr", 0.25 gives "15 min", and 0 or null give "".
        val minutes = if (hoursDouble == 0.0 || hoursDouble == null) 0.0 else hoursDouble * 60
        val hours = (minutes / 60).toInt()
        val mins = (minutes % 60).toInt()
        // Only one of the two parts is printed when the other is zero, and an empty string when
        // both are zero.
        return if (hours == 0 || mins == 0) {
            if (hours == 0 && mins != 0) "$mins min" else if (hours != 0 && mins == 0) "$hours hr" else ""
        } else "$hours hr $mins min"
    }


    @Throws(BusinessLogicError::class)
    fun onTimePickerSaved(
        dayAndEntryToUpdate: Pair<String, Int>,
        previousSelectionsList: List<SelectionsDay>,
        enableOpenAvailability: Boolean,
        pickerStartTime: LocalTime,
        pickerEndTime: LocalTime
    ): MutableList<SelectionsDay> {
        // Only the outer list is copied; days updated in place below are the same objects held by
        // the previous list.
        val newSelectionsList = previousSelectionsList.toMutableList()

        // Throws when the day is not in the list rather than writing at -1.
        val dayIndex = previousSelectionsList
            .indexOfFirst { it -> dayAndEntryToUpdate.first == it.day }
            .let { if (it == -1) null else it }
            ?: throw BusinessLogicError("Time picker day to update not found")

        // make open availability updates if needed
        if (enableOpenAvailability) {
            // Open availability replaces every range on the day with a single midnight-to-midnight
            // range, which counts as a full day.
            val startAndEndTime = Pair(LocalTime.of(0, 0), LocalTime.of(0, 0))
            val fullDay = previousSelectionsList[dayIndex].fullDay
            newSelectionsList[dayIndex] = SelectionsDay(dayAndEntryToUpdate.first, true, fullDay)
            newSelectionsList[dayIndex].addStartAndEndTime(startAndEndTime)
        }
        // otherwise, update the fields
        else {
            val startAndEndTimeFromPicker = Pair(pickerStartTime, pickerEndTime)
            newSelectionsList[dayIndex]
                .setStartAndEndTime(dayAndEntryToUpdate.second, startAndEndTimeFromPicker)
        }

        // set error message regardless of what change occurred
        newSelectionsList[dayIndex].errorMessage =
            getErrorMessage(
                newSelectionsList[dayIndex].preferredShiftLengthValue?.toDouble() ?: 0.0,
                newSelectionsList[dayIndex].startAndEndTimes
            )

        return newSelectionsList
    }

    @Throws(BusinessLogicError::class)
    fun onPreferredShiftLengthSaved(
        dayAndEntryToUpdate: Pair<String, Int>,
        previousSelectionsList: List<SelectionsDay>,
        selectedPreferredShiftLength: Pair<Int, Int>?,
        preferredShiftHoursToggleValue: Boolean
    ): MutableList<SelectionsDay> {
        val newSelectionsList = previousSelectionsList.toMutableList()

        val dayIndex = previousSelectionsList
            .indexOfFirst { it -> dayAndEntryToUpdate.first == it.day }
            .let { if (it == -1) null else it }
            ?: throw BusinessLogicError("Time picker day to update not found")

        // When the toggle is on, the preferred length is cleared and the value may come back null,
        // which is logged and treated as 0.0.
        val updatedPreferredShiftLength =
            if (preferredShiftHoursToggleValue) null else selectedPreferredShiftLength
        newSelectionsList[dayIndex].setPreferredShiftLength(updatedPreferredShiftLength)

        val startAndEndTimes = newSelectionsList[dayIndex].startAndEndTimes

        newSelectionsList[dayIndex].errorMessage =
            getErrorMessage(
                newSelectionsList[dayIndex].preferredShiftLengthValue ?: run {
                    Timber.e(
                        UnexpectedDataError("Was expecting object of type Double, but was null instead")
                    )
                    0.0
                },
                startAndEndTimes
            )
        return newSelectionsList

    }

    /** This function determines what the error message should display based on the following conditions:
      1. If any range is longer than the preferred shift length, show no error.
      2. Otherwise, if exactly one range is shorter than the preferred shift length, show "SingleAvailabilityHoursError"
      3. Otherwise, if more than one range is shorter than the preferred shift length, show "MultipleAvailabilityHoursError"
      4. If none of the above are met, show no error.
     */
    fun getErrorMessage(
        preferredShiftLength: Double,
        timeRangesForDay: List<Pair<LocalTime, LocalTime>>
    ): ErrorMessage {
        // preferred shift length in minutes
        val overtimeMinutes = preferredShiftLength * 60
        // A range whose start equals its end counts as a full day (1440 minutes), so 00:00–00:00
        // always beats any preferred length under 24 hours and clears the error; 09:00–09:00 is
        // also treated as a full day.
        val anyRangesFullAvailability = timeRangesForDay.any {
            val diffInMins = rangeInMinutes(it).toInt().let { minutes ->
                // regardless of hour, 00:00 to 00:00 should be equal to 1440 minutes (full day)
                if (minutes == 0) ONE_DAY_IN_MINUTES else minutes
            }
            // Strictly greater: a range exactly equal to the preferred length does not count as
            // full availability, and the filter below does not count it as short either, so it
            // yields no error.
            overtimeMinutes < diffInMins
        }
        val rangesGreaterThanPrefShift = timeRangesForDay.filter {
            // Unlike the check above, a zero-length range here stays 0 minutes, so 00:00–00:00
            // would count as shorter than the preferred length if the full-day check did not
            // already return no error first.
            overtimeMinutes > rangeInMinutes(it)
        }
        var errorMessage : ErrorMessage = ErrorMessage.None()

        if (anyRangesFullAvailability)
            errorMessage = ErrorMessage.None()
        else if(rangesGreaterThanPrefShift.size == 1) {
            // The shortfall is passed back in hours; e.g. preferred 8.0 (480 min) and a
            // 09:00–15:30 range (390 min) give 1.5, shown as "1 hr 30 min".
            val timeFormatted = getFormattedPreferredShiftLength(
                (overtimeMinutes - rangeInMinutes(
                    rangesGreaterThanPrefShift.first()
                ))/60
            )
            errorMessage = ErrorMessage.SingleAvailabilityHoursError(timeFormatted)
        }
        else if(rangesGreaterThanPrefShift.size > 1)
            errorMessage = ErrorMessage.MultipleAvailabilityHoursError()
        return errorMessage
    }

    // A range ending at midnight after a later start runs to the end of the day.
    private fun rangeInMinutes(range: Pair<LocalTime, LocalTime>): Long {
        val minutes = ChronoUnit.MINUTES.between(range.first, range.second)
        return if (minutes < 0) minutes + ONE_DAY_IN_MINUTES else minutes
    }

    private fun initializeMultipleDaysShiftLength(
        workGroupValues: WorkGroupValuesLocal?,
        index: Int,
        selectionsDay: SelectionsDay){
        // workgroup min max pair, second is max val
        val shiftLengthValDefault = workGroupValues?.minMaxPairsList?.getOrNull(index)?.second

        selectionsDay.preferredShiftLengthTime = getFormattedPreferredShiftLength(shiftLengthValDefault)
        selectionsDay.preferredShiftLengthValue= shiftLengthValDefault
    }


    fun onMultipleDaysTimePickerSaved(
        selectedDaysList: List<Boolean>,
        previousSelectionsList: List<SelectionsDay>,
        pickerStartTime: LocalTime,
        pickerEndTime: LocalTime,
        partnerWorkGroupValues: WorkGroupValuesLocal?
    ): MutableList<SelectionsDay> {
        val newSelectionsList = previousSelectionsList.toMutableList()

        val startAndEndTime = Pair(pickerStartTime, pickerEndTime)

        // selectedDaysList is matched to the selections list by position, so both must use the
        // same Mon -> Sun order and length.
        selectedDaysList.forEachIndexed { index, mainDayBool ->
            if(mainDayBool){
                // now we check for possibility that user is saving on to existing time range (aka edit)
                val currentSelectionsDay = newSelectionsList[index]
                val currentRange = currentSelectionsDay.startAndEndTimes.lastOrNull()
                when {
                    // if null, it's a clean save
                    currentRange == null -> {
                        val savedSelectionsDay =
                            SelectionsDay(
                                day = currentSelectionsDay.day,
                                enabled = true,
                                fullDay = currentSelectionsDay.fullDay
                            )
                        savedSelectionsDay.addStartAndEndTime(startAndEndTime)
                        initializeMultipleDaysShiftLength(partnerWorkGroupValues, index, savedSelectionsDay)
                        newSelectionsList[index] = savedSelectionsDay
                    }
                    // pair containing only zeroes on a given day must be an edit
                    currentRange == Pair(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT) -> {
                        currentSelectionsDay.setStartAndEndTime(currentSelectionsDay.startAndEndTimes.lastIndex, startAndEndTime)
                        initializeMultipleDaysShiftLength(partnerWorkGroupValues, index, currentSelectionsDay)
                    }
                    // lastly, we end up here when adding on to an already existing day (at least one range exists)
                    else -> {
                        // Adding to a day keeps its existing ranges; the shift length is reset to
                        // the work group maximum in every branch.
                        currentSelectionsDay.addStartAndEndTime(startAndEndTime)
                        initializeMultipleDaysShiftLength(partnerWorkGroupValues, index, currentSelectionsDay)
                    }
                }
                newSelectionsList[index].errorMessage =
                    getErrorMessage(
                        newSelectionsList[index].preferredShiftLengthValue?.toDouble() ?: 0.0,
                        newSelectionsList[index].startAndEndTimes
                    )
            }
        }
        return newSelectionsList
    }

    fun onTrashIconClicked(day: String, index: Int, previousSelectionsList: List<SelectionsDay>): MutableList<SelectionsDay> {
        val newSelectionsList = previousSelectionsList.toMutableList()

        val dayIndex = previousSelectionsList
            .indexOfFirst { it -> day == it.day }
            .let { if (it == -1) null else it }
            ?: throw BusinessLogicError("Time picker day to update not found")

        // Removing a range may leave the day empty; the error message is then computed from an
        // empty list, which yields no error.
        newSelectionsList[dayIndex].removeStartAndEndTime(index)

        // regardless of what specifically occurred above, make sure to set updated error message
        newSelectionsList[dayIndex].errorMessage =
            getErrorMessage(
                newSelectionsList[dayIndex].preferredShiftLengthValue?.toDouble() ?: 0.0,
                newSelectionsList[dayIndex].startAndEndTimes
            )
        return newSelectionsList
    }

    fun onAddIconClicked(day: String, previousSelectionsList: List<SelectionsDay>): MutableList<SelectionsDay> {
        val newSelectionsList = previousSelectionsList.toMutableList()

        val dayIndex = newSelectionsList
            .indexOfFirst { it -> day == it.day }
            .let { if (it == -1) null else it }
            ?: throw BusinessLogicError("Time picker day to update not found")

        // add the default pair
        val startAndEndTime = Pair(LocalTime.of(0, 0),LocalTime.of(0, 0))
        newSelectionsList[dayIndex].addStartAndEndTime(startAndEndTime)

        // regardless of what specifically occurred above, make sure to set updated error message
        newSelectionsList[dayIndex].errorMessage =
            getErrorMessage(
                newSelectionsList[dayIndex].preferredShiftLengthValue?.toDouble() ?: 0.0,
                newSelectionsList[dayIndex].startAndEndTimes
            )
        return newSelectionsList
    }

    fun updateNumOfRangesForAnalytics(dayEntries: List<SelectionsDay>): Int {
        var sum = 0
        dayEntries.forEach {it ->
            sum += it.timesUiFormatted.size
        }
        return sum
    }

    fun formatShiftRangeTimesString(min: Double?, max: Double?): String {
        // Whole numbers print without a decimal, e.g. 5.0 becomes "5" while 5.5 stays "5.5".
        fun formatToInt(value: Double?): Any? {
            return value?.let {
                if (it % 1.0 == 0.0) it.toInt()
                else it
            }
        }
        return when {
            min == null && max == null -> ""
            // Equal bounds print once, e.g. 5 instead of "5-5".
            min != null && max != null && min == max -> formatToInt(min).toString()
            min != null && max != null -> "${formatToInt(min)}-${formatToInt(max)}"
            min != null -> formatToInt(min).toString()
            max != null -> formatToInt(max).toString()
            else -> ""
        }
    }

    fun getFormattedWorkGroupValues(response: EmployeeWorkGroupResponse): WorkGroupValuesLocal {
        val workGroupValue = response.workGroupValue
        val minHours = with (workGroupValue) {
            listOf(
                minHoursDay0,
                minHoursDay1,
                minHoursDay2,
                minHoursDay3,
                minHoursDay4,
                minHoursDay5,
                minHoursDay6
            )
        }
        // The overall shift length shows the smallest daily minimum and the largest daily maximum
        // across the week, e.g. daily mins 4 and 6 with maxes 8 and 10 give "4-10".
        val minHoursDouble = minHours.minOrNull()
        val maxHours = with (workGroupValue) {
            listOf(
                maxHoursDay0,
                maxHoursDay1,
                maxHoursDay2,
                maxHoursDay3,
                maxHoursDay4,
                maxHoursDay5,
                maxHoursDay6
            )
        }
        val maxHoursDouble = maxHours.maxOrNull()

        // Pairs are kept per day in Day0..Day6 order; the second of each pair is the daily maximum
        // used as the default shift length.
        val minAndMaxHoursPairs =
            minHours.zip(maxHours)

        val weeklyHoursFormatted =
            formatShiftRangeTimesString(
                response.workGroupValue.weeklyMinHours,
                response.workGroupValue.weeklyMaxHours
            )

        // when weekly min and max days are the same, set the text field to be 5 for example instead of 5-5
        val minAndMaxDaysValue = response.workGroupValue.run {
            if (weeklyMinDays == weeklyMaxDays) weeklyMinDays.toString()
            else "$weeklyMinDays-${weeklyMaxDays}"
        }
        val formattedMaxMinShiftLength =
            formatShiftRangeTimesString(
                minHoursDouble,
                maxHoursDouble
            )

        return WorkGroupValuesLocal(
            hoursPerShift = formattedMaxMinShiftLength,
            hoursPerWeek = weeklyHoursFormatted,
            daysPerWeek = minAndMaxDaysValue,
            weeklyMinDays = response.workGroupValue.weeklyMinDays,
            weeklyMaxDays = response.workGroupValue.weeklyMaxDays,
            weeklyMinHours = response.workGroupValue.weeklyMinHours,
            weeklyMaxHours = response.workGroupValue.weeklyMaxHours,
            minMaxPairsList = minAndMaxHoursPairs
        )
    }

    fun getFormattedDoubleToIntHoursRange(
        bottomSheetTimeRangePair: Pair<Double?, Double?>?
    ): IntProgression? {
        if(bottomSheetTimeRangePair == null) return null
        val minHours = bottomSheetTimeRangePair.first?.toInt() ?: return null
        val maxHours = bottomSheetTimeRangePair.second?.toInt() ?: return null
        // Hours are truncated and listed from max down to min, e.g. 4.0 and 8.5 give 8, 7, 6, 5,
        // 4; a max below the min gives null.
        return if(maxHours >= minHours)maxHours.downTo(minHours) else null
    }

    fun getPreferedDays(employeePreferredHoursResponse: EmployeePreferredHoursResponse?, selectionsType: SelectionsType): Int? {
        val prefDays = employeePreferredHoursResponse?.preferredHoursList?.firstOrNull()?.preferredDays
        // Preferred days are only reported in the update-current-availability flow.
        if(prefDays != null && selectionsType == SelectionsType.UpdateCurrentAvailability)
            return prefDays.toInt()
        return null
    }
}
