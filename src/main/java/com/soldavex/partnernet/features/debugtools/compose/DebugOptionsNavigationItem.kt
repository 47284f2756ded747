/*
 * Defines the fixed set of debug screens as singleton navigation items, each with a route string,
 * a drawable icon and a title.
 */
package com.soldavex.partnernet.features.debugtools.compose

import com.soldavex.core.R
import com.soldavex.core.compose.DlsBottomNavigationItem

/**
 * The properties are var, so a reassignment through any reference changes the one shared
 * singleton.
 */
sealed class DebugOptionsNavigationItem(
    override var route: String,
    override var icon: Int,
    override var title: String,
) : DlsBottomNavigationItem {
    object PartnerProfile : DebugOptionsNavigationItem(
        "partnerprofile",
        R.drawable.ic_profile,
        "Partner Profile"
    )

    /**
     * Uses the same profile icon as PartnerProfile, so the route and title are what tell them
     * apart.
     */
    object InAppAnnouncement : DebugOptionsNavigationItem(
        "inappannouncements",
        R.drawable.ic_profile,
        "In App Announcement"
    )

    object Top : DebugOptionsNavigationItem(
        "top",
        R.drawable.ic_developer_mode,
        "Top"
    )
}
