/*
 * ViewModel for the work-preferences screen. It loads the partner-preferences flag, the user's
 * hour preferences, the preference options, and a merged list of store locations with their
 * networking toggle state. It also submits or deletes networking requests for a store. Every
 * dialog goes out through one LiveData; dismissing a dialog posts NONE. Init starts the flag,
 * gig-org and store loads at the same time, and the store load joins the gig-org job before it
 * merges. Each toggle operation marks the card LOADING first, then sets ENABLED or DISABLED,
 * matching the card by storeId.
 */
package com.soldavex.myschedule2.preferences.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.preferences.Preference
import com.soldavex.myschedule2.preferences.UseCaseShiftsInOtherLocations
import com.soldavex.myschedule2.preferences.repository.LocationToggleState
import com.soldavex.myschedule2.preferences.repository.MergedStoreData
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import com.soldavex.myschedule2.preferences.repository.StoreData
import com.soldavex.myschedule2.preferences.repository.UserPreferencesUI
import javax.inject.Inject
import kotlin.collections.emptyList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class PreferencesViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Single dialog channel for all error, confirm and info dialogs; postValue is used because
     * several posts come from coroutines on non-main dispatchers.
     */
    private val _dialog: MutableLiveData<HebDialogInformation> = MutableLiveData<HebDialogInformation>()
    private val _gigOrgsList = MutableLiveData<List<StoreData>>()
    private val _partnerPreferencesFeatureFlag = MutableStateFlow(false)
    /**
     * Compose state holding the cards to display; it is always replaced with a new list rather
     * than mutated, so recomposition sees each change.
     */
    val storesListToShow: MutableState<List<MergedStoreData>> = mutableStateOf(emptyList<MergedStoreData>())

    /**
     * Handles uncaught failures from the feature-flag, networking and location coroutines. It
     * builds a dialog from the throwable in a fresh viewModelScope coroutine and wires the
     * dialog's dismiss to dialogDismissCallback.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Default) {
            _dialog.postValue(
                DefaultExceptionHandlerRemote.Builder(throwable, true, this@PreferencesViewModel::dialogDismissCallback)
                    .build().handleException()
            )
        }
    }

    /**
     * Used by the hour-preference calls; the throwable's message becomes the dialog body, or an
     * empty body when the message is null.
     */
    private val salesforceExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Default) {
            _dialog.postValue(
                HebDialogInformation.OneButtonHebDialogInformation(
                    title = "Salesforce error",
                    body = throwable.message.orEmpty(),
                    positiveButtonText = "NETWORK_ERROR_POSITIVE_TEXT_OK",
                    positiveButtonCallback = { dialogDismissCallback() }
                )
            )
        }
    }

    val dialog: LiveData<HebDialogInformation> get() = _dialog
    val options = MutableLiveData<List<String>>()
    /**
     * Backed by loadingUtil, so it reflects every job registered through
     * addToLoadingUtilUntilComplete.
     */
    val isLoading: LiveData<Boolean> get() = loadingUtil.isLoading()
    val userPreference = MutableLiveData<UserPreferencesUI>()
    val isNonStorePartner = MutableLiveData(false)
    val gigOrgsList: LiveData<List<StoreData>> get() = _gigOrgsList
    val partnerPreferencesFeatureFlag: StateFlow<Boolean> get() = _partnerPreferencesFeatureFlag

    /**
     * These three loads start concurrently. getStoreLocationInformation waits for getGigOrgsList
     * before it merges with gigOrgsList.value.
     */
    init {
        getFeatureFlags()
        // getGigOrgsList returns its launched Job, which the store-location load joins before it
        // reads gigOrgsList.value.
        getStoreLocationInformation(getGigOrgsList())
    }

    private fun getFeatureFlags() {
        // If the repository call throws, the handler shows a dialog and the flag keeps its initial
        // false.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val flags = preferencesRepository.getFeatureFlags()
            _partnerPreferencesFeatureFlag.value = flags.mobileFlags.partnerPreferences
        }
    }

    /**
     * Both bounds must be present and non-empty to show a range. For example, min 20 and max 32
     * give "20-32 hours" with green colors. A null preference, or either bound missing, gives "Not
     * set" with grey colors.
     */
    private fun mapUserPreferences(preferencesResponse: Preference?): UserPreferencesUI {
        val minHoursPreference = preferencesResponse?.minHoursPreference?.toString()
        val maxHoursPreference = preferencesResponse?.maxHoursPreference?.toString()
        return if (!minHoursPreference.isNullOrEmpty() && !maxHoursPreference.isNullOrEmpty()) {
            UserPreferencesUI(
                preferredHours = "$minHoursPreference-$maxHoursPreference hours",
                cardBackgroundColor = Color(0xFFF4FBF4),
                cardBorderColor = Color(0xFF006B00),
                cardTextColor = Color(0xFF006B00),
            )
        } else {
            UserPreferencesUI(
                preferredHours = "Not set",
                cardBackgroundColor = DlsColor.mediumGrey1,
                cardBorderColor = DlsColor.mediumGrey2,
                cardTextColor = DlsColor.black,
            )
        }
    }

    fun loadUserPreferences() {
        // Only NonStorePartnerException is caught here; it marks the user as a non-store partner
        // and leaves userPreference unset. Any other exception reaches salesforceExceptionHandler.
        viewModelScope.launch(salesforceExceptionHandler) {
            try {
                val response = preferencesRepository.getUserPreferences()
                // Only the first preference entry is used; an empty list maps to null and so to
                // "Not set".
                userPreference.value = mapUserPreferences(response.preference.firstOrNull())
            } catch (ex: PreferencesRepository.NonStorePartnerException) {
                isNonStorePartner.value = true
                Timber.e(ex, "loadUserPreferences(failure for non-store partners is normal)")
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun updatePreference(
        navigateToWorkPreferences: () -> Unit,
        maxHoursPerWeek: String,
        minHoursPerWeek: String
    ) {
        viewModelScope.launch(salesforceExceptionHandler) {
            // Navigation runs only after the update returns. On failure the handler shows a dialog
            // and the screen stays put.
            preferencesRepository.updatePreferences(maxHoursPerWeek, minHoursPerWeek)
            navigateToWorkPreferences()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun loadPreferenceOptions() {
        viewModelScope.launch(salesforceExceptionHandler) {
            options.value = preferencesRepository.getOptions().options
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun submitNetworkRequest(gigRequest: MergedStoreData) {
        // The LOADING state is set synchronously, before any network call. When gigDeptList is
        // null nothing is launched and the card keeps that state.
        updateCardStateAndList(gigRequest, LocationToggleState.LOADING)
        val deptIdList = gigRequest.gigStoreData.gigDeptList?.map { it.deptId }

        deptIdList?.let {
            viewModelScope.launch(
                defaultExceptionHandler
            ) {
                try {
                    // Every department of the store is sent in one request.
                    preferencesRepository.submitNetWorkingRequest(deptIdList = deptIdList)
                    updateCardStateAndList(gigRequest, LocationToggleState.ENABLED)
                } catch (error: Exception) {
                    // A failed submit reverts the card to DISABLED, then rethrows so
                    // defaultExceptionHandler shows the error dialog.
                    updateCardStateAndList(gigRequest, LocationToggleState.DISABLED)
                    throw error
                }
            }
        }
    }

    fun showDeleteNetworkRequestConfirmDialog(gigRequest: MergedStoreData) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            // Confirm dialog before stopping networking. "Confirm" starts the delete and then
            // clears the dialog; "Go back" only clears it.
            val dialog = HebDialogInformation.TwoButtonHebDialogInformation(
                title = "",
                body = "Are you sure you want to continue? If you have pending Bids in this location they will be canceled.",
                negativeButtonText = "Go back",
                positiveButtonText = "Confirm",
                negativeButtonCallback = { dialogDismissCallback() },
                positiveButtonCallback = {
                    deleteNetworkingRequest(gigRequest)
                    dialogDismissCallback()
                }
            )
            _dialog.postValue(dialog)
        }
    }

    fun deleteNetworkingRequest(gigRequest: MergedStoreData) {
        // Mirrors submitNetworkRequest: mark LOADING, then send all department ids of the store.
        updateCardStateAndList(gigRequest = gigRequest, LocationToggleState.LOADING)
        val deptIdList = gigRequest.gigStoreData.gigDeptList?.map { it.deptId }
        deptIdList?.let {
            viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
                try {
                    preferencesRepository.deleteNetworkingRequest(deptIdList = deptIdList)
                    updateCardStateAndList(gigRequest, LocationToggleState.DISABLED)
                } catch (error: DeleteNetworkRequestError) {
                    updateCardStateAndList(gigRequest, LocationToggleState.ENABLED)
                    val dialog = HebDialogInformation.OneButtonHebDialogInformation(
                        title = "WFM Error",
                        body = "You have one or more upcoming shift(s) in this location. You will be able to stop " +
                                "NetWorking into this store on the Monday after you work your last shift in this location.",
                        positiveButtonText = "Ok",
                        positiveButtonCallback = { dialogDismissCallback() }
                    )
                    _dialog.postValue(dialog)
                } catch (error: Exception) {
                    // Any other failure also restores ENABLED, then rethrows to
                    // defaultExceptionHandler.
                    updateCardStateAndList(gigRequest, LocationToggleState.ENABLED)
                    throw error
                }
            }
        }
    }

    // handle updated networking card etc
    private fun updateCardStateAndList(
        gigRequest: MergedStoreData,
        cardState: LocationToggleState
    ) {
        // The card is looked up by storeId in the current list, so the copy keeps that item's
        // current fields rather than those of a possibly stale gigRequest. If the store is not in
        // the list (for example, before the locations load), nothing changes.
        val activeStoreItem = storesListToShow.value.find { it.gigStoreData.storeId == gigRequest.gigStoreData.storeId }
        if(activeStoreItem != null){
            val updatedGigRequest = activeStoreItem.copy(shiftsInStoreLocationEnabled = cardState)
            // Example: with list [A, B] and B toggled, the result is [A, B'] where only B's toggle
            // state differs; the list is then re-sorted.
            val newList = storesListToShow.value.map {
                if (it.gigStoreData.storeId == activeStoreItem.gigStoreData.storeId) {
                    updatedGigRequest
                } else {
                    it
                }
            }
            // The whole list is reassigned after sorting, so Compose observes a new value.
            storesListToShow.value = UseCaseShiftsInOtherLocations.sortStoresList(newList)
        }
    }

    /*PRIVATE FUNCTIONS*/
    private fun getGigOrgsList(): Job =
        viewModelScope.launch(defaultExceptionHandler) {
            val gigOrgsList = preferencesRepository.getGigOrgsList()
            // Assigned with .value because viewModelScope runs this coroutine on the main
            // dispatcher.
            _gigOrgsList.value = gigOrgsList
        }.also { it.addToLoadingUtilUntilComplete(loadingUtil) }

    /**
     * The three repository calls run one after another inside a single coroutine. Only the gig-org
     * data comes from the separate job.
     */
    private fun getStoreLocationInformation(gigOrgsLoad: Job) {
        viewModelScope.launch(defaultExceptionHandler) {
            val storesList = preferencesRepository.getStoreLocationInformation()
            val networkingRequests = preferencesRepository.getEmployeeRequests()
            val employeeHomeStore = UseCaseShiftsInOtherLocations.getEmployeeHomeStore(
                debugToolPreferences,
                preferencesRepository,
                userProfileRepository
            )
            // join waits until the gig-org job completes, even when it failed. In that case
            // gigOrgsList.value is still null when passed to the merge.
            gigOrgsLoad.join()
            // On Failure storesListToShow keeps its previous value, initially an empty list.
            when (storesList) {
                is NetworkResult.Success -> {
                    // The home store is resolved against the fetched stores and passed to the
                    // merge together with the employee's existing networking requests.
                    val currentStore = UseCaseShiftsInOtherLocations.getCurrentStoreInfo(employeeHomeStore, storesList.data)
                    val finalData = UseCaseShiftsInOtherLocations.mergeStoresListAndGigOrgsList(
                        storesListResponse = storesList.data,
                        gigOrgsListResponse = gigOrgsList.value,
                        homeStore = currentStore,
                        employeeRequestsList = networkingRequests
                    )
                    storesListToShow.value = finalData
                }

                is NetworkResult.Failure -> {
                    // Nothing to update on failure
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun dialogDismissCallback() {
        // Used as the dismiss action of every dialog built here; posting NONE clears the currently
        // shown dialog.
        viewModelScope.launch {
            withContext(defaultExceptionHandler) {
                _dialog.postValue(HebDialogInformation.NONE)
            }
        }
    }
}
