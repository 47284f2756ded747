/*
 * Models one choice in the new time-off dropdown: either a configuration item sent as an
 * entitlement request, or the fixed unpaid time-off entry sent as a time-off request.
 */
package com.soldavex.myschedule3.models.data.timeoffrequests

import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType

sealed class NewTimeOffDropdownItem(val requestTypeId: Int, val configurationItemId: Int?, val label: String?) {
    /**
     * The id and label come from the wrapped configuration item, and the request type is always
     * the entitlement one.
     */
    data class Configuration(val configurationItem: ConfigurationItem): NewTimeOffDropdownItem(
        requestTypeId = EmployeeRequestType.Entitlement.requestType,
        configurationItemId = configurationItem.id,
        label = configurationItem.description
    )
    /**
     * A single shared entry whose null configuration item id sets it apart from Configuration
     * entries.
     */
    object UnpaidTimeOff: NewTimeOffDropdownItem(
        requestTypeId = EmployeeRequestType.TimeOff.requestType,
        configurationItemId = null,
        label = "Unpaid time off"
    )
}
