/*
 * Shifts screen top tabs, each tied to a string resource for its title.
 */
package com.soldavex.myschedule3.models.data.tabs

import androidx.annotation.StringRes
import com.soldavex.myschedule3.R

enum class ShiftsTopTab(@StringRes val titleId: Int) {
    MY_SHIFTS(R.string.my_shifts),
    AVAILABLE_SHIFTS(R.string.available_shifts),
    REQUESTS(R.string.requests)
}
