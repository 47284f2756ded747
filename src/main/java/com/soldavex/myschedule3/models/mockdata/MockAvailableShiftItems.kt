package com.soldavex.myschedule3.models.mockdata

import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImage

/**
 * Fixture for an available shift. Its values are not kept consistent with each other, so tests
 * should not derive one field from another.
 */
object MockAvailableShiftItems {
    /**
     * Duration text says 7 hr 30 min while shiftDurationMinutes is 6 * 60 = 360 minutes and
     * hoursScheduled is 2.5; the fields vary independently here.
     */
    val MOCK_AVAILABLE_SHIFT = AvailableShiftItem(
        task = 1234567,
        employeeName = "Curbie",
        startTime = "9:00am",
        endTime = "5:00pm",
        postId = "00765A",
        employeeInitials = "Jordan Ellis",
        storeNumber = "JE",
        firstName = "Jordan",
        postByEmployeeId = "12345",
        day = Day.FRIDAY,
        date = "6/24",
        totalShiftDuration = "7 hr 30 min",
        managerComments = "Manager comments",
        partnerComments = "Partner comments",
        segmentsList = emptyList(),
        hasBid = true,
        partnerImage = 123456789,
        bidRequestId = 2400,
        totalShiftDurationInt = 6 * 60,
        weekTotalHoursDuration = "",
        storeLocation = PartnerProfileImage.Photo("photoUrl"),
        isShiftInHomeStore = 0,
        chargeDeptNumber = "22",
        isShiftInHomeDept = true,
        leadTimeDays = true,
        durationHours = 1,
        surrenderMasterScheduleId = 2.5,
        locationDistance = 2.5,
        overtimeHoursWithShift = 0.0,
        location = null,
        countOfBids = 1,
        bidStatus = "Denied"
    )
}
