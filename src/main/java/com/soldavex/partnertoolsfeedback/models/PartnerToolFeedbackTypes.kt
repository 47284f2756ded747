/*
 * Moshi-serializable model holding a partner tool's name and four screen-variant strings; the JSON
 * keys are set by the @Json names, not the property names.
 */
package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerToolFeedbackTypes(
    @Json(name = "Name")
    val toolName: String,
    @Json(name = "Access_Request_Screen__c")
    val accessRequestVariant: String,
    @Json(name = "Help_Screen__c")
    val helpScreenVariant: String,
    @Json(name = "Overall_Feedback_Screen__c")
    val overallFeedbackVariant: String,
    @Json(name = "Suggestion_Screen__c")
    val suggestionScreenVariant: String
)
