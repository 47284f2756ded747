/*
 * Sends analytics events and user properties to Amplitude through the generated Ampli client,
 * keyed by the user's employee ID. sendBaseUserProperties pushes a full property set, while
 * subscribeToReactiveProperties keeps three environment-related properties current by
 * re-identifying whenever a preference, the Salesforce client or an employee-ID override flow
 * changes. The remaining methods forward app values such as tab names, product details and
 * feedback to the generated event calls, turning plain strings into Ampli enums where needed.
 * Lookups in the companion maps turn configured URLs and hosts into environment enums and yield
 * null for anything not listed.
 */
package com.soldavex.core.analytics

import android.content.SharedPreferences
import android.net.Uri
import com.amplitude.ampli.Ampli
import com.amplitude.ampli.AtoArticleClicked
import com.amplitude.ampli.Identify
import com.amplitude.ampli.ProductDetailsViewed
import com.amplitude.ampli.ProductFeedbackStarted
import com.amplitude.ampli.ProductFeedbackSubmitted
import com.amplitude.ampli.PullToRefresh
import com.amplitude.ampli.TabLaunched
import com.amplitude.ampli.ToolLaunched
import com.amplitude.ampli.TopToolTabPressed
import com.amplitude.ampli.ampli
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.core.constants.LogileEnv
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Injected as a singleton, so payLocation and the stored listener are shared by every caller;
 * ampliService defaults to the global ampli instance and another Ampli can be passed in its place.
 */
@Singleton
class CoreAmplitudeManager @Inject constructor(
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val debugToolPreferences: DebugToolPreferences,
    private val salesforceService: CoreSalesforceWebService,
    private val ampliService: Ampli = ampli,
) {

    /**
     * Copied from the profile on each sendBaseUserProperties call and stays null until that method
     * has run.
     */
    var payLocation: String? = null

    /**
     * Keeps a reference to the listener built in subscribeToReactiveProperties for as long as this
     * object lives; each call of that method overwrites it.
     */
    private var sharedPrefsListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * Subscribes to reactive properties that are needed by amplitude
     */
    suspend fun subscribeToReactiveProperties(userProfile: UserProfile) {
        // Overriding logile environment
        sharedPrefsListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when (key) {
                    "logile_base_url_override" -> {
                        // The listener fires for every changed key in these preferences, and only
                        // this key leads to an identify call.
                        Timber.i("Logile environment override changed - updating Amplitude user property")
                        // Reads the preference at change time, not at subscription time; an
                        // override URL equal to none of the three known URLs sends a null
                        // environment.
                        ampliService.identify(
                            userProfile.employeeId,
                            Identify(
                                logileEnvironment =
                                    LOGILE_URL_TO_ENV[debugToolPreferences.logileBaseUrl],
                            ),
                        )
                    }
                }
            }
        // The let only satisfies the nullable type of the field, which was assigned just above.
        sharedPrefsListener?.let {
            sharedPrefsUtil.registerOnSharedPreferenceChangeListener(it)
        }

        // Overriding Salesforce environment
        BaseSalesforceService.registerSalesforceClientListener {
            // Runs on each client change, so the property follows the active Salesforce instance
            // without another sendBaseUserProperties call.
            Timber.i("Salesforce REST client changed - updating Amplitude user property")
            // Only the host's first label is used as the map key, e.g.
            // "heb--cidwgodev.my.salesforce.com" gives "heb--cidwgodev". A URL with no host gives
            // a null key (so does no client, after log out), and an unmatched subdomain gives a
            // null environment.
            val instanceUrlHost = salesforceService.instanceUrlAsString?.let { Uri.parse(it).host }
            val subdomain = // Subdomain of the Salesforce instance host
                instanceUrlHost?.substringBefore('.')
            ampliService.identify(
                userProfile.employeeId,
                Identify(sforceEnvironment = SFORCE_HOST_TO_ENV[subdomain]),
            )
        }

        // Overriding logile employee ID: the preference flow never completes, so this comes last
        debugToolPreferences.logileEmployeeId.collect { employeeId ->
            Timber.i("Logile employee ID override changed - updating Amplitude user property")
            // Each emission, the current value included, is sent for the employee ID of the
            // profile captured at subscription, so a later profile is not reflected here.
            ampliService.identify(
                userProfile.employeeId,
                Identify(logileEmployeeId = employeeId),
            )
        }
    }

    fun sendBaseUserProperties(
        userProfile: UserProfile,
        isManagedDevice: Boolean,
        hasBiometricEnrolled: Boolean,
        hasBluetoothEnabled: Boolean,
    ) {
        Timber.i("Identifying to Amplitude with basic user properties")
        // Kept so other code can read the pay location without holding the profile.
        payLocation = userProfile.payLocation

        val instanceUrlHost = salesforceService.instanceUrlAsString
                                  ?.substringAfter("//") // Strip scheme
                                  ?.substringBefore('.') // Subdomain of the Salesforce instance host
        // Sends the whole property set in one identify call. businessArea falls back to
        // departmentNumber when subDepartment is null. The role list is split on ';', so "A;B"
        // gives ["A","B"], an empty string gives [""], and null stays null. The shared device mode
        // is set only for managed devices and is null otherwise. Both environment lookups return
        // null for unknown keys.
        ampliService.identify(
            employeeId = userProfile.employeeId,
            userProperties =
                Identify(
                    availStore = userProfile.alternateLocationNumber,
                    fontScaleApp = sharedPrefsUtil.getFontScale(),
                    themeType = if (isSystemInDarkMode()) Identify.AppTheme.DARK else Identify.AppTheme.LIGHT,
                    appVersion = "26.11.1",
                    bioAuthApp = hasBiometricEnrolled,
                    bluetoothEnabled = hasBluetoothEnabled,
                    businessArea = userProfile.subDepartment ?: userProfile.departmentNumber,
                    hebOwned = isManagedDevice,
                    hebOwnedDeviceMode = if (isManagedDevice) Identify.HebOwnedDeviceMode.SHARED else null,
                    jobCode = userProfile.jobCode,
                    logileEnvironment = LOGILE_URL_TO_ENV[debugToolPreferences.logileBaseUrl],
                    logileWfmRole = userProfile.wfmRoleIdList?.split(";")?.toTypedArray(),
                    onePass = userProfile.onePassId,
                    payLocation = userProfile.payLocation,
                    region = userProfile.regionNumber,
                    sforceEnvironment = SFORCE_HOST_TO_ENV[instanceUrlHost],
                ),
        )
    }

    /**
     * A null or unmatched tabLaunchedFrom still sends the event, with a null tab.
     */
    fun sendToolLaunched(
        toolId: String,
        toolName: String,
        tabLaunchedFrom: String?,
    ) {
        val tab = getToolLaunchedFromTabValue(tabLaunchedFrom)
        ampliService.toolLaunched(toolId, tab, toolName)
    }

    /**
     * Matches case-sensitively against the companion constants, so "reports" or null returns null.
     */
    fun getToolLaunchedFromTabValue(tabName: String?): ToolLaunched.TabLaunchedFrom? {
        return when (tabName) {
            REPORTS_TAB -> ToolLaunched.TabLaunchedFrom.REPORTS
            ALL_TAB -> ToolLaunched.TabLaunchedFrom.ALL
            FAVORITES_TAB -> ToolLaunched.TabLaunchedFrom.FAVORITES
            PARTNERS_TAB -> ToolLaunched.TabLaunchedFrom.PARTNERS
            PROCESS_TAB -> ToolLaunched.TabLaunchedFrom.PROCESS
            PRODUCT_TAB -> ToolLaunched.TabLaunchedFrom.PRODUCT
            else -> null
        }
    }

    /**
     * Unlike sendTabLaunched, an unmatched name is still sent, with a null tab value.
     */
    fun sendTopToolTabPressed(tabName: String) {
        ampliService.topToolTabPressed(getTabPressedEnumValue(tabName))
    }

    /**
     * Uses the same six constants as getToolLaunchedFromTabValue but returns the enum of a
     * different event.
     */
    fun getTabPressedEnumValue(tabName: String?): TopToolTabPressed.MobileTabName? {
        return when (tabName) {
            REPORTS_TAB -> TopToolTabPressed.MobileTabName.REPORTS
            ALL_TAB -> TopToolTabPressed.MobileTabName.ALL
            FAVORITES_TAB -> TopToolTabPressed.MobileTabName.FAVORITES
            PARTNERS_TAB -> TopToolTabPressed.MobileTabName.PARTNERS
            PROCESS_TAB -> TopToolTabPressed.MobileTabName.PROCESS
            PRODUCT_TAB -> TopToolTabPressed.MobileTabName.PRODUCT
            else -> null
        }
    }

    fun sendSideMenuPressed() {
        ampliService.sideMenuPressed()
    }

    /**
     * Maps display labels to the enum; an unmatched label is only logged and no event is sent.
     */
    fun sendTabLaunched(tabName: String) {
        val tab = when (tabName) {
            "PartnerNet" -> TabLaunched.MobileTabName.PARTNER_NET
            "News" -> TabLaunched.MobileTabName.NEWS
            "Profile" -> TabLaunched.MobileTabName.PROFILE
            "My Tools" -> TabLaunched.MobileTabName.TOOLS
            "Notifications" -> TabLaunched.MobileTabName.NOTIFICATIONS
            else -> null
        }
        if (tab != null) {
            sendTabLaunched(tab)
        } else {
            Timber.i("Tried to log invalid tab name $tabName")
        }
    }

    /**
     * Overload for callers that already hold the enum; the String overload delegates here after
     * mapping.
     */
    fun sendTabLaunched(tab: TabLaunched.MobileTabName) {
        ampliService.tabLaunched(tab)
    }

    /**
     * Returns null when the Ampli client is null.
     */
    fun getSessionId(): Long? = ampliService.client?.sessionId

    fun sendPullToRefresh(toolId: String, view: PullToRefresh.View) {
        ampliService.pullToRefresh(toolId, view)
    }

    fun sendAtoArticleClicked(articleLocation: AtoArticleClicked.ArticleLocation) {
        ampliService.atoArticleClicked(articleLocation)
    }

    fun sendShareScheduleSent() {
        ampliService.shareScheduleSent()
    }

    /**
     * The generated method takes feedbackType before toolId, so the arguments are swapped here.
     */
    fun sendProductFeedbackStarted(toolId: String, feedbackType: ProductFeedbackStarted.FeedbackType) {
        ampliService.productFeedbackStarted(feedbackType, toolId)
    }

    fun sendHelpVideoPlayed(
        toolId: String,
        videoId: String,
        videoName: String,
    ) {
        ampliService.helpVideoPlayed(toolId, videoId, videoName)
    }

    fun sendProductFeedbackSubmitted(
        toolId: String,
        feedbackType: ProductFeedbackSubmitted.FeedbackType,
        departmentName: String,
        departmentNumber: String,
        description: String,
        imageAttached: Boolean,
        subdepartmentName: String,
        productRating: Int,
        sourceOfFeedback: String,
    ) {
        // Arguments are positional and follow the generated signature, with toolId seventh.
        // Several are Strings, so a swap between them would still compile but would send values
        // under the wrong properties.
        ampliService.productFeedbackSubmitted(
            feedbackType,
            departmentName,
            departmentNumber,
            description,
            imageAttached,
            subdepartmentName,
            toolId,
            productRating,
            sourceOfFeedback,
        )
    }

    fun sendEslPressed(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productSubdepartmentName: String,
        productDescription: String,
    ) {
        // The generated call takes description before subdepartment, the reverse of this method's
        // parameter order.
        ampliService.eslPressed(productDepartmentName, productDepartmentNumber, productDescription, productSubdepartmentName)
    }

    fun sendBarcodeViewed(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productSubdepartmentName: String,
        productDescription: String,
    ) {
        // Same reordering as sendEslPressed: description is passed third, subdepartment fourth.
        ampliService.barcodeViewed(productDepartmentName, productDepartmentNumber, productDescription, productSubdepartmentName)
    }

    fun sendProductMapViewed(
        isPrimaryLocation: Boolean,
    ) {
        // Forwards the flag unchanged.
        ampliService.productMapViewed(isPrimaryLocation)
    }

    fun sendCheckNearbyStorePressed(isListView: Boolean) {
        // Forwards the list-view flag as the only event property.
        ampliService.checkNearbyStoresPressed(isListView)
    }

    fun sendProductSearchApplied(searchText: String) {
        // Sends the raw search text with no trimming or length limit applied here.
        ampliService.productSearchApplied(searchText)
    }

    fun sendProductDetailsViewed(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productSubdepartmentName: String,
        productDescription: String,
        productInfoSource: ProductDetailsViewed.ProductInfoSource,
    ) {
        // Reordered for the generated signature: description third, source fourth, subdepartment
        // last.
        ampliService.productDetailsViewed(
            productDepartmentName,
            productDepartmentNumber,
            productDescription,
            productInfoSource,
            productSubdepartmentName,
        )
    }

    /**
     * Lookup tables for the mappers and identify calls above.
     */
    companion object {

        /**
         * These exact strings must match the tab names callers pass; both tab mappers depend on
         * them.
         */
        private const val ALL_TAB = "All"
        private const val FAVORITES_TAB = "Favorites"
        private const val PARTNERS_TAB = "Partners"
        private const val PROCESS_TAB = "Process"
        private const val PRODUCT_TAB = "Product"
        private const val REPORTS_TAB = "Reports"

        /**
         * Keys are only the first host label, matching how both identify paths derive the
         * subdomain; any other label maps to null.
         */
        private val SFORCE_HOST_TO_ENV = mapOf(
            "heb" to Identify.SforceEnvironment.PROD,
            "heb--cidwgopro" to Identify.SforceEnvironment.CIDWGOPRO,
            "heb--cidwgodev" to Identify.SforceEnvironment.CIDWGODEV,
            "heb--uatlite" to Identify.SforceEnvironment.UATLITE,
        )

        /**
         * Keyed by the full URL string, so the configured URL must equal one of these exactly; any
         * other string maps to null.
         */
        private val LOGILE_URL_TO_ENV = mapOf(
            LogileEnv.PROD.url to Identify.LogileEnvironment.PROD,
            LogileEnv.CERT.url to Identify.LogileEnvironment.CERT,
            LogileEnv.DEV.url to Identify.LogileEnvironment.DEV,
        )
    }
}
