/*
 * Models one scheduled shift segment read from JSON through a Moshi-generated adapter, and derives
 * display labels, activity-kind checks and formatted times from its fields. Start and end times
 * are minute counts passed to DateUtils2.minutesTo12hour. Whether a segment has started or is over
 * depends only on whether the nullable actual times are set; neither check compares against the
 * current clock.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.soldavex.core.utils.DateUtils2
import com.soldavex.msm2.models.location.StaffGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TimeZone

/**
 * originalDurationMinutes is not mapped from a JSON name and defaults to endTime minus startTime,
 * so 540 and 600 give 60; being a var, it can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class ShiftsSegment(
    @Json(name = "uniqueSegmentId") val id: String,
    @Json(name = "weekInd") val weekInd: Int?,
    @Json(name = "unitSkey") val unitSkey : Int?,
    @Json(name = "unitId") val unitId : String?,
    @Json(name = "taskId") val taskId: Int,
    @Json(name = "taskName") val taskName: String?,
    @Json(name = "shiftSeqNo") val shiftSeqNo: Int?,
    @Json(name = "staffGroupId") val staffGroupId: String,
    @Json(name = "staffGroupName") val staffGroupName: String,
    @Json(name = "storeId") val storeId: String,
    @Json(name = "storeName") val storeName: String?,
    @Json(name = "personId") val personId : Double?,
    @Json(name = "genShiftId") val genShiftId : Double?,
    @Json(name = "iterationType") val iterationType : Int?,
    @Json(name = "activityType") val activityType: ActivityType,
    @Json(name = "startTime") val startTime: Int,
    @Json(name = "actualStartTime") val actualStartTime: Int?,
    @Json(name = "endTime") val endTime: Int,
    @Json(name = "actualEndTime") val actualEndTime: Int?,
    @Json(name = "duration") val duration: Double,
    @Json(name = "removed") val isRemoved: Boolean,
    var originalDurationMinutes: Int = endTime - startTime,
) {

    companion object{
        private val CENTRAL_TIME_ZONE = TimeZone.getTimeZone("America/Chicago")
    }

    fun getTaskNameDisplay(): String {
        // Name matching ignores case, so "Meal Break" shows as "Lunch"; a null name falls back to
        // the taskId digits, e.g. 42 gives "42", unless the activity is TRAINING.
        if (taskName?.lowercase() == "meal break") {
            return "Lunch"
        } else if (taskName?.lowercase() == "rest period") {
            return "Break"
        } else if (taskName == null && activityType == ActivityType.TRAINING) {
            return "Training"
        }
        return taskName ?: taskId.toString()
    }

    fun getShiftDetailsTaskName(): String {
        // Unlike getTaskNameDisplay, an empty name also counts as missing here, and a null name
        // outside training yields an empty string rather than the taskId.
        return if(taskName.isNullOrEmpty() && activityType == ActivityType.TRAINING)
            return "Training"
        else taskName ?: ""
    }

    /**
     * TRAINING_TWO counts here but never yields the "Training" label above.
     */
    fun isTaskOrTraining(): Boolean = activityType == ActivityType.TASK || activityType == ActivityType.TRAINING || activityType == ActivityType.TRAINING_TWO
    fun isBreak(): Boolean = activityType == ActivityType.BREAK || activityType == ActivityType.BREAK_TWO
    fun isLunch(): Boolean = activityType == ActivityType.LUNCH

    fun isResetPeriod(): Boolean = isBreak() || isLunch()

    fun isOver() : Boolean {
        return this.actualEndTime != null
    }

    fun isOutSideStaffGroup(staffGroup: StaffGroup): Boolean {
        // Membership is decided by comparing id strings alone.
        return staffGroupId != staffGroup.id
    }

    fun getStartTimeFormatted(): String {
        // A null from the formatter becomes an empty string.
        return DateUtils2.minutesTo12hour(startTime) ?: ""
    }

    fun getActualStartTimeFormatted(): String {
        // With no recorded actual start the result is an empty string.
        return if (actualStartTime != null) {
            DateUtils2.minutesTo12hour(actualStartTime) + " Actual"
        } else {
            ""
        }
    }

    fun isStarted() : Boolean {
        return this.actualStartTime != null
    }

}
