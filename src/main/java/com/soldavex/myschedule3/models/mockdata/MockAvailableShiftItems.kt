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
        shiftId = 1234567,
        hrName = "Curbie",
        startTime = "9:00am",
        endTime = "5:00pm",
        postId = "00765A",
        fullName = "Jordan Ellis",
        storeNumber = "JE",
        firstName = "Jordan",
        badgeNumber = "12345",
        day = Day.FRIDAY,
        date = "6/24",
        duration = "7 hr 30 min",
        managerComments = "Manager comments",
        partnerComments = "Partner comments",
        breaks = emptyList(),
        available = true,
        partnerImage = 123456789,
        id = 2400,
        totalShiftDurationInt = 6 * 60,
        department = "",
        profileImage = PartnerProfileImage.Photo("photoUrl"),
        departmentId = 0,
        chargeDeptNumber = "22",
        isGig = true,
        isCareerOpeningEligible = true,
        shiftTypeId = 1,
        surrenderMasterScheduleId = 2.5,
        eightyHourHours = 2.5,
        fourHundredFourHourHours = 0.0,
        eligibility = null,
        downtimeCount = 1,
        timeRangeDescription = "Denied"
    )
}
