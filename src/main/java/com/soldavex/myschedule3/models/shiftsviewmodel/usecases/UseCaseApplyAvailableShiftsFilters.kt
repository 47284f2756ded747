package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.TaskUi
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftsListRow
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object UseCaseApplyAvailableShiftsFilters {

    /**
     * Filters available shifts based on multiple criteria.
     * DayHeaders are only included if their date has at least one matching shift.
     *
     * @param allShifts Map of groupKey to display list (DayHeaders + Shifts)
     * @param availability The employee's availability, used for the availability filter
     * @param onlyHomeStore true to show only shifts at home store
     * @param onlyInsideAvailability true to show only shifts within availability
     * @param tasksList List of TaskUi with selection state (e.g., "Office", "Sales")
     * @param selectedDays Boolean list [M,T,W,Th,F,Sa,Su] for selected days
     * @return Filtered map groupKey to display list (matching shifts and their DayHeaders, in original order)
     */
    fun applyFilters(
        allShifts: Map<String, List<AvailableShiftsListRow>>,
        availability: AvailabilityList?,
        onlyHomeStore: Boolean,
        onlyInsideAvailability: Boolean,
        tasksList: List<TaskUi>,
        selectedDays: List<Boolean>,
    ): Map<String, List<AvailableShiftsListRow>> {
        // If no filters are active, return all shifts
        val hasTaskFilter = tasksList.any { it.isSelected }

        // An empty or all-false list leaves every day allowed; days are never used to exclude
        // everything.
        val anyDaySelected = selectedDays.any { it }
        val hasShiftFilter = hasTaskFilter || anyDaySelected

        val selectedTasks: List<String> = tasksList
            .filter { it.isSelected }
            .map { it.name }

        // With no filter active the input map is returned as is, not a copy, so the caller gets
        // back the same instance.
        if (!onlyHomeStore && !onlyInsideAvailability && !hasShiftFilter) {
            return allShifts
        }

        // Step 1: Filter shifts (exclude DayHeaders)
        val result = mutableMapOf<String, List<AvailableShiftsListRow>>()

        allShifts.forEach { (key, rows) ->
            val filteredShifts =
                rows.filterIsInstance<AvailableShiftsListRow.Shift>().filter { item: AvailableShiftsListRow.Shift ->
                    val shift = item.shift
                    // A day missing from the map gives null, and that shift then fails any active
                    // day filter instead of indexing out of range.
                    val dayIndex = dayToIndex[shift.day]

                    val matchHomeStore = !onlyHomeStore ||
                            shift.isShiftInHomeStore
                    val matchTasks =
                        if (hasTaskFilter) selectedTasks.contains(shift.task)
                        else true

                    val matchDay =
                        if (anyDaySelected) {
                            (dayIndex != null && selectedDays[dayIndex])
                        } else true

                    val matchAvailability =
                        if (onlyInsideAvailability) {
                            val localItem = item
                            isWithinAvailability(
                                localItem.shift.day,
                                localItem.shift.startTime,
                                localItem.shift.endTime,
                                availability
                            )
                        } else {
                            true
                        }

                    matchHomeStore && matchTasks && matchDay && matchAvailability
                }

            // Step 2: Get dates that have at least one matching shift
            val datesWithShifts = filteredShifts.map { it.date }.toSet()

            // Step 3: Filter DayHeaders - only keep those with shifts
            val filteredDayHeaders = rows
                .filterIsInstance<AvailableShiftsListRow.DayHeader>()
                .filter { it.date in datesWithShifts }

            // Headers come first here, so the sort below is what puts each header back before its
            // shifts.
            val filteredShiftsWarranted = filteredDayHeaders + filteredShifts

            // Restore the original display order of headers and shifts
            val sorted =
                filteredShiftsWarranted.sortedBy { rows.indexOf(it) }

            // Every input key is kept, even when its list ends up empty.
            result[key] = sorted
        }

        return result
    }

    private val dayToIndex = mapOf(
        Day.MONDAY to 0,
        Day.TUESDAY to 1,
        Day.WEDNESDAY to 2,
        Day.THURSDAY to 3,
        Day.FRIDAY to 4,
        Day.SATURDAY to 5,
        Day.SUNDAY to 6
    )

    fun getTotalFiltersCount(
        onlyHomeStore: Boolean,
        onlyInsideAvailability: Boolean,
        tasksList: List<TaskUi>,
        selectedDays: List<Boolean>,
    ): Int {
        var count = 0

        if (onlyHomeStore) count++
        if (onlyInsideAvailability) count++

        count += tasksList.count { it.isSelected }
        // Each selected task and each selected day counts as one filter, so choosing Monday and
        // Tuesday adds two.
        count += selectedDays.count { it }

        return count
    }

    private val dayToAvailabilityKey = mapOf(
        Day.MONDAY to "Mon",
        Day.TUESDAY to "Tue",
        Day.WEDNESDAY to "Wed",
        Day.THURSDAY to "Thu",
        Day.FRIDAY to "Fri",
        Day.SATURDAY to "Sat",
        Day.SUNDAY to "Sun"
    )

    private fun isWithinAvailability(
        day: Day,
        shiftStartTime: String,
        shiftEndTime: String,
        availability: AvailabilityList?,
    ): Boolean {
        // No availability key for the day, or no availability at all, counts as outside
        // availability.
        val availabilityKey = dayToAvailabilityKey[day] ?: return false
        val shiftFormatter = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
        val availFormatter = DateTimeFormatter.ofPattern("HH:mm")

        // Shift times come as text like "9:30am"; uppercasing makes "am" match the English AM
        // marker, and a malformed time throws.
        val shiftStart = LocalTime.parse(shiftStartTime.uppercase(), shiftFormatter)
        val shiftEnd = LocalTime.parse(shiftEndTime.uppercase(), shiftFormatter)

        val availList = availability?.availabilityList ?: return false

        for (availDay in availList) {
            // Ranges are matched by their own day field, so a range is found whichever list entry
            // holds it.
            val ranges = availDay.timeRanges.filter { it.day == availabilityKey }
            for (range in ranges) {
                // A range with a missing start or end is skipped rather than treated as open.
                val rangeStart = range.startTime ?: continue
                val availStart = LocalTime.parse(rangeStart, availFormatter)
                val rangeEnd = range.endTime ?: continue
                val availEnd = LocalTime.parse(rangeEnd, availFormatter)

                // A midnight-to-midnight range means available all day
                if (availStart == LocalTime.MIDNIGHT && availEnd == LocalTime.MIDNIGHT) {
                    return true
                }

                // Bounds are inclusive, so a 9:00 to 17:00 shift fits a 9:00 to 17:00 range. A
                // shift past midnight, with its end before its start, matches only a full-day
                // range.
                if (shiftStart >= availStart && shiftEnd <= availEnd) {
                    return true
                }
            }
        }

        return false
    }
}
