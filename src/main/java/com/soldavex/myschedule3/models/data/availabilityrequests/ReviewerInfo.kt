/*
 * Holds a header string and a reviewer name as one immutable value.
 */
package com.soldavex.myschedule3.models.data.availabilityrequests

data class ReviewerInfo( val headerRes: String, val reviewedBy: String )
