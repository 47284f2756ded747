/*
 * Maps each selectable request kind to the string resource id of its label.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import com.soldavex.myschedule3.R

enum class EntitlementOrPunchRequestSelection(val text: Int) {
    PUNCH_REQUEST(R.string.punch_request),
    ENTITLEMENT_REQUEST(R.string.entitlement_request)
}
