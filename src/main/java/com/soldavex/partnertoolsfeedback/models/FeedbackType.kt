package com.soldavex.partnertoolsfeedback.models

/**
 * Key string values for the type of entries the user may be sending in feedback
 */
enum class FeedbackType(val data: String) {
    /**
     * The data strings are the wire values read by DigitalProductsFeedbackTypeAdapter; renaming
     * one makes stored values deserialize as INVALID.
     */
    OVERALL("Overall Feedback"),
    SUGGESTION("Submit Suggestion"),
    HELP_NEEDED("Help Needed"),
    ACCESS_REQUEST("Access Request"),
    INVALID("Invalid")
}
