/*
 * Backs a settings screen that lists stores for networking requests and lets the user turn each
 * store on or off. Construction starts a background load that fills storesListToShow and registers
 * the job with loadingUtil. Toggling a store first marks its card LOADING, then calls the
 * repository and sets ENABLED or DISABLED depending on the result. Dialogs go to the UI through
 * _dialog, and posting HebDialogInformation.NONE clears them. Analytics are sent after successful
 * loads and toggles, and map marker icons are picked from each store's selection and toggle state.
 */
package com.soldavex.myschedule3.models.settingsviewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.features.storeLocations.repository.LocationsRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.SettingsAmplitudeManager
import com.soldavex.myschedule3.models.data.settings.LocationToggleState
import com.soldavex.myschedule3.models.data.settings.MergedStoreData
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * sharedViewModel is supplied at creation through the assisted Factory below, and Dagger injects
 * the other dependencies.
 */
class NetWorkingLocationsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    app: Application,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val locationsRepository: LocationsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val settingsAmplitudeManager: SettingsAmplitudeManager
) : AndroidViewModel(app) {

    /**
     * Every dialog passes through here, including the ones the exception handler builds, and
     * posting NONE clears the shown dialog.
     */
    internal val _dialog = MutableLiveData<HebDialogInformation>()
    /**
     * Selected top tab index, starting at the first tab (0), and getNetworkingLocationsTopTab
     * hands out this mutable flow itself.
     */
    private val _networkingLocationsTopTab = MutableStateFlow(0)

    /**
     * The [_dialog] property exposed to the UI as
     * a live data object.
     *
     */
    val dialog: LiveData<HebDialogInformation> get() = _dialog

    /**
     * The loading state of [loadingUtil] exposed to the UI as
     * a live data object.
     *
     */
    fun isLoading(): LiveData<Boolean> {
        return loadingUtil.isLoading()
    }

    fun getNetworkingLocationsTopTab() = _networkingLocationsTopTab

    /**
     * Each toggle replaces the whole list with the one returned by updateCardStateAndList rather
     * than changing a card in place.
     */
    val storesListToShow = MutableStateFlow<List<MergedStoreData>>(emptyList())

    /**
     * The flow itself, not its value, is passed to the load call, so that call gets a writable
     * reference.
     */
    var employeeHomeStore: MutableStateFlow<Location?> = MutableStateFlow(null)

    /**
     * Any uncaught failure in a coroutine started with this handler becomes an error dialog that
     * shows the exception message, and its dismiss callback clears the dialog.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Default) {
            _dialog.postValue(
                DefaultExceptionHandlerRemote
                    .Builder(
                        throwable = exception,
                        shouldShowExceptionMessage = true,
                        dialogDismissCallback = ::dialogDismissCallback
                    ).build()
                    .handleException()
            )
        }
    }

    /**
     * The load starts as soon as the ViewModel is built, so it uses whatever gigOrgsList holds at
     * that moment.
     */
    init {
        getStoreLocationInformation()
    }

    private fun getStoreLocationInformation() {
        // The job is tied to loadingUtil, so isLoading stays true until the job finishes, whether
        // it succeeds or fails.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            storesListToShow.value = UseCaseNetWorkStoreLocations.getNetWorkingStoreLocations(
                locationsRepository,
                repository,
                debugToolPreferences,
                userProfileRepository,
                sharedViewModel.gigOrgsList.value,
                employeeHomeStore
            )
            // Runs only after the list is assigned; if the load throws, the view event is skipped
            // and the handler shows a dialog instead.
            sendNetworkStoresListViewed()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * The card is marked LOADING before any request starts, so the UI reflects the pending change
     * right away.
     */
    fun submitNetworkRequest(gigRequest: MergedStoreData) {
        storesListToShow.value = UseCaseNetWorkStoreLocations.updateCardStateAndList(
            storesListToShow.value,
            gigRequest,
            LocationToggleState.LOADING
        )
        // When deptIdList is null the let block is skipped and no request is launched.
        gigRequest.deptIdList?.map {

            it.deptId
        }?.let { deptIds ->
            viewModelScope.launch(defaultExceptionHandler) {
                try {
                    repository.submitNetWorkingRequest(deptIds)

                    storesListToShow.value = UseCaseNetWorkStoreLocations.updateCardStateAndList(
                        storesListToShow.value,
                        gigRequest,
                        LocationToggleState.ENABLED
                    )

                    sendNetworkStoreToggledOnAnalytics(gigRequest)

                } catch (e: Exception) {
                    // If the request fails, the card is set back to DISABLED and the exception is
                    // rethrown, so defaultExceptionHandler still posts the error dialog.
                    storesListToShow.value = UseCaseNetWorkStoreLocations.updateCardStateAndList(
                        storesListToShow.value,
                        gigRequest,
                        LocationToggleState.DISABLED
                    )

                    throw e
                }
            }
        }
    }

    /**
     * The title and button strings are passed as key-like constants. The positive button starts
     * the delete and then clears the dialog, and the negative button only clears it.
     */
    fun showDeleteNetworkRequestConfirmDialog(gigRequest: MergedStoreData) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            _dialog.postValue(
                HebDialogInformation.TwoButtonHebDialogInformation(
                    title = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON",
                    body = "CANCEL_NETWORK_REQUEST_TEXT",
                    negativeButtonText = "CANCEL_REQUEST_NEGATIVE_BUTTON",
                    positiveButtonText = "CONFIRM_TEXT",
                    negativeButtonCallback = { dialogDismissCallback() },
                    positiveButtonCallback = {
                        deleteNetworkingRequest(gigRequest)
                        dialogDismissCallback()
                    },
                )
            )
        }

    }

    /**
     * Same sequence as submitNetworkRequest but in reverse: LOADING first, then DISABLED once the
     * repository call succeeds.
     */
    private fun deleteNetworkingRequest(gigRequest: MergedStoreData) {
        storesListToShow.value = UseCaseNetWorkStoreLocations.updateCardStateAndList(
            storesListToShow.value,
            gigRequest,
            LocationToggleState.LOADING
        )
        gigRequest.deptIdList?.map { it.deptId }?.let { deptIds ->
            viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
                try {
                    repository.deleteNetworkingRequest(deptIds)
                    storesListToShow.value = UseCaseNetWorkStoreLocations.updateCardStateAndList(
                        storesListToShow.value,
                        gigRequest,
                        LocationToggleState.DISABLED
                    )
                    sendNetworkStoreToggledOffAnalytics(gigRequest)
                } catch (e: Exception) {
                    // On failure the card stays LOADING while the dialog is shown. The exception
                    // is not rethrown, so only this dialog appears and the default handler's does
                    // not.
                    storesListToShow.value = UseCaseNetWorkStoreLocations.updateCardStateAndList(
                        storesListToShow.value,
                        gigRequest,
                        LocationToggleState.LOADING
                    )
                    _dialog.postValue(
                        HebDialogInformation.OneButtonHebDialogInformation(
                            "CANNOT_REMOVE_NETWORK_REQUEST_TITLE",
                            "CANNOT_REMOVE_NETWORK_REQUEST_TEXT",
                            "SHIFT_DETAILS_OK_BUTTON_TEXT",
                            {
                                // Pressing OK clears the dialog and restores the card to ENABLED,
                                // its state before the delete was tried.
                                dialogDismissCallback()
                                storesListToShow.value =
                                    UseCaseNetWorkStoreLocations.updateCardStateAndList(
                                        storesListToShow.value,
                                        gigRequest,
                                        LocationToggleState.ENABLED
                                    )
                            },
                        )
                    )
                }
            }
        }
    }

    /**
     * Clearing is done by posting NONE from a coroutine, so it can be called from any dialog
     * callback.
     */
    internal fun dialogDismissCallback() {
        viewModelScope.launch {
            withContext(defaultDispatcher + defaultExceptionHandler) {
                _dialog.postValue(HebDialogInformation.NONE)
            }
        }
    }

    /**
     * The dialog is posted directly, without a coroutine, and OK only dismisses it.
     */
    fun showUnableToOpenMapsErrorDialog() {
        _dialog.postValue(
            HebDialogInformation.OneButtonHebDialogInformation(
                "ERROR_TITLE",
                "UNABLE_TO_OPEN_MAP_ERROR",
                "SHIFT_DETAILS_OK_BUTTON_TEXT",
                {
                    dialogDismissCallback()
                },
            )
        )
    }

    /**
     * Used to build this ViewModel with a caller-supplied SharedViewModel.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): NetWorkingLocationsViewModel
    }

    /**
     * Reports how many stores are ENABLED and how many are listed; for example, 5 stores with 2
     * ENABLED sends (2, 5).
     */
    private fun sendNetworkStoresListViewed() {
        settingsAmplitudeManager.sendNetworkStoresListViewed(
            storesListToShow.value.count { it.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED },
            storesListToShow.value.size
        )
    }

    /**
     * Send network search applied event.
     *
     */
    fun sendNetworkStoresSearchApplied() {
        settingsAmplitudeManager.sendNetworkSearchApplied()
    }

    /**
     * Add store to network event.
     *
     */
    private fun sendNetworkStoreToggledOnAnalytics(store: MergedStoreData) {
        settingsAmplitudeManager.sendNetworkStoreEnabled(
            store.distanceInMilesDouble,
            store.storeNumber,
            store.unformattedStoreName
        )
    }

    /**
     * Remove store from network event.
     *
     */
    private fun sendNetworkStoreToggledOffAnalytics(store: MergedStoreData) {
        settingsAmplitudeManager.sendNetworkStoreDisabled(
            store.distanceInMilesDouble,
            store.storeNumber,
            store.unformattedStoreName
        )
    }

    /**
     * Draws a vector drawable into an ARGB_8888 bitmap at its intrinsic size so the map can use it
     * as a marker, and returns null if the resource cannot be loaded.
     */
    fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        // retrieve the actual drawable
        val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
        // Bounds must match the bitmap size, or draw would render nothing or only part of the
        // image.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bm = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bm)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bm)
    }

    /**
     * All four icons are built on every call, even though only one is returned.
     */
    fun getMarkerIcon(
        context: Context,
        store: MergedStoreData,
        selectedStore: MergedStoreData?
    ): BitmapDescriptor? {
        val defaultDisabledIcon =
            bitmapDescriptorFromVector(context, R.drawable.ic_heb_pin_black)

        val selectedDisabledIcon =
            bitmapDescriptorFromVector(context, R.drawable.ic_heb_icon_pin_black_large)
        val selectedEnabledIcon =
            bitmapDescriptorFromVector(context, R.drawable.ic_heb_large_icon)

        val defaultEnabledIcon =
            bitmapDescriptorFromVector(context, R.drawable.ic_heb_pin)

        // Selection is checked with MergedStoreData equality. A store in LOADING or DISABLED
        // counts as not enabled, so a selected store in either state gets the large black pin, and
        // an unselected enabled store gets the default pin.
        return if (store == selectedStore && store.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED) {
            selectedEnabledIcon
        } else if (store.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED) {
            defaultEnabledIcon
        } else if (store == selectedStore) {
            selectedDisabledIcon
        } else {
            defaultDisabledIcon
        }

    }

}
