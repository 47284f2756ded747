/*
 * Loads the store list for a settings screen when the view model is created, exposes it as a
 * StateFlow and reports its size to analytics once it arrives. The fetch runs on the injected
 * dispatcher under a shared exception handler. That handler turns any failure into a dialog value,
 * which the dismiss callback resets to NONE. Navigating to the store locations screen copies the
 * current list into the shared view model before setting its destination.
 */
package com.soldavex.myschedule3.models.settingsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.SettingsAmplitudeManager
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseNavigation
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    app: Application,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val settingsAmplitudeManager: SettingsAmplitudeManager,
): AndroidViewModel(app) {
    /**
     * Lets each instance receive the caller's SharedViewModel while every other dependency is
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): SettingsViewModel
    }

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading()

    private val _dialog: MutableLiveData<HebDialogInformation> = MutableLiveData<HebDialogInformation>()
    val dialog: LiveData<HebDialogInformation>
        get() = _dialog

    /**
     * Holds null until the first fetch completes, and stays null if the fetch throws because the
     * assignment is then never reached.
     */
    private val _gigOrgsList: MutableStateFlow<List<StoreData>?> = MutableStateFlow(null)
    val gigOrgsList: StateFlow<List<StoreData>?>
        get() = _gigOrgsList

    private fun loadGigOrgsList() {
        // The job is registered with the loading helper, so isLoading follows it until it ends.
        // Analytics is sent after the value is set, so it reports the fetched count.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _gigOrgsList.value = repository.getGigOrgsList()
            sendSettingsToolPressed()
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }

    private fun dialogDismissCallback() {
        viewModelScope.launch {
            withContext(defaultDispatcher + defaultExceptionHandler) {
                // postValue is used because this runs off the main thread, and NONE clears the
                // dialog that is showing.
                _dialog.postValue(HebDialogInformation.NONE)
            }
        }
    }

    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Default) {
            // The builder turns the exception into dialog information and passes
            // dialogDismissCallback, so closing the dialog resets it.
            _dialog.postValue(DefaultExceptionHandlerRemote.Builder(
                throwable = exception,
                shouldShowExceptionMessage = true,
                dialogDismissCallback = ::dialogDismissCallback
            ).build().handleException())
        }
    }

    // Runs after the fields above are initialized, since the load uses them
    init {
        loadGigOrgsList()
    }

    fun navigateToNetWorkLocationsList(){
        // The list is copied before the destination is set, so the next screen finds it in the
        // shared view model.
        UseCaseNavigation.navigateToNetWorkLocationsList(gigOrgsList = _gigOrgsList.value) { _, _ ->
            sharedViewModel.gigOrgsList.value = _gigOrgsList.value
            sharedViewModel.navigationDestination.value = NavigationItem.NetWorkStoreLocations
        }
    }

    private fun sendSettingsToolPressed() {
        val orgs = gigOrgsList.value
        // A null list, whether before loading or after a failed load, is reported as zero.
        settingsAmplitudeManager.sendSettingsToolPressed(orgs?.size ?: 0)
    }
}
