package com.soldavex.partnernet

import androidx.navigation.findNavController
import com.soldavex.partnernet.app.HEBMainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** M-10: the profile's expired OnePass row opens the reset instructions (a class of its own: one app start per JVM). */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class OnePassInstructionsTest {
    @Test
    fun profileOnePassRowOpensTheResetInstructions() {
        StartedApp(javaClass.getResource("small-modules-seed.json")!!.readText()).use { app ->
            app.screenUntil { "QR Scanner" in it }
            app.activity.binding.bottomnavigationviewHome.selectedItemId = R.id.navigation_partnerprofile
            app.screenUntil { "OnePass password expired" in it }
            app.click("OnePass password expired")
            assertEquals(R.id.fragment_onepass_reset_instructions_destination,
                app.activity.findNavController(R.id.nav_host_container).currentDestination?.id)
        }
    }
}
