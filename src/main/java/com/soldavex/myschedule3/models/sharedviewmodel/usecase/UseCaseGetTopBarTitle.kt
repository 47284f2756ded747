/*
 * Chooses top-bar title text for screens, reading each title from the string resources of the
 * given Context. Shift request details show either a bid or an offer title. The main screen's
 * title depends on the selected bottom navigation item.
 */
package com.soldavex.myschedule3.models.sharedviewmodel.usecase

import android.content.Context
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType

object UseCaseGetTopBarTitle {

    /**
     * A null request throws IllegalStateException; only the BidShift type gets the bid title, and
     * every other type gets the offer title.
     */
    fun getShiftRequestDetailsTitle(request: EmployeeRequest?, context: Context): String {
        if (request == null) {
            throw java.lang.IllegalStateException("Employee request was null")
        }

        return if (request.requestTypeId == EmployeeRequestType.BidShift)
            context.getString(R.string.bid)
        else
            context.getString(R.string.offer)
    }

    /**
     * Only the four bottom navigation items have a title; any other item gives an empty string.
     */
    fun getMs3MainTopBarTitle(navItem: NavigationItem, context: Context): String {
        return when (navItem) {
            NavigationItem.BottomNavigation.Shifts -> {
                context.getString(R.string.shifts)
            }
            NavigationItem.BottomNavigation.TimeSheets -> {
                context.getString(R.string.timesheets)
            }
            NavigationItem.BottomNavigation.Availability -> {
                context.getString(R.string.availability)
            }
            NavigationItem.BottomNavigation.TimeOff -> {
                context.getString(R.string.time_off)
            }
            else -> ""
        }
    }
}
