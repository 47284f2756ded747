/*
 * Bundles one feedback entry as plain values; only issueComponent and severityRating may be null,
 * and every other field must be given.
 */
package com.soldavex.partnertoolsfeedback.models

data class DigitalProductFeedback (
        val feedbackType: String,
        val appRating: Int,
        val appRatingComment: String,
        val issueComponent: String?,
        val issueDescription: String,
        val reproductionSteps: String,
        val severityRating: Int?,
        val suggestionDescription: String,
        val requestReason: String,
        val digitalProduct: String,
        val attachedMedia: String
) {
    /**
     * Five ordered levels, though appRating itself stays a plain Int.
     */
    enum class Rating { UNUSABLE, NEUTRAL, FAIR, GOOD, LOVE }
}
