/*
 * Models a shift record read from JSON by a Moshi-generated adapter, which maps the server's field
 * names onto Kotlin properties. The trailing bid, multiShift and noShift flags have no name
 * mapping and default to false. A computed label joins a partner name with the end of the
 * corporate value, and a factory builds a placeholder shift for one date.
 */
package com.soldavex.core.features.myschedule.models

import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AvailableShift(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Corporate__c")
    val corporate: String,
    @Json(name = "Day_Label__c")
    val dayLabel: String,
    @Json(name = "Schedule_Label__c")
    val scheduleLabel: String,
    @Json(name = "Employee_Id__c")
    val employeeId: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Shift_End_Time__c")
    val shiftEndTime: Int,
    @Json(name = "Shift_Start_Date__c")
    val shiftStartDate: String,
    @Json(name = "Shift_Start_Time__c")
    val shiftStartTime: Int,
    @Json(name = "User__c")
    val user: String,
    @Json(name = "Shift_Tasks__c")
    val shiftTasks: String,
    @Json(name = "Partner_Name_Value__c")
    val partnerName: String?,
    @Json(name = "Partner_Comment__c")
    val partnerComment: String?,
    @Json(name = "User__r")
    val userRecord: User,
    @Json(name = "Request_No__c")
    val requestNumber: Int,
    val bid: Boolean = false,
    val multiShift: Boolean = false,
    val noShift: Boolean = false
) {
    val partnerAndStoreLabel: String
        get() {
            // The user record's name is used only when partnerName is null, so an empty string
            // stays empty and is not replaced.
            val partnerName: String = partnerName ?: userRecord.name
            // takeLast(4) keeps the last four characters, for example "0012345" gives "2345", and
            // returns shorter strings whole.
            return "$partnerName / ${corporate.takeLast(4)}"
        }

    companion object {
        /**
         * Everything except the date, the user record and the three flags is blanked to empty
         * strings or zero.
         */
        fun default(shiftStartDate: Date, name: String, bid: Boolean = false, multiShift: Boolean = false,
                    noShift: Boolean = false ): AvailableShift {
            // The date is stored as a string because shiftStartDate holds the same text form that
            // JSON supplies.
            val shiftStartDateStr = DateUtils.getDateStringFromDate(shiftStartDate)
            val user = User(name)
            return AvailableShift(
                id = "",
                corporate = "",
                dayLabel = "",
                scheduleLabel = "",
                employeeId = "",
                name = "",
                shiftEndTime = 0,
                shiftStartDate = shiftStartDateStr,
                shiftStartTime = 0,
                user = "",
                shiftTasks = "",
                partnerName = "",
                partnerComment = "",
                userRecord = user,
                requestNumber = 0,
                bid = bid,
                multiShift = multiShift,
                noShift = noShift
            )
        }
    }
}
