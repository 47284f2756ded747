/*
 * Provides the partner profile screen's state as LiveData: the profile, health benefits, profile
 * picture, a OnePass intent, error dialogs, the selected FSA tab and three theme radio flags. init
 * loads the profile from the repository and Salesforce user fields in parallel, merges them, and
 * loads health benefits in a separate coroutine that is mapped and also written to
 * SavedStateHandle. Most coroutines share defaultExceptionHandler, which turns a failure into an
 * error dialog value, and the init and OnePass jobs are registered with the loading util. The
 * theme methods always set the three radio flags together so that only one is true.
 */
package com.soldavex.partnerprofile.models

import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MobileProfileMenuPressed
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager
import com.soldavex.partnerprofile.models.healthbenefits.DentalPlan
import com.soldavex.partnerprofile.models.healthbenefits.EnrollmentBanner
import com.soldavex.partnerprofile.models.healthbenefits.Fsa
import com.soldavex.partnerprofile.models.healthbenefits.FsaType
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefits
import com.soldavex.partnerprofile.models.healthbenefits.MedicalPlan
import com.soldavex.partnerprofile.models.healthbenefits.MoreResourcesItem
import com.soldavex.partnerprofile.models.healthbenefits.UseCaseMapFsa
import com.soldavex.partnerprofile.models.healthbenefits.UseCaseMapHealthBenefitsResponse
import com.soldavex.partnerprofile.models.healthbenefits.VisionPlan
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.models.partnerprofile.User
import com.soldavex.partnerprofile.repository.PartnerProfileRepository
import com.salesforce.androidsdk.app.SalesforceSDKManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A [ViewModel] that manages data for the partner profile screen
 */
class PartnerProfileViewModel @Inject constructor(
    private val repository: PartnerProfileRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val debugToolPreferences: DebugToolPreferences,
    private val defaultDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val partnerProfileAmplitudeManager: PartnerProfileAmplitudeManager
) : ViewModel() {
    /**
     * Firebase Remote Config instance; only the health benefits flag is read from it.
     */
    private val remoteConfig = Firebase.remoteConfig

    /**
     * Set only when init finishes: after both profile queries return and the benefits job ends.
     */
    private val _partnerProfile = MutableLiveData<PartnerProfile>()
    val partnerProfile: LiveData<PartnerProfile> get() = _partnerProfile

    /**
     * Fired by navigateToOnePass once the repository result has been placed in the intent's data.
     */
    val onePassIntent: SingleLiveEvent<Intent> = SingleLiveEvent()

    /**
     * Set from the flag when the class is built, and read again at the start of every init so a
     * later flag change is picked up.
     */
    private val _shouldShowHealthBenefits = MutableLiveData(isHealthBenefitsEnabled())
    val shouldShowHealthBenefits: LiveData<Boolean> get() = _shouldShowHealthBenefits

    /**
     * Comes from SavedStateHandle under HEALTH_BENEFITS, so a saved value is restored with the
     * handle instead of starting empty.
     */
    val healthBenefits: MutableLiveData<HealthBenefits> = savedStateHandle.getLiveData(HEALTH_BENEFITS)

    /**
     * Holds whatever the repository returns for the photo URL, null included.
     */
    private val _profilePictureBitmap: MutableLiveData<Bitmap?> = MutableLiveData()
    val profilePictureBitmap: LiveData<Bitmap?> get() = _profilePictureBitmap

    // Posts an error dialog for any uncaught coroutine failure; dismissing it clears the dialog
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(defaultDispatcher) {
            // The lambda only runs when a coroutine fails, after construction, so it can use
            // _errorDialog even though that field is declared below; postValue is needed because
            // this coroutine runs on defaultDispatcher.
            _errorDialog.postValue(
                DefaultExceptionHandlerRemote.Builder(throwable, true) {
                    // The dismiss callback resets the dialog to NONE so observers stop showing it.
                    _errorDialog.postValue(HebDialogInformation.NONE)
                }.build().handleException()
            )
        }
    }

    private val _errorDialog = MutableLiveData<HebDialogInformation>()
    val errorDialog: LiveData<HebDialogInformation> get() = _errorDialog

    /**
     * Backed by loadingUtil, which init and navigateToOnePass register their jobs with through
     * addToLoadingUtilUntilComplete.
     */
    fun isLoading(): LiveData<Boolean> {
        return loadingUtil.isLoading()
    }

    /**
     * Starts at CURRENT_YEAR_TAB (1); getFsa resets it to that value every time it is called.
     */
    val tabSelected: MutableLiveData<Int> = MutableLiveData(CURRENT_YEAR_TAB)

    //Livedata to track whether Light theme radio button should be selected in App Theme
    //checkbox dialog
    val isLightModeChecked = MutableLiveData<Boolean>()

    //Livedata to track whether Dark theme radio button should be selected in App Theme
    //checkbox dialog
    val isDarkModeChecked = MutableLiveData<Boolean>()

    //Livedata to track whether System Settings Theme radio button should be selected in App Theme
    //checkbox dialog
    val isDeviceThemeSettingsChecked = MutableLiveData<Boolean>()

    /**
     * Load the health benefits and the partner profile, filling in the profile livedata
     */
    fun init() {
        // Each call starts a new load; nothing cancels an earlier one.
        viewModelScope.launch(defaultExceptionHandler) {
            _shouldShowHealthBenefits.value = isHealthBenefitsEnabled()
            // Loaded in its own coroutine, so a benefits failure does not stop the profile from
            // loading.
            val healthBenefitsJob = viewModelScope.launch(defaultExceptionHandler) { getHealthBenefits() }

            // Both async blocks are children of this coroutine and run at the same time; if either
            // throws, this coroutine fails, no profile is posted and the handler shows the error
            // dialog.
            val apiResponse = async { repository.getPartnerProfile() }
            val soqlResponse = async {
                // Needs a signed-in Salesforce account, since currentUser is read with no null
                // check.
                val userId = SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
                repository.getUserFields(userId)
            }

            val profile = apiResponse.await()
            val users = soqlResponse.await()
            // join does not throw when the benefits job has failed, since that job was launched in
            // viewModelScope rather than here, so the profile is still posted; waiting here keeps
            // the loading state on until benefits have finished too.
            healthBenefitsJob.join()

            // first() throws NoSuchElementException when the query returns no users, and that
            // exception goes to the error dialog instead of posting a profile.
            _partnerProfile.postValue(profile.combinePartnerProfileFields(users.first()))
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * The return inside let leaves the whole function, so the error is logged only for ids missing
     * from NAVIGATION_RES_TO_MENU_TITLE.
     */
    fun sendMenuPressedAmplitudeEvent(navigationResId: Int) {
        NAVIGATION_RES_TO_MENU_TITLE[navigationResId]?.let { menuTitle ->
            partnerProfileAmplitudeManager.sendPartnerProfileMenuPressed(menuTitle)
            return
        }
        Timber.e("Could not look up Amplitude name for $navigationResId")
    }

    fun getProfilePictureBitmapFromPhotoUrl(fullPhotoUrl: String?){

        // This job is not added to loadingUtil, so fetching the picture does not change isLoading;
        // failures still go to the error dialog.
        viewModelScope.launch(defaultExceptionHandler) {
            val bitmap = repository.getPartnerProfilePicture(fullPhotoUrl)
            // viewModelScope runs on the main thread by default, so setting value directly is
            // allowed here.
            _profilePictureBitmap.value = bitmap
        }
    }

    /**
     * Fetch the health benefits and store them in the livedata
     */
    private suspend fun getHealthBenefits() {
        // The raw repository response is turned into a HealthBenefits object by the use case
        // mapper before it is stored.
        repository.getPartnerHealthBenefits().let {
            setHealthBenefits(UseCaseMapHealthBenefitsResponse.getHealthBenefits(it))
        }
    }

    private fun setHealthBenefits(benefits: HealthBenefits) {
        // postValue is used because this runs from a background coroutine; the handle write stores
        // the same object under HEALTH_BENEFITS so it survives saved state restoration.
        healthBenefits.postValue(benefits)
        savedStateHandle[HEALTH_BENEFITS] = benefits
    }

    private fun getMockHealthBenefits() {
        val enrollmentBanner = EnrollmentBanner(
            "Don't forget to Enroll In Benefits",
            "Enroll by October 28, 2023 to be covered for next year",
            "https://google.com",
        )

        val moreResourcesItems = listOf<MoreResourcesItem>(
        )

        val medicalPlan = MedicalPlan(
            "Test Medical Plan",
            "https://google.com",
            "https://google.com",
        )

        val dentalPlan = DentalPlan(
            "Test Dental Plan",
            "https://google.com",
            "https://google.com"
        )

        val visionPlan = VisionPlan(
            "Test Vision Plan",
            "https://google.com",
            "https://google.com"
        )

        val hb = HealthBenefits(
            true,
            true,
            true,
            true,
            false,
            enrollmentBanner,
            moreResourcesItems,
            "12/21/2022",
            medicalPlan,
            dentalPlan,
            visionPlan,
            "https://google.com",
            "$500.00",
            "$500.00",
            "$500.00",
            "$500.00",
            "April 12, 2020",
            "Test DayCare Fsa",
            "March 12, 2020",
            "https://google.com",
            "$620.00",
            "$620.00",
            "$620.00",
            "$620.00",
            "2024",
            "150",
            "October 19, 1990",
            "200",
            "200",
            "Eligible",
            "Green",
            1f,
            "Green",
            "1500/1500",
            true,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

        healthBenefits.value = hb
    }

    /**
     * Some partner profile fields are currently not retrieved from the API call, so we
     * will fill in the data from a SOQL query, for the time being.
     */
    private fun PartnerProfile.combinePartnerProfileFields(user: User): PartnerProfile {
        // Only these four fields come from the SOQL user and all other fields keep the API values;
        // if the API profile has no user, copy is null and the SOQL data is dropped.
        val copy: User? = this.user?.copy(
            onepassExpiration = user.onepassExpiration,
            aboutMe = user.aboutMe,
            role = user.role,
            favoriteOwnBrand = user.favoriteOwnBrand
        )

        return this.copy(user = copy)
    }

    /**
     * Navigate to one pass intent
     */
    fun navigateToOnePass(intent: Intent) {
        // The exception handler turns a failure in getOnePassIntent into an error dialog.
        viewModelScope.launch(defaultExceptionHandler) {
            // The caller's Intent is changed in place: its data becomes the repository's result
            // before it is sent out as the event.
            repository.getOnePassIntent().also {
                intent.data = it
                onePassIntent.value = intent
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun isHealthBenefitsEnabled(): Boolean {
        // The remote flag wins when true; otherwise the debug preference decides, so remote false
        // with debug true still shows health benefits.
        if (remoteConfig.getBoolean("partner_profile_health_benefits_enabled")) {
            return true
        }
        return debugToolPreferences.isPartnerProfileEnabled()
    }

    /**
     * Precondition: health benefits must already be loaded, because the !! throws when
     * healthBenefits holds no value.
     */
    fun getFsa(fsaType: FsaType): Fsa {
        tabSelected.value = CURRENT_YEAR_TAB
        return UseCaseMapFsa.getFsa(healthBenefits.value!!, fsaType)
    }

    /**
     * The value is stored as given, with no range check.
     */
    fun setTabSelection(selectedTab: Int) {
        tabSelected.value = selectedTab
    }

    //function to set appropriate boolean values depending on user's app theme selection
    fun setAppTheme(appTheme: Int) {
        //store appTheme value in SharedPreferences
        //call function to set boolean values depending on appTheme value
        when (appTheme) {
            // A value matching none of the three themes leaves the flags as they were but is still
            // saved below.
            DebugToolPreferences.AppTheme.LIGHT_THEME.themeValue -> {
                setThemeValues(true, false, false)
            }
            DebugToolPreferences.AppTheme.DARK_THEME.themeValue -> {
                setThemeValues(false, true, false)
            }
            DebugToolPreferences.AppTheme.SYSTEM_THEME.themeValue -> {
                setThemeValues(false, false, true)
            }
        }
        // The flags are set first, so the dialog shows the choice right away, and the saved value
        // is written afterwards in viewModelScope.
        viewModelScope.launch {
            debugToolPreferences.setAppTheme(appTheme)
        }
    }

    //function to set the clicked User app theme settings
    fun getAppThemeSettings() {
        // Any mode other than NO or YES, such as follow system or unspecified, is shown as the
        // system theme option.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                setThemeValues(true, false, false)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                setThemeValues(false, true, false)
            }
            else -> {
                setThemeValues(false, false, true)
            }
        }
    }

    //function to set the Livedata values based on clicked theme radio button
    private fun setThemeValues(
        lightModeChecked: Boolean,
        darkModeChecked: Boolean,
        systemSettingsThemeClick: Boolean
    ) {
        // Every caller in this class passes exactly one true value, so only one radio button is
        // checked.
        isLightModeChecked.value = lightModeChecked
        isDarkModeChecked.value = darkModeChecked
        isDeviceThemeSettingsChecked.value = systemSettingsThemeClick
    }

    companion object {
        private val TAG = "PartnerProfileViewModel"
        /**
         * Key shared by the healthBenefits LiveData and setHealthBenefits.
         */
        private const val HEALTH_BENEFITS = "HEALTH_BENEFITS"
        const val CURRENT_YEAR_TAB = 1

        /** A map that allows for looking up a menu resource ID to retrieve the AmplitudeAnalytics enum menu */
        private val NAVIGATION_RES_TO_MENU_TITLE = mapOf(
            R.id.action_partnerprofile_to_onepass_instructions to MobileProfileMenuPressed.MenuTitle.ONEPASS,
            R.id.action_partnerprofile_to_personal_info to MobileProfileMenuPressed.MenuTitle.PERSONAL_INFO,
            R.id.action_partnerprofile_to_payandtimeoff to MobileProfileMenuPressed.MenuTitle.PAY_AND_TIME_OFF,
            R.id.action_partnerprofile_to_key_contacts to MobileProfileMenuPressed.MenuTitle.KEY_CONTACTS,
            R.id.action_partnerprofile_to_settings to MobileProfileMenuPressed.MenuTitle.SETTINGS,
            R.id.action_partnerprofile_to_health_benefits to MobileProfileMenuPressed.MenuTitle.HEALTH_BENEFITS,
            R.id.action_personalinfo_to_aboutme to MobileProfileMenuPressed.MenuTitle.ABOUT_ME,
            R.id.action_personalinfo_to_languageandprivacy to MobileProfileMenuPressed.MenuTitle.LANGUAGE_AND_PRIVACY,
            R.id.action_personalinfo_to_contactinfo to MobileProfileMenuPressed.MenuTitle.CONTACT_INFO,
            R.id.action_personalinfo_to_emergencycontact to MobileProfileMenuPressed.MenuTitle.EMERGENCY_CONTACT,
            R.id.benefits_overview_destination to MobileProfileMenuPressed.MenuTitle.BENEFITS_SUMMARY,
            R.id.healthcare_fsa_destination to MobileProfileMenuPressed.MenuTitle.HEALTH_CARE_FSA,
            R.id.daycare_fsa_destination to MobileProfileMenuPressed.MenuTitle.DAY_CARE_FSA,
            R.id.action_health_benefits_to_more_resources to MobileProfileMenuPressed.MenuTitle.RESOURCES,
        )
    }
}
