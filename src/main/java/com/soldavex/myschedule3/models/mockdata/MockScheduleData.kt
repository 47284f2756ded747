package com.soldavex.myschedule3.models.mockdata

import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem

/**
 * Shared schedule and settings fixtures for tests and previews.
 */
object MockScheduleData {
    /**
     * Time fields hold placeholder words instead of parseable times, so code that parses startTime
     * or endTime will not accept this item. lunchesCount is 4 while only two lunches are listed;
     * the count is not derived from the list.
     */
    val TEST_SCHEDULE_ITEM: ScheduleItem =
        ScheduleItem(
            shiftId = 123,
            storeLocationFormatted = 0,
            task = "task",
            startTime = "startTime",
            endTime = "endTime",
            breaksList = null,
            storeLocation = "storeLocation",
            totalShiftDuration = "totalShiftDuration",
            totalBreaksAndLunches = listOf("1x Lunch (1 hr)", "1x Lunch (30 min)"),
            segmentsList = listOf("1x Break (30 min)", "1x Break (15 min)"),
            lunchesList = 4,
            comment = "comment",
            hasRequest = emptyList(),
            isPosted = false,
            request = false,
            transitionScheduleId = null,
            requestId = 1,
            payTypeId = null,
            isHomeDept = "100",
            rawDuration = true,
            leadTimeDays = "2024-01-01T00:00:00-0500",
            chargeStoreNumber = "2024-01-01T00:00:00-0500",
            chargeDeptNumber = 0,
            subDeptName = 0,
            profileImageRowUi = "123",
            isBenefitShift = "123 GROCERY",
            payLocation = "456 DAIRY",
            date = "1/1",
            benefitDurationForShift = Day.MONDAY,
            rawStartTime = null,
            isShiftInHomeStore = false,
            rawEndTime = null,
            day = false,
            requestCommentToManager = "",
        )

    /**
     * Settings with mostly empty or null values, so features gated on these settings see them as
     * unset. ewaMinForAccrued holds a comma-separated list of codes, and the 24-hour flag is the
     * string "false" rather than a Boolean.
     */
    val TEST_APP_SETTINGS =
        MobileAppSettings(
            timeOffPayTypesList = "",
            timeOffRequestTypesList = "",
            timeSheetRequestTypesList = "",
            timeSheetPayTypesList = "",
            timeOffDatesUrl = "",
            schedulePayTypes = "REG,LID",
            paycheckUrl = null,
            timesheetExceptionTypes = "",
            punchTypes = null,
            punchPolicyUrl = null,
            overtimeUrl = "https://example.com/",
            publishedScheduleWeeksCacheTime = "12:00",
            ms3SurveyIcon = "false",
            msmRequestsBaseUrl = "",
            peopleSoftContactInfoUrl = null,
            peopleSoftEmergencyContactUrl = null,
            serviceDeskAlert = "",
            serviceDeskAlertSpanish = "",
            passwordResetUrl = null,
            eiptUrl = null,
            siptUrl = null,
            payrollTrackerUrl = null,
            hrClockPunchText = "Some long legal notice for mobile clock in",
            hrClockPunchUrl = "http://grocer.example/",
            aAndPUrl = null,
            hoursWorkedReportUrl = "",
            logileClockPunchList = "",
        )
}
