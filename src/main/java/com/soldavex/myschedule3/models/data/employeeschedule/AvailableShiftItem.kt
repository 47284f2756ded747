/*
 * Holds one posted shift that others can bid on, as an immutable record of display text, timing,
 * store, location and bid state; it has no logic, and its generated equality and copy cover every
 * field, including the nested segment list.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.soldavex.myschedule3.models.data.StoreDetails

/**
 * Only the seven nullable fields may be missing; every other field must be supplied when the
 * record is built.
 */
data class AvailableShiftItem (
    val postId: Int,
    val task : String,
    val startTime : String,
    val endTime : String,
    val storeNumber : String,
    val employeeName : String,
    val employeeInitials : String,
    val firstName: String,
    val postByEmployeeId : String,
    val day : Day,
    val date : String,
    val totalShiftDuration: String,
    val managerComments: String?,
    val partnerComments: String?,
    val segmentsList : List<ShiftSegment>,
    val hasBid : Boolean,
    val bidRequestId: Int?,
    val weekTotalHoursDuration: Int,
    val totalShiftDurationInt : Int,
    val storeLocation : String,
    val partnerImage : PartnerProfileImage,
    val surrenderMasterScheduleId : Int?,
    val chargeDeptNumber : String?,
    val isShiftInHomeStore : Boolean,
    val isShiftInHomeDept : Boolean,
    val leadTimeDays : Int,
    val durationHours : Double,
    val locationDistance: Double,
    val overtimeHoursWithShift : Double,
    val location: StoreDetails?,
    val countOfBids: Int,
    val bidStatus : String?
)
