/*
 * Drives the tools screen's view model against a seeded BackendServer without any activity. setUp
 * signs in through the Salesforce SDK, points the instance URL and the shared rest client at the
 * backend, builds the repositories over an in-memory Room database, and loads the tools. The first
 * test checks the tabs, each tab's list and the search. The second adds, reorders and removes
 * favourites, then reads the server's sequence numbers back over HTTP. Results come from work on
 * Dispatchers.IO and reach LiveData only when the main looper is idled by hand, so shown() and
 * waitFor() poll.
 */
package com.soldavex.partnernet.features.tools.models

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.features.home.repository.ProfileTestDatabase
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.tools.repository.ToolsRepository
import com.soldavex.core.features.tools.repository.ToolsSalesforceService
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.stubs.backend.BackendServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SH-11: the tools list from the backend, by tab and search text; SH-13: favourites added, reordered, removed. */
@RunWith(RobolectricTestRunner::class)
class ToolsListTest {
    private lateinit var backend: BackendServer
    private lateinit var database: ProfileTestDatabase
    private lateinit var viewModel: ToolsFragmentViewModel

    @Before
    fun setUp() {
        backend = BackendServer.start(0, SEED)
        // Must be set before the sign-in and client creation below, so the client's calls go to
        // this backend.
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        val app = RuntimeEnvironment.getApplication()
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        // Takes the signed-in account's client and puts it in the shared static that the services
        // use; tearDown clears it.
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        val sharedPrefs = SharedPrefsUtil(app)
        val prefs = DebugToolPreferences(app, sharedPrefs)
        val core = CoreSalesforceWebService(prefs)
        // Lets the DAOs run on the main looper, which the test idles itself.
        database = Room.inMemoryDatabaseBuilder(app, ProfileTestDatabase::class.java).allowMainThreadQueries().build()
        val analytics = AnalyticsRepository(app, core)
        val profiles = UserProfileRepository(database.userProfileDao(), prefs, core, analytics)
        viewModel = ToolsFragmentViewModel(app, analytics,
            ToolsRepository(ToolsSalesforceService(prefs), Dispatchers.IO, core, profiles), profiles, WebContentUtil(core),
            sharedPrefs, prefs, ViewModelLoadingUtil(), CoreAmplitudeManager(sharedPrefs, prefs, core),
            Dispatchers.Default, Dispatchers.Main, Dispatchers.IO)
        // Gives filteredTools an active observer, so a derived LiveData keeps its value current;
        // the empty observer lives only as long as this test's view model.
        viewModel.filteredTools.observeForever {}
        viewModel.initTools()
    }

    @After
    fun tearDown() {
        database.close()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Polls 300 rounds with a 10 ms sleep each, about 3 s plus idling, and returns the last names
     * when the condition never holds.
     */
    private fun shown(until: (List<String>) -> Boolean): List<String> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // orEmpty() covers the time before the first load sets a value.
            val names = viewModel.filteredTools.value.orEmpty().map { it.display_name }
            if (until(names)) return names
            Thread.sleep(10)
        }
        return viewModel.filteredTools.value.orEmpty().map { it.display_name }
    }

    @Test
    fun favouritesFirstThenAllTabSearchAndCategory() {
        // with favourites on the server, the list opens on Favorites, in their order
        assertEquals(listOf("Benefits", "Payroll"), shown { it == listOf("Benefits", "Payroll") })
        assertEquals(ToolsTab.Favorites, viewModel.tabSelected.value)
        // Tab indices follow this list: 0 is All, 1 is Favorites and 2 is HR; the HR and Pay tabs
        // come from the seeded categories.
        assertEquals(listOf("All", "Favorites", "HR", "Pay"), viewModel.tabNames.value!!.map { it.name })

        viewModel.onTabSelected(0)
        // the native tool the app does not have is left out
        assertEquals(listOf("Benefits", "My Schedule", "Payroll", "Wiki"), shown { it.size == 4 })

        // The upper-case "PAY" still finds Payroll.
        viewModel.updateSearchText("PAY")
        assertEquals(listOf("Payroll"), shown { it.size == 1 })

        // The search is cleared first so that the HR tab is not also filtered by "PAY".
        viewModel.updateSearchText("")
        viewModel.onTabSelected(2)
        // Only Benefits has the HR category.
        assertEquals(listOf("Benefits"), shown { it == listOf("Benefits") })
    }

    /**
     * Reads the backend's own tools list rather than the view model, so the assertions check what
     * was written to the server.
     */
    private fun serverSequences(): Map<String, Int?> = org.json.JSONArray(
        java.net.URL(backend.url() + "/services/apexrest/mobile/api/v2/tools/").readText()
    ).let { tools -> (0 until tools.length()).associate { i ->
        tools.getJSONObject(i).let { it.getString("display_name") to (it.opt("favorite_sequence_number") as? Int) } } }

    private fun waitFor(done: () -> Boolean) {
        // Checks before each idle, with the same bound of about 3 s. It does not fail on timeout;
        // the assertions after it do.
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun favouriteAddedReorderedAndRemovedOnTheServer() {
        shown { it == listOf("Benefits", "Payroll") }
        // tools holds the full list, including tools that are not favourites.
        val wiki = viewModel.tools.value!!.first { it.id == "wiki" }
        viewModel.addFavoriteToolToSalesforce(wiki)
        // Wiki is expected at 3, after Benefits at 1 and Payroll at 2.
        waitFor { serverSequences()["Wiki"] == 3 }
        viewModel.onTabSelected(1)
        assertEquals(listOf("Benefits", "Payroll", "Wiki"), shown { it.size == 3 })

        // Wiki dragged to the top: positions 2 and 1, then 1 and 0, then dropped
        viewModel.onFavoritesPositionSwapped(2, 1)
        // Traced: [Benefits, Payroll, Wiki] becomes [Benefits, Wiki, Payroll] after swap(2,1),
        // then [Wiki, Benefits, Payroll] after swap(1,0). onFavoritesOrderChanged then sends that
        // order, which is expected back as sequence numbers 1 to 3.
        viewModel.onFavoritesPositionSwapped(1, 0)
        viewModel.onFavoritesOrderChanged()
        waitFor { serverSequences()["Wiki"] == 1 }
        // filterValues drops the non-favourites, whose sequence numbers are null.
        assertEquals(mapOf("Wiki" to 1, "Benefits" to 2, "Payroll" to 3), serverSequences().filterValues { it != null })

        viewModel.removeFavoriteToolFromSalesforce(viewModel.tools.value!!.first { it.id == "payroll" })
        // The list shrinks before the server is checked, and the server's null for Payroll is then
        // awaited separately.
        assertEquals(listOf("Wiki", "Benefits"), shown { it.size == 2 })
        waitFor { serverSequences()["Payroll"] == null }
        assertEquals(null, serverSequences()["Payroll"])
    }

    companion object {
        /**
         * A null argument interpolates as the literal null, e.g. category null gives "category":
         * null and sequence 2 gives "favorite_sequence_number": 2.
         */
        private fun tool(id: String, name: String, type: String, category: String?, sequence: Int?) =
            """{"id": "$id", "display_name": "$name", "description": null, "status": null, "icon_url": null,
                "icon_name": null, "tool_type": "$type", "url": "https://tools.example/$id", "show_web_navigation": false,
                "category": ${category?.let { "\"$it\"" }}, "salesforce_id": "a0$id", "favorite_sequence_number": $sequence}"""

        /**
         * The favourite order comes from the sequence numbers, Benefits 1 and Payroll 2, not from
         * the entries' order in the array.
         */
        private val SEED = """{"apexrest": {"/services/apexrest/mobile/api/v2/tools/": [
            ${tool("myschedule3", "My Schedule", "Native", null, null)},
            ${tool("oldnative", "Old Native", "Native", null, null)},
            ${tool("payroll", "Payroll", "OSTab", "Pay", 2)},
            ${tool("benefits", "Benefits", "External", "HR", 1)},
            ${tool("wiki", "Wiki", "Integrated", null, null)}]}}"""
    }
}
