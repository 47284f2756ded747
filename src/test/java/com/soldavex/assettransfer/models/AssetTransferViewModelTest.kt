/*
 * Drives AssetTransferViewModel against a local BackendServer seeded with one asset record,
 * through the real repository, web services and Salesforce REST client. setUp points the instance
 * URL at the stub, signs in, and installs the client into BaseSalesforceService's shared
 * restClient. tearDown stops the server and resets both, so no state leaks between tests.
 * awaitUntil pumps the Robolectric main looper while it polls, because LiveData updates land there
 * and run only when the looper is idled.
 */
package com.soldavex.assettransfer.models

import android.app.Activity
import android.os.Looper
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.features.myfacility.models.AssetMode
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository
import com.soldavex.core.features.myfacility.repository.MyFacilitySalesforceService
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.stubs.backend.BackendServer
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssetTransferViewModelTest {
    private lateinit var backend: BackendServer
    private lateinit var viewModel: AssetTransferViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Port 0 lets the stub take any free port. The seeded asset has the twelve-digit number
        // that the transfer test scans as the old tag.
        backend = BackendServer.start(0, """{"FMAC_Asset__c":[{"Id":"a0A000000000001","Name":"Cooler 4","Asset_Number__c":"212345678901"}]}""")
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        SalesforceSDKManager.getInstance().userAccountManager.signIn()
        // restClient is shared static state, which is why tearDown sets it back to null.
        BaseSalesforceService.restClient = ClientManager(app, SalesforceSDKManager.getInstance().accountType, true).peekRestClient()
        val prefs = DebugToolPreferences(app, SharedPrefsUtil(app))
        viewModel = AssetTransferViewModel(MyFacilityRepository(WebContentUtil(CoreSalesforceWebService(prefs)), MyFacilitySalesforceService(prefs)))
    }

    @After
    fun tearDown() {
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // Gives up after ten seconds, so the final assertTrue fails instead of the test hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun oldTagsMayBePinkOrGreenNewTagsOnlyGreen() {
        // Following the test name, the accepted and rejected codes show old codes taking both tag
        // forms, while new codes take only the eight-digit form.
        assertTrue(viewModel.isValidOldAssetCode("0212345678901"))
        assertTrue(viewModel.isValidOldAssetCode("31234567"))
        assertFalse(viewModel.isValidOldAssetCode("41234567"))
        assertTrue(viewModel.isValidNewAssetCode("31234567"))
        assertFalse(viewModel.isValidNewAssetCode("212345678901"))
    }

    @Test
    fun pinkTagAssetMovesToTheNewTagAndKeepsItsOldNumber() {
        // Scanning and searching the legacy number loads the matching asset, and its first id
        // becomes the transfer target.
        viewModel.processScanCode("212345678901")
        viewModel.searchLegacyAsset("212345678901")
        awaitUntil { viewModel.assets.value != null }
        viewModel.assetNumber = viewModel.assets.value!!.first().id
        // In NEW_ASSET mode the next scan is taken as the replacement tag, not as an old one.
        viewModel.scanAssetMode = AssetMode.NEW_ASSET
        viewModel.processScanCode("31234567")
        // Idles the looper so the scan has been processed before the transfer starts.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.transferAsset(viewModel.assetNumber)
        awaitUntil { viewModel.transferAssetResult.value != null }

        // The result pairs success with the transferred record's id.
        assertEquals(true to "a0A000000000001", viewModel.transferAssetResult.value)
        // Reads the record back from the stub over HTTP. The new number replaces Asset_Number__c,
        // and the old number moves to FMAC_Legacy_Asset_Number__c.
        val asset = JSONObject(URL("${backend.url()}/services/data/v60.0/sobjects/FMAC_Asset__c/a0A000000000001").readText())
        assertEquals("31234567", asset.getString("Asset_Number__c"))
        assertEquals("212345678901", asset.getString("FMAC_Legacy_Asset_Number__c"))
    }
}
