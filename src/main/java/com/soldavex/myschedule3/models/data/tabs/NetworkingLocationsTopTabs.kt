/*
 * Networking locations tabs for list and map views, each with a title resource.
 */
package com.soldavex.myschedule3.models.data.tabs

import androidx.annotation.StringRes
import com.soldavex.myschedule3.R

enum class NetworkingLocationsTopTabs(@StringRes val titleId: Int) {
    LIST_VIEW(R.string.list_view),
    MAP_VIEW(R.string.map_view)
}
