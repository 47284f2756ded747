package com.soldavex.myschedule3.models.data.availabilityrequests

import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

/**
 * Sealed class which holds the data shown on an availability request card
 */

sealed class AvailabilityRequestCardInfo(
  val requestType: RequestType,
  val dayDetails: List<DayDetails>,
  val comments: String,
  val totalHoursForWeek: String,
  val reason: String,
  val buttonTitle: String,
  val buttonOnClick: () -> Unit,
) {
  /**
   *  Preferred hours request info on screen
   *
   * @param requestTitle - the title for the request
   */
  class PreferredHoursRequestDetails(
    requestType: RequestType,
    dayDetails: List<DayDetails> = emptyList(),
    comments: String = "",
    totalHoursForWeek: String = "",
    reason: String = "",
    buttonTitle: String = "",
    buttonOnClick: () -> Unit = {},
    val requestId: Int,
    val title: String,
    val reviewStatus: String,
    val dateMessage: String,
    val status: PillStatusScheme,
    val requestSubmission: String,
    val reviewerInfo: ReviewerInfo?,
    val originalRequest: EmployeeRequest,
    val requestTitle: String,
    val preferredHoursDayList: List<PreferredHoursDayDetails>,
    val preferredWeeklyHours: String,
    val preferredWorkDays: Int?,
  ) : AvailabilityRequestCardInfo(
    requestType,
    dayDetails,
    comments,
    totalHoursForWeek,
    reason,
    buttonTitle,
    buttonOnClick,
  )

  /**
   *   Availability request info on the screen
   *
   * @param title - the title for the screen
   * @param  reviewStatus: The message for the status of a request
   * @param reviewerInfo details about who reviewed the request.  Can be null
   * @param requestTitle - the title for the original request
   */
  class AvailabilityRequestDetails(
    val requestId: Int,
    val title: String,
    val reviewStatus: String,
    val dateMessage: String,
    val status: PillStatusScheme,
    requestType: RequestType,
    reason: String,
    dayDetails: List<DayDetails>,
    comments: String,
    val requestSubmission: String,
    totalHoursForWeek: String,
    val reviewerInfo: ReviewerInfo?,
    val originalRequest: EmployeeRequest,
    val requestTitle: String,
    buttonTitle: String,
    buttonOnClick: () -> Unit,
  ) : AvailabilityRequestCardInfo(
    requestType,
    dayDetails,
    comments,
    totalHoursForWeek,
    reason,
    buttonTitle,
    buttonOnClick,
  )

  /**
   * Models the screen data for making a request
   *
   */
  class ReviewRequest(
    requestType: RequestType,
    dayDetails: List<DayDetails>,
    comments: String,
    totalHoursForWeek: String,
    reason: String,
    buttonTitle: String,
    val preferredWeeklyHours: Double?,
    val preferredWorkDays: Int?,
    buttonOnClick: () -> Unit,
  ) : AvailabilityRequestCardInfo(
    requestType,
    dayDetails,
    comments,
    totalHoursForWeek,
    reason,
    buttonTitle,
    buttonOnClick,
  )
}
