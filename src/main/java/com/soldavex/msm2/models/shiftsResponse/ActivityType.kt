/*
 * Maps each activity kind to the one-letter code used in shift JSON.
 */
package com.soldavex.msm2.models.shiftsResponse

enum class ActivityType(val typeAsString: String) {
    TASK("T"),
    BREAK("R"),
    LUNCH("M"),
    TRAINING("N"),
    BREAK_TWO("B"),
    NO_ACTIVITY("U"),
    TRAINING_TWO("P")
}
