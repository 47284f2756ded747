/*
 * Supplies one prebuilt AvailableShiftItem as a constant inside a singleton object, so every
 * reader of MOCK_AVAILABLE_SHIFT gets the same instance, built once on first access. Nothing here
 * computes or checks its fields.
 */
package com.soldavex.myschedule3.models.mockdata

import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImage

object MockAvailableShiftItems {
    /**
     * Each field is a separate literal, and none is computed from another. 6 * 60 evaluates to 360
     * for both weekTotalHoursDuration and totalShiftDurationInt, while totalShiftDuration reads "7
     * hr 30 min" and durationHours is 2.5. hasBid is true alongside a bidStatus of "Denied".
     */
    val MOCK_AVAILABLE_SHIFT = AvailableShiftItem(
        postId = 1234567,
        task = "Curbie",
        startTime = "9:00am",
        endTime = "5:00pm",
        storeNumber = "00765A",
        employeeName = "Jordan Ellis",
        employeeInitials = "JE",
        firstName = "Jordan",
        postByEmployeeId = "12345",
        day = Day.FRIDAY,
        date = "6/24",
        totalShiftDuration = "7 hr 30 min",
        managerComments = "Manager comments",
        partnerComments = "Partner comments",
        segmentsList = emptyList(),
        hasBid = true,
        bidRequestId = 2400,
        weekTotalHoursDuration = 6 * 60,
        totalShiftDurationInt = 6 * 60,
        storeLocation = "",
        partnerImage = PartnerProfileImage.Photo("photoUrl"),
        surrenderMasterScheduleId = 0,
        chargeDeptNumber = "22",
        isShiftInHomeStore = true,
        isShiftInHomeDept = true,
        leadTimeDays = 1,
        durationHours = 2.5,
        locationDistance = 2.5,
        overtimeHoursWithShift = 0.0,
        location = null,
        countOfBids = 1,
        bidStatus = "Denied"
    )
}
