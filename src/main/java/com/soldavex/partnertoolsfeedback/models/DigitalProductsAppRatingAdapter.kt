/*
 * Supplies Moshi with a @FromJson conversion from a JSON integer to AppRating, matching the number
 * against each constant's rating field.
 */
package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.FromJson

class DigitalProductsAppRatingAdapter {

    /**
     * Maps the rating int from JSON to its AppRating.
     * If none matches, INVALID is returned.
     */
    @FromJson
    fun fromJson(rating: Int): PartnerToolFeedbackSubmission.AppRating {
        // The constants are tested from ONE to FIVE, so if two shared a rating the earlier one
        // would win; a number that matches none of them yields INVALID instead of a parse error.
        return when {
            rating == PartnerToolFeedbackSubmission.AppRating.ONE.rating -> PartnerToolFeedbackSubmission.AppRating.ONE
            rating == PartnerToolFeedbackSubmission.AppRating.TWO.rating -> PartnerToolFeedbackSubmission.AppRating.TWO
            rating == PartnerToolFeedbackSubmission.AppRating.THREE.rating -> PartnerToolFeedbackSubmission.AppRating.THREE
            rating == PartnerToolFeedbackSubmission.AppRating.FOUR.rating -> PartnerToolFeedbackSubmission.AppRating.FOUR
            rating == PartnerToolFeedbackSubmission.AppRating.FIVE.rating -> PartnerToolFeedbackSubmission.AppRating.FIVE
            else -> PartnerToolFeedbackSubmission.AppRating.INVALID
        }
    }
}
