package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.FromJson

class DigitalProductsResponseRequiredAdapter {

    /**
     * Maps the contact-required string from JSON to its ResponseRequired.
     * If none matches, INVALID is returned.
     */
    @FromJson
    fun fromJson(contactRequired: String): PartnerToolFeedbackSubmission.ResponseRequired {
        // An unrecognised or differently cased value yields INVALID, so parsing never fails on
        // this field.
        return when {
            contactRequired == PartnerToolFeedbackSubmission.ResponseRequired.YES.data -> PartnerToolFeedbackSubmission.ResponseRequired.YES
            contactRequired == PartnerToolFeedbackSubmission.ResponseRequired.NO.data -> PartnerToolFeedbackSubmission.ResponseRequired.NO
            else -> PartnerToolFeedbackSubmission.ResponseRequired.INVALID
        }
    }
}
