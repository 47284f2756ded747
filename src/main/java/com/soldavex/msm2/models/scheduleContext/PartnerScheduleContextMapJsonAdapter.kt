/*
 * Reads and writes PartnerScheduleContextMap with Moshi by passing each of its four properties to
 * an adapter for that property's type, built once from the Moshi instance when the adapter is
 * created. fromJson collects the keys into nullable locals. It rejects an explicit null as soon as
 * it is read and a missing key after the object ends, so the constructor only receives non-null
 * values. toJson writes the four keys in a fixed order through the same adapters.
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerScheduleContextMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerScheduleContextMap>() {
    /**
     * The position of each name is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wfmSessionData", "userDetails",
            "taskIdToTaskNameMap", "staffGroupIdToStaffGroupNameMap")

    private val wfmSessionDataAdapter: JsonAdapter<WfmSessionData> =
            moshi.adapter<WfmSessionData>(WfmSessionData::class.java, emptySet(), "wfmSessionData")

    private val userDetailsAdapter: JsonAdapter<UserDetails> =
            moshi.adapter<UserDetails>(UserDetails::class.java, emptySet(), "userDetails")

    /**
     * Types.newParameterizedType gives Moshi the full List<TaskIdToTaskNameMap> type, so the
     * element type survives erasure and each element is converted by the adapter for that element
     * type.
     */
    private val listOfTaskIdToTaskNameMapAdapter: JsonAdapter<List<TaskIdToTaskNameMap>> =
            moshi.adapter<List<TaskIdToTaskNameMap>>(Types.newParameterizedType(List::class.java,
            TaskIdToTaskNameMap::class.java), emptySet(), "taskIdToTaskNameMap")

    private val listOfStaffGroupIdToStaffGroupNameMapAdapter:
            JsonAdapter<List<StaffGroupIdToStaffGroupNameMap>> =
            moshi.adapter<List<StaffGroupIdToStaffGroupNameMap>>(
            Types.newParameterizedType(List::class.java, StaffGroupIdToStaffGroupNameMap::class.java),
            emptySet(), "staffGroupIdToStaffGroupNameMap")

    /**
     * The capacity of 47 is the exact length of the built string: 21 characters of prefix, 25 of
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PartnerScheduleContextMap").append(')')
    }

    override fun fromJson(reader: JsonReader): PartnerScheduleContextMap {
        var wfmSessionData: WfmSessionData? = null
        var userDetails: UserDetails? = null
        var taskIdToTaskNameMap: List<TaskIdToTaskNameMap>? = null
        var staffGroupIdToStaffGroupNameMap: List<StaffGroupIdToStaffGroupNameMap>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options gives -1 and is skipped with its value; if a key repeats, the
            // last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Every property here is non-null, so a JSON null for any of them throws at once,
                // naming both the property and the JSON key.
                0 -> wfmSessionData = wfmSessionDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("wfmSessionData", "wfmSessionData", reader)
                1 -> userDetails = userDetailsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userDetails", "userDetails", reader)
                2 -> taskIdToTaskNameMap = listOfTaskIdToTaskNameMapAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("taskIdToTaskNameMap", "taskIdToTaskNameMap", reader)
                3 -> staffGroupIdToStaffGroupNameMap =
                        listOfStaffGroupIdToStaffGroupNameMapAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("staffGroupIdToStaffGroupNameMap",
                                "staffGroupIdToStaffGroupNameMap", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names
        // wfmSessionData first, then userDetails, and so on.
        return PartnerScheduleContextMap(
                wfmSessionData = wfmSessionData ?: throw Util.missingProperty("wfmSessionData",
                        "wfmSessionData", reader),
                userDetails = userDetails ?: throw Util.missingProperty("userDetails",
                        "userDetails", reader),
                taskIdToTaskNameMap = taskIdToTaskNameMap ?: throw
                        Util.missingProperty("taskIdToTaskNameMap", "taskIdToTaskNameMap", reader),
                staffGroupIdToStaffGroupNameMap = staffGroupIdToStaffGroupNameMap ?: throw
                        Util.missingProperty("staffGroupIdToStaffGroupNameMap",
                                "staffGroupIdToStaffGroupNameMap", reader)
        )
    }

    /**
     * Passing null throws before anything is written, so no object is started on the writer.
     */
    override fun toJson(writer: JsonWriter, value: PartnerScheduleContextMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wfmSessionData")
        wfmSessionDataAdapter.toJson(writer, value.wfmSessionData)
        writer.name("userDetails")
        userDetailsAdapter.toJson(writer, value.userDetails)
        writer.name("taskIdToTaskNameMap")
        listOfTaskIdToTaskNameMapAdapter.toJson(writer, value.taskIdToTaskNameMap)
        writer.name("staffGroupIdToStaffGroupNameMap")
        listOfStaffGroupIdToStaffGroupNameMapAdapter.toJson(writer, value.staffGroupIdToStaffGroupNameMap)
        writer.endObject()
    }
}
