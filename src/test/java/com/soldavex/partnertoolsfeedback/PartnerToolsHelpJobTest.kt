/*
 * Drives the started app through the side menu to tool feedback, asks for help on a tool, and
 * checks two things: creating a ticket lands on the new-request screen, and closing the help
 * returns to the tools list.
 */
package com.soldavex.partnertoolsfeedback

import android.view.View
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.R as AppR
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** PTF4 from the app's start on the products seed (one tool open to feedback). */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class PartnerToolsHelpJobTest {
    /** PTF4: from the side menu's tool feedback, help for a tool offers a call or a ticket; "Create ticket" opens a new ticket; "Close" goes back to the tools. */
    @Test
    fun helpNeededOpensANewTicket() = StartedApp(javaClass.getResource("/com/soldavex/myproducts/products-seed.json")!!.readText()).use { app ->
        app.screenUntil { "My Products" in it }
        // Fires the menu item's action directly instead of opening the drawer and tapping it.
        app.activity.findViewById<NavigationView>(AppR.id.navigation_view_home)!!.menu.performIdentifierAction(AppR.id.menuitem_partner_tools_feedback, 0)
        app.idle()
        app.activity.findViewById<View>(R.id.fab_partner_tools_feedback_history)!!.performClick()
        app.screenUntil { "My Products" in it }
        app.click("My Products")
        app.click("Help")
        app.screenUntil { "Create ticket" in it }
        app.click("Create ticket")
        // The same controller is read again after Close, so both destination checks look at one
        // back stack.
        val nav = app.activity.findNavController(AppR.id.nav_host_container)
        assertEquals(com.soldavex.servicenow.R.id.servicenow_fragment_new_request_destination, nav.currentDestination?.id)
        // Going back from the new-ticket screen returns to the help offer, which has the Close
        // button.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screenUntil { "Close" in it }
        app.click("Close") // back to the tools (it popped by a deep link Uri taken as a route: SerializationException)
        assertEquals(AppR.id.fragment_tools_destination, nav.currentDestination?.id)
    }
}
