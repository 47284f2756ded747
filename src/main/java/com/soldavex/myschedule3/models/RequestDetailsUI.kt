/*
 * Wraps the UI data for each request kind in one sealed type, so the screen can branch over the
 * four cases exhaustively.
 */
package com.soldavex.myschedule3.models

import com.soldavex.myschedule3.models.data.ShiftRequestDetailsUi
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo

sealed class RequestDetailsUI {
    /**
     * Covers both PostSchedule and BidShift requests.
     */
    class Bids(val uiInfo: ShiftRequestDetailsUi) : RequestDetailsUI()
    /**
     * Also receives any request type the view model does not match explicitly.
     */
    class TimeOff(val uiInfo: TimeOffRequestsUIData) : RequestDetailsUI()
    class Availability(val uiInfo: AvailabilityRequestCardInfo.AvailabilityRequestDetails) : RequestDetailsUI()
    class Punch(val uiInfo: TimesheetRequestsCardInfo) : RequestDetailsUI()
}
