/*
 * Describes one shift record from a shifts response, parsed from JSON by Moshi with each property
 * bound to the key in its @Json annotation, so uniqueShiftId lands in id. Non-null properties
 * without a default, such as id, startDate, duration, shiftSegments and storeId, must appear in
 * the JSON with a non-null value, or parsing fails with a JsonDataException. Only hidden and
 * shiftNotes are var, so they are the only fields that can change after parsing.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.soldavex.msm2.models.shiftsettings.Tag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter calls the Kotlin constructor, which lets the lastUpdateId default
 * take effect; an explicit JSON null for that key still gives null, not the default.
 */
@JsonClass(generateAdapter = true)
data class ShiftData(
        @Json(name="uniqueShiftId") val id: String,
        @Json(name="weekInd") val weekInd: Int?,
        @Json(name="unitSkey") val unitSkey: Int?,
        @Json(name="unitId") val unitId: String,
        @Json(name="iterationType") val iterationType: Int?,
        @Json(name="genShiftId") val genShiftId: Double?,
        @Json(name="startDate") val startDate: String,
        @Json(name="startTime") val startTime: Int?,
        @Json(name="duration") val duration: Int,
        @Json(name="actualStartDate") val actualStartDate: String?,
        @Json(name="actualStartTime") val actualStartTime: Int?,
        @Json(name="actualEndDate") val actualEndDate: String?,
        @Json(name="actualEndTime") val actualEndTime: Int?,
        @Json(name="employeeId") val employeeId: Int?,
        @Json(name="assignedToPersonId") val assignedToPersonId: Int?,
        @Json(name="lastName") val lastName: String?,
        @Json(name="firstName") val firstName: String?,
        @Json(name="profileImageURL") val profileImageUrl: String?,
        @Json(name="currentSegmentId") val currentSegmentId: String?,
        @Json(name="removed") val removed: Boolean,
        @Json(name="hidden") var hidden: Boolean,
        @Json(name="shiftNotes") var shiftNotes: String?,
        @Json(name="highlightId") val highlightId: String?,
        @Json(name="highlightName") val highlightName: String?,
        @Json(name="highlightCode") val highlightCode: String?,
        @Json(name="activityId") val activityId: String?,
        @Json(name="activityName") val activityName: String?,
        @Json(name="shiftSegments") val shiftSegments: List<ShiftsSegment>,
        @Json(name="shiftTags") val shiftTags: List<Tag>,
        // Falls back to the default when the field is absent
        @Json(name="lastUpdateId") val lastUpdateId: String? = DEFAULT_LAST_UPDATE_ID,
        @Json(name="staffGroupName") val staffGroupName: String?,
        @Json(name="staffGroupId") val staffGroupId: String?,
        @Json(name="storeId") val storeId: String,
        @Json(name="storeName") val storeName: String?
) {
    companion object {
        /**
         * Compile-time constant used as the constructor default, so a record with no lastUpdateId
         * key reads as "0".
         */
        const val DEFAULT_LAST_UPDATE_ID = "0"
    }
}
