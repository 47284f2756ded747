/*
 * Models ServiceNow incident records that are read from and written to JSON through Moshi and
 * passed between Android components as Parcelables. The companion builds a new incident for
 * submission from the submitter's ids, location and text, with every routing field fixed. Each
 * subtype exposes its open time as epoch milliseconds or as a date-only string. Both are derived
 * by parsing the ServiceNow timestamp pattern in the DateUtils central time zone.
 */
package com.soldavex.servicenow.models

import android.os.Parcelable
import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

sealed class ServiceNowResponseItem : Parcelable {

    companion object {
        /**
         * hh is a 12-hour clock and a is the AM/PM marker, so open times must carry the marker;
         * the Locale.US formatters make it parse as AM/PM whatever the device locale.
         */
        const val SERVICE_NOW_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a"
        const val STANDARD_DATE_FORMAT = "MM/dd/yyyy"

        /**
         * A 200-character description gives a shortDescription of its first 159 characters;
         * shorter text is copied whole.
         */
        private const val SHORT_DESCR_MAX_LENGTH = 159

        /**
         * Creates a default ServiceNowIncident for a given peoplesoft id, onepass id, location, and description
         * @param peoplesoftId peoplesoft id of the user submitting the incident
         * @param onePassId onepass id of the user submitting the incident
         * @param location location the issue is coming from
         * @param description actual text of the issue being reported
         */
        fun createDefaultServiceNowIncident(
            peoplesoftId: String,
            onePassId: String,
            location: String,
            description: String
        ): ServiceNowIncident {
            // Only the four arguments vary; onePassId fills both callerId and serviceRecipient,
            // and every other non-null value is a literal.
            return ServiceNowIncident(
                id = null,
                status = null,
                peoplesoftId = peoplesoftId,
                openTime = null,
                assignmentGroup = "SERVICE DESK OPS",
                assignmentGroupName = null,
                location = location,
                locationName = null,
                description = description,
                shortDescription = description.take(SHORT_DESCR_MAX_LENGTH),
                number = null,
                callerId = onePassId,
                callerName = null,
                department = null,
                businessService = "Service_Desk_Mobile_App_Service",
                contactType = "Self-Service",
                impact = "3",
                urgency = "3",
                serviceOffering = "Service_Desk_Mobile_App_Service - Service Offering",
                serviceRecipient = onePassId
            )
        }
    }

    /**
     * Implementations return null when there is no open time to read.
     */
    abstract fun getTimeInMillis(): Long?

    protected fun getTimeInMillis(openTime: String): Long {
        // The parsed Date is an absolute instant, so the Calendar's zone does not change
        // timeInMillis; the zone matters only while parsing the text.
        val sdf = getSdf(ServiceNowTimeFormat.SERVICE_NOW_TIME)
        val cal = getCalendar().apply {
            time = getDateFromParser(sdf, openTime)
        }
        return cal.timeInMillis
    }

    abstract fun getReadableDate(): String?

    protected fun getReadableDate(openTime: String): String {
        // Parsing and formatting in the same zone keeps the calendar day of the open time, while
        // the clock time is dropped.
        val parseSdf = getSdf(ServiceNowTimeFormat.SERVICE_NOW_TIME)
        val formatSdf = getSdf(ServiceNowTimeFormat.FRONT_END_TIME)
        val time = getDateFromParser(parseSdf, openTime)

        return formatSdf.format(time)
    }

    private fun getDateFromParser(sdf: SimpleDateFormat, time: String): Date {
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match
        // and ignores trailing text; checkNotNull turns a null result into an
        // IllegalStateException with this message.
        return checkNotNull(sdf.parse(time)) { "Date is not in correct format for parser" }
    }

    private fun getSdf(format: ServiceNowTimeFormat): SimpleDateFormat {
        // Each call gets a new formatter, so no formatter state is shared between calls.
        val sdf = when (format) {
            ServiceNowTimeFormat.SERVICE_NOW_TIME -> SimpleDateFormat(SERVICE_NOW_TIME_FORMAT, Locale.US)
            ServiceNowTimeFormat.FRONT_END_TIME -> SimpleDateFormat(STANDARD_DATE_FORMAT, Locale.US)
        }
        sdf.timeZone = DateUtils.CENTRAL_TIME_ZONE
        return sdf
    }

    private fun getCalendar(): Calendar {
        return Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
    }

    /**
     * Every property is nullable, so a key missing from the JSON decodes to null. Dotted names
     * such as caller_id.name are matched as literal JSON keys.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ServiceNowIncident public constructor(
        @Json(name = "incidentId")
        val id: String?,
        @Json(name = "number")
        val number: String?,
        @Json(name = "u_peoplesoft_employee_id")
        val peoplesoftId: String?,
        @Json(name = "opened_at")
        val openTime: String?,
        @Json(name = "assignment_group")
        val assignmentGroup: String?,
        @Json(name = "assignment_group.name")
        val assignmentGroupName: String?,
        @Json(name = "location")
        val location: String?,
        @Json(name = "location.name")
        val locationName: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "short_description")
        val shortDescription: String?,
        @Json(name = "state")
        val status: String?,
        @Json(name = "caller_id")
        val callerId: String?,
        @Json(name = "caller_id.name")
        val callerName: String?,
        @Json(name = "caller_id.department")
        val department: String?,
        @Json(name = "business_service")
        val businessService: String?,
        @Json(name = "contact_type")
        val contactType: String?,
        @Json(name = "impact")
        val impact: String?,
        @Json(name = "urgency")
        val urgency: String?,
        @Json(name = "service_offering")
        val serviceOffering: String?,
        @Json(name = "u_service_recipient")
        val serviceRecipient: String?
    ) : ServiceNowResponseItem() {

        // A null openTime gives null, but a malformed openTime throws instead of returning null.
        override fun getTimeInMillis(): Long? {
            return openTime?.let {
                getTimeInMillis(it)
            }
        }

        override fun getReadableDate(): String? {
            return openTime?.let {
                getReadableDate(it)
            }
        }
    }

    /**
     * Holds the incident under the JSON key result. It is nested in the sealed class but
     * implements Parcelable directly, so it is not a ServiceNowResponseItem.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ServiceNowCreateIncidentResult(
        @Json(name = "result")
        val result: ServiceNowIncident?
    ) : Parcelable
}
