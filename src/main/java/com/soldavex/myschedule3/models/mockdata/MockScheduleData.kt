/*
 * Provides two fixed values, a ScheduleItem and a MobileAppSettings, held as vals of one singleton
 * object. Each is built once on first access and shared by every caller. The two are unrelated:
 * neither refers to the other, and nothing here reads or changes them.
 */
package com.soldavex.myschedule3.models.mockdata

import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem

/**
 * In TEST_SCHEDULE_ITEM, rawStartTime and rawEndTime hold the same timestamp and rawDuration is 0,
 * so the raw fields describe a zero-length shift. Request and requestId are null while hasRequest
 * is false, so those three fields agree with one another.
 */
object MockScheduleData {
    /**
     * Time fields hold placeholder words instead of parseable times, so code that parses startTime
     * or endTime will not accept this item. totalBreaksAndLunches is 4 while only two lunches are
     * listed; the count is not derived from the list.
     */
    val TEST_SCHEDULE_ITEM: ScheduleItem =
        ScheduleItem(
            shiftId = 123,
            transitionScheduleId = 456,
            task = "task",
            startTime = "startTime",
            endTime = "endTime",
            storeLocation = null,
            storeLocationFormatted = "storeLocation",
            totalShiftDuration = "totalShiftDuration",
            lunchesList = listOf("1x Lunch (1 hr)", "1x Lunch (30 min)"),
            breaksList = listOf("1x Break (30 min)", "1x Break (15 min)"),
            totalBreaksAndLunches = 4,
            comment = "comment",
            segmentsList = emptyList(),
            hasRequest = false,
            isPosted = false,
            request = null,
            payTypeId = 1,
            requestId = null,
            payLocation = "100",
            isHomeDept = true,
            rawStartTime = "2024-01-01T00:00:00-0500",
            rawEndTime = "2024-01-01T00:00:00-0500",
            rawDuration = 0,
            leadTimeDays = 0,
            chargeStoreNumber = "123",
            chargeDeptNumber = "123",
            subDeptName = "123 GROCERY",
            date = "1/1",
            day = Day.MONDAY,
            profileImageRowUi = null,
            isBenefitShift = false,
            benefitDurationForShift = null,
            isShiftInHomeStore = true,
            requestCommentToManager = "",
        )

    /**
     * The type is inferred from the constructor call. Most string fields are empty or null.
     * schedulePayTypes holds two comma-separated codes, ms3SurveyIcon holds the text "false"
     * rather than a Boolean, and publishedScheduleWeeksCacheTime holds the text "12:00", so any
     * code that reads these fields has to parse strings.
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
