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
            shiftStatus = 0,
            task = "task",
            startTime = "startTime",
            endTime = "endTime",
            premiumPayCodeId = null,
            storeLocation = "storeLocation",
            totalShiftDuration = "totalShiftDuration",
            totalBreaksAndLunches = listOf("1x Lunch (1 hr)", "1x Lunch (30 min)"),
            plannedBreaks = listOf("1x Break (30 min)", "1x Break (15 min)"),
            lunchesList = 4,
            comment = "comment",
            dayParts = emptyList(),
            shiftDropped = false,
            manualLunch = false,
            transitionScheduleId = null,
            orgID = 1,
            payTypeId = null,
            details = "100",
            activeShift = true,
            txClockOutEndTime = "2024-01-01T00:00:00-0500",
            txClockInBeginTime = "2024-01-01T00:00:00-0500",
            commuteTime = 0,
            drivingTime = 0,
            dept = "123",
            deptDesc = "123 GROCERY",
            payLocation = "456 DAIRY",
            date = "1/1",
            dayName = Day.MONDAY,
            rawStartTime = null,
            isBreakComplianceShift = false,
            rawEndTime = null,
            day = false,
            lunchFailedCompliance = "",
        )

    /**
     * Settings with mostly empty or null values, so features gated on these settings see them as
     * unset. ewaMinForAccrued holds a comma-separated list of codes, and the 24-hour flag is the
     * string "false" rather than a Boolean.
     */
    val TEST_APP_SETTINGS =
        MobileAppSettings(
            electronicEarnedWageAgreementAccessToken = "",
            electronicEarnedWageAgreementAcceptedMessage = "",
            electronicEarnedWageAgreementContent = "",
            ewaErrorMessage = "",
            ewaLifetimeAmountMax = "",
            ewaMinForAccrued = "REG,LID",
            ewaPartnerInstructions = null,
            ewaPlannedStubTypes = "",
            ewaTourPartnerMax = null,
            ewaTourStoreMax = null,
            ewaUrl = "https://example.com/",
            latestNoticeAgreementDate = "12:00",
            makeConversations24HrEnabled = "false",
            makeConversationsAnnouncementsContent = "",
            makeConversationsAnnouncementsLastUpdateTimestamp = null,
            makeConversationsProductReleaseNotesText = null,
            mediaDeletePostExpiredBatchSize = "",
            mediaDeletePostExpiredSchedule = "",
            mediaPostExpiredDays = null,
            messageForAnnouncementsBell = null,
            messageForConversations24Hr = null,
            messageForPayBell = null,
            mobileClockInLegalNoticeText = "Some long legal notice for mobile clock in",
            mobileClockInLegalNoticeUrl = "http://grocer.example/",
            mobileClockInPayCodes = null,
            mobileOpsMessageForCommunityTabNoEvents = "",
            mobileOpsMessageForCommunityTabNoPlaceToShop = "",
        )
}
