/*
 * Timesheets screen tabs for timesheets and requests, each with a title resource.
 */
package com.soldavex.myschedule3.models.data.tabs

import androidx.annotation.StringRes
import com.soldavex.myschedule3.R

enum class TimesheetsTopTabs(@StringRes val titleId: Int) {
    MY_TIMESHEETS(R.string.timesheets),
    REQUESTS(R.string.requests)
}
