package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.FromJson

class DigitalProductsFeedbackTypeAdapter {

    /**
     * Deserializes the name (as a String) into FeedbackType version.
     * If none matches, the INVALID is returned.
     */
    @FromJson
    fun fromJson(feedbackType: String): FeedbackType {
        // Comparison is exact on the display text, so "overall feedback" maps to INVALID.
        return when {
            feedbackType == FeedbackType.OVERALL.data -> FeedbackType.OVERALL
            feedbackType == FeedbackType.SUGGESTION.data -> FeedbackType.SUGGESTION
            feedbackType == FeedbackType.HELP_NEEDED.data -> FeedbackType.HELP_NEEDED
            feedbackType == FeedbackType.ACCESS_REQUEST.data -> FeedbackType.ACCESS_REQUEST
            else -> FeedbackType.INVALID
        }
    }
}
