package com.soldavex.myschedule3.models.data

/**
 * The title key of the reviewer and the reviewer who reviewed the request.
 */
data class ReviewerInfo(val titleKey: String, val reviewer: String)
