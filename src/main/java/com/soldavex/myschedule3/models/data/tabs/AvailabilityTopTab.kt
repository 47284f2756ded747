/*
 * Lists the availability screen's top tabs, each tied to a string resource for its title.
 */
package com.soldavex.myschedule3.models.data.tabs

import androidx.annotation.StringRes
import com.soldavex.myschedule3.R

enum class AvailabilityTopTab(@StringRes val titleId: Int) {
    AVAILABILITY(R.string.availability),
    REQUESTS(R.string.requests),
    PREFERENCES(R.string.preference)
}
