/*
 * Holds a flat set of app configuration values decoded from one JSON object, mostly links, display
 * text and type lists. Each property reads the JSON key named in its annotation, so the Kotlin
 * names can differ freely from the keys.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class through a generated adapter. Every property is a nullable String, so a
 * key that is absent or null decodes to null rather than failing the parse. Values such as the
 * cache time or the type lists arrive as raw text that callers must parse themselves. Renaming a
 * property leaves decoding unchanged, but editing an annotation's name string changes which key is
 * read.
 */
@JsonClass(generateAdapter = true)
data class MobileAppSettings(
    @Json(name = "TimeOff_PayTypes") val timeOffPayTypesList: String?,
    @Json(name = "TimeOff_RequestTypes") val timeOffRequestTypesList: String?,
    @Json(name = "Timesheet_RequestTypes") val timeSheetRequestTypesList: String?,
    @Json(name = "Timesheets_PayTypes") val timeSheetPayTypesList: String?,
    @Json(name = "Time_Off_Dates_Url") val timeOffDatesUrl: String?,
    @Json(name = "Schedule_PayTypes_v2") val schedulePayTypes: String?,
    @Json(name = "Paycheck_Url") val paycheckUrl: String?,
    @Json(name = "Exception_Types") val timesheetExceptionTypes: String?,
    @Json(name = "Punch_Types") val punchTypes: String?,
    @Json(name = "Punch_Policy_Url") val punchPolicyUrl: String?,
    @Json(name = "Overtime_Url") val overtimeUrl: String?,
    @Json(name = "getPublishedScheduleWeeks_Cache_Time") val publishedScheduleWeeksCacheTime: String?,
    @Json(name = "MySchedule3_Survey_Icon") val ms3SurveyIcon: String?,
    @Json(name = "MSM_Requests_Base_URL") val msmRequestsBaseUrl: String?,
    @Json(name = "Contact_Info") val peopleSoftContactInfoUrl: String?,
    @Json(name = "Emergency_Contact") val peopleSoftEmergencyContactUrl: String?,
    @Json(name = "ServiceDeskAlert") val serviceDeskAlert: String?,
    @Json(name = "ServiceDeskAlertSpanish") val serviceDeskAlertSpanish: String?,
    @Json(name = "PasswordReset_Url") val passwordResetUrl: String?,
    @Json(name = "eIPT_Url") val eiptUrl: String?,
    @Json(name = "SIPT_Url") val siptUrl: String?,
    @Json(name = "PayrollTracker_Url") val payrollTrackerUrl: String?,
    @Json(name = "HR_Clock_Punch_Text") val hrClockPunchText: String?,
    @Json(name = "HR_Clock_Punch_Url") val hrClockPunchUrl: String?,
    @Json(name = "Attendance_Tab_Url") val aAndPUrl: String?,
    @Json(name = "HoursWorkedReport_Url") val hoursWorkedReportUrl: String?,
    @Json(name = "Logile_Clock_Punch_List") val logileClockPunchList: String?
)
