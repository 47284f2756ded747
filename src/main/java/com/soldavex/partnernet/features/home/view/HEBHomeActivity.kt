/*
 * Hosts the main screen: it binds the drawer, toolbar and bottom bar to one NavController and
 * drives them from HomeViewModel. onCreate wires the views and observers. The user profile,
 * fetched on the first resume that brings a RestClient, sets off the chain of analytics, language,
 * theme and notification loads. Destination changes swap the bottom menu and badge, MSM2 fragments
 * borrow the toolbar through addCallback and removeCallback, and the schedule screens use the
 * activity for sharing, biometric and Bluetooth checks.
 */
package com.soldavex.partnernet.features.home.view

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestClient
import com.soldavex.core.R as CoreR
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.app.pushnotifications.models.UserNotificationEntry
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.core.utils.RemoteConfigUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.models.Msm2Title
import com.soldavex.msm2.view.MSM2TitleCallback
import com.soldavex.myschedule3.compose.common.MobileClockInNavigator
import com.soldavex.myschedule3.compose.common.ShareSheetLauncher
import com.soldavex.partnernet.BuildConfig
import com.soldavex.partnernet.R
import com.soldavex.partnernet.base.activity.HEBBioAuthActivity
import com.soldavex.partnernet.databinding.ActivityHomeBinding
import com.soldavex.partnernet.databinding.HeaderSideMenuBinding
import com.soldavex.partnernet.databinding.NavigationDrawerAboutActionItemBinding
import com.soldavex.partnernet.features.home.models.HomeViewModel
import com.soldavex.partnernet.utils.BottomNavigationViewUtil
import com.soldavex.partnernet.utils.BottomNavigationViewUtil.updateMenu
import com.soldavex.partnernet.utils.ToolUtils
import com.soldavex.web.view.WebFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The launcher and Salesforce main activity: drawer, toolbar (with the MSM2 date title), the home
 * nav host and the bottom tabs, whose menu follows the module on screen. Deep links, push actions
 * and drawer taps go through [HEBHomeActivityNavHelper].
 */
@AndroidEntryPoint(HEBBioAuthActivity::class)
class HEBHomeActivity @Inject constructor() : Hilt_HEBHomeActivity(), MSM2TitleCallback,
    MobileClockInNavigator, ShareSheetLauncher, WebFragment.ToolbarTitleListener {

    @Inject
    lateinit var coreAmplitudeManager: CoreAmplitudeManager

    @Inject
    lateinit var appUpdateUtil: RemoteConfigUtil

    @Inject
    lateinit var webContentUtil: WebContentUtil

    /**
     * Also feeds the viewModels delegate below. Like the other injected fields it is filled during
     * super.onCreate, so nothing may read these fields before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var networkCache: NetworkCache

    @Inject
    lateinit var deepLinkUtil: DeepLinkUtil

    lateinit var binding: ActivityHomeBinding
    /**
     * Resolved lazily on first read, which happens in observeViewModel after injection; the view
     * model outlives configuration changes.
     */
    val viewModel: HomeViewModel by viewModels { viewModelFactory }

    private lateinit var navController: NavController
    private lateinit var navHelper: HEBHomeActivityNavHelper
    private lateinit var appBarConfiguration: AppBarConfiguration
    /** The intent that created the activity, handled on the first resume with a session (a tool link needs the tools request). */
    private var creatingIntent: Intent? = null

    /**
     * The title source currently observed, kept so the shared observer can be detached before
     * another source is attached or the bar is hidden.
     */
    private var msm2Title: LiveData<Msm2Title>? = null
    /**
     * A single observer instance, so removeObserver can find it whichever source it was attached
     * to.
     */
    private val msm2TitleObserver = Observer<Msm2Title> { title ->
        binding.itemMsm2Title.textviewDate.text = title.date
        binding.itemMsm2Title.textviewDay.text = title.day
    }

    /**
     * Registered as a field because launchers must be registered before the activity starts. The
     * result is ignored, so the analytics event and the survey fire even when the chooser is
     * cancelled.
     */
    private val shareSheet = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        coreAmplitudeManager.sendShareScheduleSent()
        viewModel.showShareSheetZalbetiaSurvey()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHome)

        // setContentView must run first so the nav host fragment exists; the cast assumes that
        // this container holds a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        navHelper = HEBHomeActivityNavHelper(this, navController, webContentUtil, deepLinkUtil)
        // Top-level destinations show the drawer toggle instead of Up, and navigateUp opens the
        // drawer from them.
        appBarConfiguration = AppBarConfiguration(BottomNavigationViewUtil.topLevelDestinations, binding.drawerlayoutHome)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Called at once for the current destination if there is one, then on every change, which
        // keeps the bottom bar in step.
        navController.addOnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination.id) }

        // Returning true marks the tapped item as selected in the drawer.
        binding.navigationViewHome.setNavigationItemSelectedListener { item ->
            binding.drawerlayoutHome.closeDrawers()
            navHelper.navigateToMenuItem(item)
            true
        }
        binding.drawerlayoutHome.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = coreAmplitudeManager.sendSideMenuPressed()
        })
        HeaderSideMenuBinding.bind(binding.navigationViewHome.getHeaderView(0)).appVersionTextView.text =
            getString(CoreR.string.side_menu_version_name, BuildConfig.VERSION_NAME)
        binding.navigationViewHome.menu.findItem(R.id.menuitem_home_app_information).actionView?.let {
            NavigationDrawerAboutActionItemBinding.bind(it).actionItemBadge.isVisible =
                appUpdateUtil.isUpdateAvailable(BuildConfig.VERSION_CODE.toLong())
        }

        observeViewModel()
        // A re-created activity has saved state, so its launch intent is not queued again.
        if (savedInstanceState == null) creatingIntent = intent
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that updatePushUserAction reads the notification extra
        // from the newest one.
        setIntent(intent)
        // New intents are routed at once, without waiting for a RestClient as the creating intent
        // does.
        navHelper.handleIntentDeepLink(intent, navController)
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    override fun onResume(client: RestClient?) {
        super.onResume(client)
        // The profile (and everything keyed to it) is loaded once a session exists.
        if (client != null && viewModel.profile.value == null) viewModel.fetchUserProfile()
        // Cleared before routing so a later resume never replays it; a resume without a client
        // leaves it pending for the next one.
        if (client != null) creatingIntent?.let { creatingIntent = null; navHelper.handleIntentDeepLink(it, navController) }
    }

    private fun observeViewModel() {
        // Runs on every profile emission, including the replay of the current value to a
        // re-created activity, so each one reruns the whole load chain below.
        viewModel.profile.observe(this) { profile ->
            viewModel.initAmplitude(profile, ToolUtils.isManagedDevice(this), hasBiometricEnrolled(), deviceHasBluetoothEnabled())
            viewModel.setZalbetiaEmployeeId(profile)
            // initAnalytics runs on an IO thread and its failures are only logged; the
            // subscription goes into autoDisposable with the activity's others.
            autoDisposable.add(
                viewModel.initAnalytics(profile).subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) })
            )
            viewModel.loadLogileApiKeys()
            viewModel.updateLanguage()
            viewModel.sendUserData(this)
            viewModel.sendUserDeviceType()
            viewModel.getAppThemeSettings()
            viewModel.refreshProfilePhoto()
            viewModel.getUnreadNotificationCount()
        }
        viewModel.debugTools.observe(this) { enabled ->
            binding.navigationViewHome.menu.findItem(R.id.menuitem_pilot_debug_tools).isVisible = enabled
        }
        // This observer only re-reads the count; showUnreadBadge itself skips menus that lack the
        // feed tab.
        viewModel.unreadNotificationCount.observe(this) { showUnreadBadge() }
        // Applied by a new view model only: a re-created activity's one still holds the theme loaded at start, not the user's later choice.
        if (lastNonConfigurationInstance == null) viewModel.appThemeSettings.observe(this) { theme ->
            AppCompatDelegate.setDefaultNightMode(
                when (theme) {
                    // Any value other than the light or dark one, such as an unset theme, falls to
                    // following the system setting.
                    DebugToolPreferences.AppTheme.LIGHT_THEME.themeValue -> AppCompatDelegate.MODE_NIGHT_NO
                    DebugToolPreferences.AppTheme.DARK_THEME.themeValue -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
        // Each failure goes to the exception handler with this activity as its context.
        viewModel.networkFailure.observe(this) { failure -> exceptionHandler.handleException(this, failure.error) }
    }

    /** Picks the bottom menu of the module on screen; destinations outside every tab set hide the bar. */
    private fun onDestinationChanged(destinationId: Int) {
        // Leaving the MSM2 destination always clears its title bar, even if the fragment never
        // called removeCallback.
        if (destinationId != com.soldavex.msm2.R.id.fragment_msm2_destination) hideMsm2Title()
        // The first matching set wins: a destination listed both among the MySchedule2 tabs and
        // the top-level destinations gets menu_myschedule2.
        val menuRes = when (destinationId) {
            in BottomNavigationViewUtil.mySchedule2TabDestinations -> R.menu.menu_myschedule2
            in BottomNavigationViewUtil.helpDeskTabDestinations -> R.menu.menu_helpdesk
            in BottomNavigationViewUtil.serviceNowTabDestinations -> R.menu.menu_servicenow
            in BottomNavigationViewUtil.topLevelDestinations -> R.menu.menu_home_bottom_navigation
            else -> null
        }
        val bottomNavigation = binding.bottomnavigationviewHome
        bottomNavigation.isVisible = menuRes != null
        // A hidden bar keeps its old menu and listener; they are replaced on the next tabbed
        // destination.
        if (menuRes == null) return
        bottomNavigation.updateMenu(navController, menuRes)
        // Set after updateMenu, which rebinds the bar to the NavController when it swaps menus.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.navigation_partnernet_desktop) {
                navHelper.navigateToPartnerNetDesktop()
                false
            } else {
                coreAmplitudeManager.sendTabLaunched(item.title.toString())
                // Its result, whether navigation succeeded, decides whether the tapped tab shows
                // as selected.
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }
        // Re-applied because the new menu may have just brought in the feed tab.
        showUnreadBadge()
    }

    private fun showUnreadBadge() {
        // A count that is not loaded yet counts as 0.
        val count = viewModel.unreadNotificationCount.value ?: 0
        val bottomNavigation = binding.bottomnavigationviewHome
        if (bottomNavigation.menu.findItem(R.id.navigation_notification_feed_tab) == null) return
        bottomNavigation.getOrCreateBadge(R.id.navigation_notification_feed_tab).apply {
            number = count
            // Zero hides the badge; a count of 4 shows it with the number 4.
            setVisible(count > 0)
        }
    }

    /** Sends the action a push notification was opened with (the "userNotification" extra) to Salesforce. */
    fun updatePushUserAction() {
        // Reads the current intent, which onNewIntent keeps up to date; if that extra is absent,
        // nothing is sent.
        IntentCompat.getParcelableExtra(intent, "userNotification", UserNotificationEntry::class.java)
            ?.let { viewModel.updateUserNotification(it) }
    }

    override fun showSecurityView(visible: Boolean) {
        binding.appSecurityView.root.isVisible = visible
    }

    override fun logOut() {
        SalesforceSDKManager.getInstance().logout(this)
    }

    override fun onLogoutComplete() {
        // Not tied to this activity's scope: logout finishes the activity.
        CoroutineScope(Dispatchers.IO).launch { networkCache.clearAll() }
        // The cache clear is launched before the base logout handling runs.
        super.onLogoutComplete()
    }

    override fun onBioAuthSuccess() = showSecurityView(false)

    override fun onBioAuthFailure() = showSecurityView(true)

    override fun addCallback(
        title: LiveData<Msm2Title>,
        leftChevronCallback: () -> Unit,
        rightChevronCallback: () -> Unit,
        titleOnClick: () -> Unit
    ) {
        // Detaching first means a second addCallback replaces the title source instead of adding
        // one, so only one LiveData writes the date.
        msm2Title?.removeObserver(msm2TitleObserver)
        msm2Title = title.also { it.observe(this, msm2TitleObserver) }
        with(binding.itemMsm2Title) {
            imageviewLeftChevron.setOnClickListener { leftChevronCallback() }
            imageviewRightChevron.setOnClickListener { rightChevronCallback() }
            root.setOnClickListener { titleOnClick() }
            root.isVisible = true
        }
        // The plain title is switched off while the MSM2 title view is showing; hideMsm2Title
        // turns it back on.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun removeCallback(title: String) {
        // Hides the MSM2 view, then puts the given text back as the plain toolbar title.
        hideMsm2Title()
        supportActionBar?.title = title
    }

    override fun updateTitle(title: String?) {
        supportActionBar?.title = title
    }

    private fun hideMsm2Title() {
        msm2Title?.removeObserver(msm2TitleObserver)
        msm2Title = null
        binding.itemMsm2Title.root.isVisible = false
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    override fun showShareSheet(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        shareSheet.launch(Intent.createChooser(send, null))
    }

    override fun userHasBiometricEnrolled(): Boolean = hasBiometricEnrolled()

    override fun promptBiometricAuthentication(onResult: (Boolean) -> Unit) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onResult(true)
            // Only success and error are reported. A biometric that is not recognised leaves the
            // prompt open for another try, and a cancel arrives as an error, which gives false.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onResult(false)
        }
        // Device credentials are allowed alongside weak biometrics, so the user can fall back to a
        // PIN or pattern; with DEVICE_CREDENTIAL the builder must not get a negative button.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(CoreR.string.biometricprompt_title))
                .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                .build()
        )
    }

    /**
     * Before Android 12 (API 31), BLUETOOTH_SCAN is not a runtime permission, so older devices
     * count as granted.
     */
    override fun userHasGrantedBluetoothPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED

    /**
     * A device without Bluetooth, where the manager or adapter is null, reports false.
     */
    override fun deviceHasBluetoothEnabled(): Boolean =
        getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

    override fun navigateToBluetoothSettings() = startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))

    override fun navigateToBiometricSettings() = startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
}
