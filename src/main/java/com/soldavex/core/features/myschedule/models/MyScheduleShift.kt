/*
 * Models one scheduled shift decoded from JSON whose keys are mapped through the @Json names. The
 * posted, multiShift and noShift flags carry no @Json name, so they are keyed by their property
 * names. The companion's default builds a placeholder shift from only a task string and a start
 * date. Every other field is filled with empty strings, zeros or null.
 */
package com.soldavex.core.features.myschedule.models

import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's code generation builds this adapter at compile time. Keys missing from the JSON fall
 * back to the constructor defaults for publishStatus and the three flags.
 */
@JsonClass(generateAdapter = true)
data class MyScheduleShift(
    @Json(name = "Id") val id: String,
    @Json(name = "Corporate__c") val corporate: String,
    @Json(name = "Shift_End_Time__c") val shiftEndTime: Int,
    @Json(name = "Day_Label__c") val dayLabel: String,
    @Json(name = "Calc_Shift_Start_Date__c") val calcShiftStartDate: String?,
    @Json(name = "Department__c") val department: String?,
    @Json(name = "Employee_Id__c") val employeeId: String,
    @Json(name = "Iteration_Type__c") val iterationType: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Rfx_Person_Id__c") val rfxPersonId: String,
    @Json(name = "Rfx_Schedule_Id__c") val rfxScheduleId: String?,
    @Json(name = "Shift_Seq_No__c") val shiftSeqNumber: Int,
    @Json(name = "Shift_Start_Date__c") val shiftStartDate: String,
    @Json(name = "Shift_Start_Time__c") val shiftStartTime: Int,
    @Json(name = "Schedule_Label__c") val scheduleLabel: String,
    @Json(name = "Shift_Tasks__c") val shiftTasks: String,
    @Json(name = "Shift_Pay_Duration__c") var shiftPayDuration: Int?,
    @Json(name = "Shift_Total_Duration__c") val shiftTotalDuration: Int?,
    @Json(name = "User__c") val user: String,
    @Json(name = "Week_Ind__c") val weekInd: Int,
    @Json(name = "Publish_Status__c") val publishStatus: Boolean? = true,
    var posted: Boolean = false,
    var multiShift: Boolean = false,
    var noShift: Boolean = false

) {

    companion object {

        /**
         * Callers can set the tasks, the start date, the publish status and the three flags. Only
         * these fields carry real values; for example, shiftStartTime and shiftEndTime are both 0.
         */
        fun default(
            shiftTasks: String,
            shiftStartDate: Date,
            publishStatus: Boolean = true,
            posted: Boolean = false,
            multiShift: Boolean = false,
            noShift: Boolean = false
        ): MyScheduleShift {

            // The Date is converted to a string so that shiftStartDate keeps the same String type
            // as shifts decoded from JSON.
            val shiftStartDateString = DateUtils.getDateStringFromDate(shiftStartDate)

            // rfxScheduleId gets an empty string, while calcShiftStartDate, department and both
            // duration fields get null.
            return MyScheduleShift(
                id = "",
                corporate = "",
                shiftEndTime = 0,
                dayLabel = "",
                calcShiftStartDate = null,
                department = null,
                employeeId = "",
                iterationType = "",
                name = "",
                rfxPersonId = "",
                rfxScheduleId = "",
                shiftSeqNumber = 0,
                shiftStartDate = shiftStartDateString,
                shiftStartTime = 0,
                scheduleLabel = "",
                shiftTasks = shiftTasks,
                shiftTotalDuration = null,
                shiftPayDuration = null,
                user = "",
                weekInd = 0,
                publishStatus = publishStatus,
                posted = posted,
                multiShift = multiShift,
                noShift = noShift
            )
        }
    }

}
