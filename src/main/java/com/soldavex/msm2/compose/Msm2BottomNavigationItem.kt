/*
 * Defines four bottom navigation tabs as singleton objects, each supplying a route key, a drawable
 * icon and a title for DlsBottomNavigationItem. Schedule and Roster use core icons, and Requests
 * and Reports use msm2 icons. All titles are fixed English strings.
 */
package com.soldavex.msm2.compose

import androidx.annotation.DrawableRes
import com.soldavex.core.compose.DlsBottomNavigationItem
import com.soldavex.msm2.R

sealed class Msm2BottomNavigationItem(
    override var route: String,
    @DrawableRes
    override var icon: Int,
    override var title: String,
) : DlsBottomNavigationItem {
    object Schedule : Msm2BottomNavigationItem("schedule", com.soldavex.core.R.drawable.ic_my_schedule_manager_2 , "Schedule")
    object Requests : Msm2BottomNavigationItem("requests", R.drawable.ic_msm_requests , "Requests")
    object Roster : Msm2BottomNavigationItem("roster", com.soldavex.core.R.drawable.ic_profile , "Roster")
    object Reports : Msm2BottomNavigationItem("reports", R.drawable.ic_reports , "Reports")
}
