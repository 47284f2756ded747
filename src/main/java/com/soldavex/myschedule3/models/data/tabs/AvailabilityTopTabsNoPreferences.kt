/*
 * Same availability and requests tabs without the preferences tab, each with a title resource.
 */
package com.soldavex.myschedule3.models.data.tabs

import androidx.annotation.StringRes
import com.soldavex.myschedule3.R

enum class AvailabilityTopTabsNoPreferences(@StringRes val titleId: Int) {
    AVAILABILITY(R.string.availability),
    REQUESTS(R.string.requests)
}
