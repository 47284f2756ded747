/*
 * Converts a flat JSON object of 27 string settings to and from MobileAppSettings with Moshi. Both
 * directions use one shared nullable String adapter. fromJson walks the object key by key, matches
 * each name by its index in the options table, stores the value in a local, and builds the object
 * once the closing brace is read. toJson writes the same keys in the same order. The options
 * table, the when branches and the toJson names must be kept in step, because reading depends on
 * index positions and writing depends on literal names.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class MobileAppSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<MobileAppSettings>() {
    /**
     * Key names as they appear in the JSON. selectName returns a name's position here, so each
     * index must match its when branch in fromJson: "Paycheck_Url" is position 6 and fills
     * paycheckUrl. A new key must be appended at the end, because inserting one shifts every later
     * index.
     */
    private val options = JsonReader.Options.of("TimeOff_PayTypes", "TimeOff_RequestTypes", "Timesheet_RequestTypes", "Timesheets_PayTypes", "Time_Off_Dates_Url", "Schedule_PayTypes_v2", "Paycheck_Url", "Exception_Types", "Punch_Types", "Punch_Policy_Url", "Overtime_Url", "getPublishedScheduleWeeks_Cache_Time", "MySchedule3_Survey_Icon", "MSM_Requests_Base_URL", "Contact_Info", "Emergency_Contact", "ServiceDeskAlert", "ServiceDeskAlertSpanish", "PasswordReset_Url", "eIPT_Url", "SIPT_Url", "PayrollTracker_Url", "HR_Clock_Punch_Text", "HR_Clock_Punch_Url", "Attendance_Tab_Url", "HoursWorkedReport_Url", "Logile_Clock_Punch_List")

    /**
     * Every field is a String?, so one adapter, created once per instance, decodes and encodes all
     * of them. JSON null becomes Kotlin null, and an object, array or boolean value makes it
     * throw.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "timeOffPayTypesList")

    override fun toString(): String = "GeneratedJsonAdapter(MobileAppSettings)"

    /**
     * Reads one JSON object. A key that never appears leaves its field null. If a key appears
     * twice, the later value overwrites the earlier one, because each match just reassigns the
     * local.
     */
    override fun fromJson(reader: JsonReader): MobileAppSettings{
        var timeOffPayTypesList: String? = null
        var timeOffRequestTypesList: String? = null
        var timeSheetRequestTypesList: String? = null
        var timeSheetPayTypesList: String? = null
        var timeOffDatesUrl: String? = null
        var schedulePayTypes: String? = null
        var paycheckUrl: String? = null
        var timesheetExceptionTypes: String? = null
        var punchTypes: String? = null
        var punchPolicyUrl: String? = null
        var overtimeUrl: String? = null

        var publishedScheduleWeeksCacheTime: String? = null
        var ms3SurveyIcon: String? = null
        var msmRequestsBaseUrl: String? = null
        var peopleSoftContactInfoUrl: String? = null
        var peopleSoftEmergencyContactUrl: String? = null
        var serviceDeskAlert: String? = null
        var serviceDeskAlertSpanish: String? = null
        var passwordResetUrl: String? = null
        var eiptUrl: String? = null
        var siptUrl: String? = null
        var payrollTrackerUrl: String? = null
        var hrClockPunchText: String? = null
        var hrClockPunchUrl: String? = null
        var AAndPUrl: String? = null
        var hoursWorkedReportUrl: String? = null
        var logileClockPunchList: String? = null


            // Throws if the next token does not start an object, so a top-level array or string is
            // rejected before any field is read.
            reader.beginObject()
            while (reader.hasNext()) {
                // When a name matches, selectName consumes it and returns its index in options. On
                // -1 the name is left unread, which is why the unknown branch skips it before
                // skipping its value.
                when (reader.selectName(options)) {
                    0 -> timeOffPayTypesList = this.nullableStringAdapter.fromJson(reader)
                    1 -> timeOffRequestTypesList = this.nullableStringAdapter.fromJson(reader)
                    2 -> timeSheetRequestTypesList = this.nullableStringAdapter.fromJson(reader)
                    3 -> timeSheetPayTypesList = this.nullableStringAdapter.fromJson(reader)
                    4 -> timeOffDatesUrl = this.nullableStringAdapter.fromJson(reader)
                    5 -> schedulePayTypes = this.nullableStringAdapter.fromJson(reader)
                    6 -> paycheckUrl = this.nullableStringAdapter.fromJson(reader)
                    7 -> timesheetExceptionTypes = this.nullableStringAdapter.fromJson(reader)
                    8 -> punchTypes = this.nullableStringAdapter.fromJson(reader)
                    9 -> punchPolicyUrl = this.nullableStringAdapter.fromJson(reader)
                    10 -> overtimeUrl = this.nullableStringAdapter.fromJson(reader)
                    11 -> publishedScheduleWeeksCacheTime = this.nullableStringAdapter.fromJson(reader)
                    12 -> ms3SurveyIcon = this.nullableStringAdapter.fromJson(reader)
                    13 -> msmRequestsBaseUrl = this.nullableStringAdapter.fromJson(reader)
                    14 -> peopleSoftContactInfoUrl = this.nullableStringAdapter.fromJson(reader)
                    15 -> peopleSoftEmergencyContactUrl = this.nullableStringAdapter.fromJson(reader)
                    16 -> serviceDeskAlert = this.nullableStringAdapter.fromJson(reader)
                    17 -> serviceDeskAlertSpanish = this.nullableStringAdapter.fromJson(reader)
                    18 -> passwordResetUrl = this.nullableStringAdapter.fromJson(reader)
                    19 -> eiptUrl = this.nullableStringAdapter.fromJson(reader)
                    20 -> siptUrl = this.nullableStringAdapter.fromJson(reader)
                    21 -> payrollTrackerUrl = this.nullableStringAdapter.fromJson(reader)
                    22 -> hrClockPunchText = this.nullableStringAdapter.fromJson(reader)
                    23 -> hrClockPunchUrl = this.nullableStringAdapter.fromJson(reader)
                    24 -> AAndPUrl = this.nullableStringAdapter.fromJson(reader)
                    25 -> hoursWorkedReportUrl = this.nullableStringAdapter.fromJson(reader)
                    26 -> logileClockPunchList = this.nullableStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // The value has to be skipped too, or the next selectName would meet the
                        // unknown key's value instead of a name and fail. A nested object or array
                        // is skipped whole.
                        reader.skipValue()
                    }
                }
            }
            // The loop ends when hasNext finds the closing brace. endObject then consumes it, so a
            // caller can keep reading after this object.
            reader.endObject()


        // Arguments are passed by position, so this list must follow the MobileAppSettings
        // constructor's parameter order exactly. Swapping two lines would still compile, since all
        // are String?, but would put values in the wrong fields.
        return MobileAppSettings(
                timeOffPayTypesList,
                timeOffRequestTypesList,
                timeSheetRequestTypesList,
                timeSheetPayTypesList,
                timeOffDatesUrl,
                schedulePayTypes,
                paycheckUrl,
                timesheetExceptionTypes,
                punchTypes,
                punchPolicyUrl,
                overtimeUrl,
                publishedScheduleWeeksCacheTime,
                ms3SurveyIcon,
                msmRequestsBaseUrl,
                peopleSoftContactInfoUrl,
                peopleSoftEmergencyContactUrl,
                serviceDeskAlert,
                serviceDeskAlertSpanish,
                passwordResetUrl,
                eiptUrl,
                siptUrl,
                payrollTrackerUrl,
                hrClockPunchText,
                hrClockPunchUrl,
                AAndPUrl,
                hoursWorkedReportUrl,
                logileClockPunchList)
    }

    /**
     * Writes all 27 keys in options order, including null fields. Whether a null field appears as
     * "key": null or is dropped depends on the writer's serializeNulls setting. When that setting
     * is off, Moshi's writer discards a pending name that is followed by a null.
     */
    override fun toJson(writer: JsonWriter, value: MobileAppSettings?) {
        // A null settings object is refused rather than written as JSON null. A caller who wants
        // JSON null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

            writer.beginObject()
            writer.name("TimeOff_PayTypes")
            this.nullableStringAdapter.toJson(writer, value.timeOffPayTypesList)
            
            writer.name("TimeOff_RequestTypes")
            this.nullableStringAdapter.toJson(writer, value.timeOffRequestTypesList)
            
            writer.name("Timesheet_RequestTypes")
            this.nullableStringAdapter.toJson(writer, value.timeSheetRequestTypesList)

            writer.name("Timesheets_PayTypes")
            this.nullableStringAdapter.toJson(writer, value.timeSheetPayTypesList)
            
            writer.name("Time_Off_Dates_Url")
            this.nullableStringAdapter.toJson(writer, value.timeOffDatesUrl)

            writer.name("Schedule_PayTypes_v2")
            this.nullableStringAdapter.toJson(writer, value.schedulePayTypes)

            writer.name("Paycheck_Url")
            this.nullableStringAdapter.toJson(writer, value.paycheckUrl)

            writer.name("Exception_Types")
            this.nullableStringAdapter.toJson(writer, value.timesheetExceptionTypes)
            
            writer.name("Punch_Types")
            this.nullableStringAdapter.toJson(writer, value.punchTypes)
            
            writer.name("Punch_Policy_Url")
            this.nullableStringAdapter.toJson(writer, value.punchPolicyUrl)
            
            writer.name("Overtime_Url")
            this.nullableStringAdapter.toJson(writer, value.overtimeUrl)

            writer.name("getPublishedScheduleWeeks_Cache_Time")
            this.nullableStringAdapter.toJson(writer, value.publishedScheduleWeeksCacheTime)

            writer.name("MySchedule3_Survey_Icon")
            this.nullableStringAdapter.toJson(writer, value.ms3SurveyIcon)

            writer.name("MSM_Requests_Base_URL")
            this.nullableStringAdapter.toJson(writer, value.msmRequestsBaseUrl)

            writer.name("Contact_Info")
            this.nullableStringAdapter.toJson(writer, value.peopleSoftContactInfoUrl)

            writer.name("Emergency_Contact")
            this.nullableStringAdapter.toJson(writer, value.peopleSoftEmergencyContactUrl)

            writer.name("ServiceDeskAlert")
            this.nullableStringAdapter.toJson(writer, value.serviceDeskAlert)

            writer.name("ServiceDeskAlertSpanish")
            this.nullableStringAdapter.toJson(writer, value.serviceDeskAlertSpanish)

            writer.name("PasswordReset_Url")
            this.nullableStringAdapter.toJson(writer, value.passwordResetUrl)

            writer.name("eIPT_Url")
            this.nullableStringAdapter.toJson(writer, value.eiptUrl)

            writer.name("SIPT_Url")
            this.nullableStringAdapter.toJson(writer, value.siptUrl)

            writer.name("PayrollTracker_Url")
            this.nullableStringAdapter.toJson(writer, value.payrollTrackerUrl)

            writer.name("HR_Clock_Punch_Text")
            this.nullableStringAdapter.toJson(writer, value.hrClockPunchText)

            writer.name("HR_Clock_Punch_Url")
            this.nullableStringAdapter.toJson(writer, value.hrClockPunchUrl)

            // The key Attendance_Tab_Url maps to value.aAndPUrl here and to the AAndPUrl local
            // when reading, names that do not echo the key.
            writer.name("Attendance_Tab_Url")
            this.nullableStringAdapter.toJson(writer, value.aAndPUrl)

            writer.name("HoursWorkedReport_Url")
            this.nullableStringAdapter.toJson(writer, value.hoursWorkedReportUrl)

            writer.name("Logile_Clock_Punch_List")
            this.nullableStringAdapter.toJson(writer, value.logileClockPunchList)

            writer.endObject()

    }
}
