/*
 * Tab 0 is chosen only when the flag is true, otherwise tab 1 (null included); analytics fire only
 * for tab 0.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel

object UseCaseTabState {
    fun getInitialTabState(myHoursFlag: Boolean?): Int {
        return if (myHoursFlag == true) {
            0
        } else {
            1
        }
    }

    fun logTabAnalytics(tab: Int, analyticsCallback: () -> Unit) {
        if (tab == 0 ) {
            analyticsCallback()
        }
    }
}
