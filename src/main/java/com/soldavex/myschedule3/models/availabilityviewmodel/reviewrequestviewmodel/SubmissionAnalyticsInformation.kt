/*
 * Holds the figures for one availability request submission, reusing the request type and
 * selections flow start type defined by the AvailabilityRequestSent analytics event.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel

import com.amplitude.ampli.AvailabilityRequestSent

/**
 * endDate, reasonCodeId, reasonCodeName and both interaction history fields are nullable, so an
 * instance can be built without them.
 */
data class SubmissionAnalyticsInformation(
    val requestType: AvailabilityRequestSent.AvailabilityType,
    val hasComments: Boolean,
    val numberOfInteractions: Int,
    val numberOfRanges: Int,
    val overlappingTimes: Boolean,
    val sameTimesOnMultipleDays: Boolean,
    val selectionsFlowStartType: AvailabilityRequestSent.SelectionsFlowStartType,
    val startDate: String,
    val timeToCompleteFlow: Int,
    val endDate: String?,
    val weeksInAdvance: Int,
    val reasonCodeId: Int?,
    val reasonCodeName: String?,
    val interactionHistory1: String?,
    val interactionHistory2: String?,
)
