/*
 * Moshi adapter that turns a one-letter activity code from JSON into an ActivityType by comparing
 * it with each constant's typeAsString.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.squareup.moshi.FromJson

class ActivityTypeAdapter {
    @FromJson
    fun fromJson(type: String): ActivityType {
        // Matching is exact and case-sensitive, so any code not listed (a lowercase "t", for
        // example) becomes NO_ACTIVITY and does not fail the parse.
        return when {
            type == ActivityType.TASK.typeAsString -> ActivityType.TASK
            type == ActivityType.BREAK.typeAsString -> ActivityType.BREAK
            type == ActivityType.LUNCH.typeAsString -> ActivityType.LUNCH
            type == ActivityType.TRAINING.typeAsString -> ActivityType.TRAINING
            type == ActivityType.BREAK_TWO.typeAsString -> ActivityType.BREAK_TWO
            type == ActivityType.NO_ACTIVITY.typeAsString -> ActivityType.NO_ACTIVITY
            type == ActivityType.TRAINING_TWO.typeAsString -> ActivityType.TRAINING_TWO
            else -> ActivityType.NO_ACTIVITY
        }
    }
}
