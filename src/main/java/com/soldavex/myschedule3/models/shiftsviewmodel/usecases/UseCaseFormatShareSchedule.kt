/*
 * Turns a schedule grouped by week into shareable text: a greeting, each week's date range, then
 * one line per day listing every shift as start - end - task, joined by commas, or "Not scheduled"
 * when the day has none.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleWeekHeader
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay

object UseCaseFormatShareSchedule {
    fun formatShareScheduleText(schedule: Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>): String {
        val builder = StringBuilder()
        builder.append("Here's my schedule!\n\n\n")

        // Weeks appear in the map's iteration order and days in list order, since nothing is
        // sorted here.
        for (pendingShift in schedule) {
            builder.append("${pendingShift.key.formattedDateRange}:\n\n")

            for (shift in pendingShift.value) {
                builder.append("${Day.getAbbreviatedDay(shift.day)} ${shift.date}: ")
                if (shift.shifts.isNotEmpty()){
                    for (shiftDetails in shift.shifts) {
                        builder.append("${shiftDetails.startTime} - ${shiftDetails.endTime} - ${shiftDetails.task}, ")
                    }
                    // Drop the trailing ", "
                    builder.delete(builder.length - 2, builder.length)
                    builder.append("\n\n")
                } else {
                    builder.append("Not scheduled\n\n")
                }
            }
            builder.append("\n")
        }

        // Strips the blank lines left after the last day and week, so an empty schedule yields
        // just "Here's my schedule!".
        return builder.toString().trimEnd('\n')
    }
}
