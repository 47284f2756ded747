package com.soldavex.myschedule2.adapters

import androidx.recyclerview.widget.DiffUtil
import com.soldavex.myschedule2.logile.EmployeeSchedule

/**
 * Utility class to determine the difference between two different lists of EmployeeSchedules.
 * Registered with adapter(s) through the ListDiffer instance.
 */
class ShiftDiffCallback: DiffUtil.ItemCallback<EmployeeSchedule>() {
    /**
     * Uses the schedule id to determine if two schedules are the same.
     */
    override fun areItemsTheSame(firstShift: EmployeeSchedule, secondShift: EmployeeSchedule): Boolean {
        // Identity rests on id alone, so two entries with equal ids are treated as one item that
        // moved or changed, not as separate rows.
        return firstShift.id == secondShift.id
    }

    /**
     * Compares the shift fields to determine if two schedules have the same contents.
     */
    override fun areContentsTheSame(firstShift: EmployeeSchedule, secondShift: EmployeeSchedule): Boolean {
        // Only the fields listed here count as content; a change to any other field, such as
        // chargeStoreNumber or the home-store flag shown in the row, will not rebind an item whose
        // id is unchanged.
        return firstShift.multiShift == secondShift.multiShift
                && firstShift.noShift == secondShift.noShift
                && firstShift.dayLabel == secondShift.dayLabel
                && firstShift.employeeId == secondShift.employeeId
                && firstShift.name == secondShift.name
                && firstShift.shiftStartDate == secondShift.shiftStartDate
                && firstShift.shiftStartTime == secondShift.shiftStartTime
                && firstShift.shiftTasks == secondShift.shiftTasks
                && firstShift.user == secondShift.user
                && firstShift.publishStatus == secondShift.publishStatus
                && firstShift.shiftPayDuration == secondShift.shiftPayDuration
                && firstShift.shiftTotalDuration == secondShift.shiftTotalDuration
                && firstShift.isPosted == secondShift.isPosted
                && firstShift.postRequestId == secondShift.postRequestId
    }
}
