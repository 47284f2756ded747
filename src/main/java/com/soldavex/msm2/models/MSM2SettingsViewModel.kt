/*
 * Holds shift settings for a location and staff group and exposes them as LiveData. Every fetch or
 * update writes its NetworkResult into one private source. The mediator in init turns that result
 * into either the returned settings or the defaults, and sets the default-only flag to match.
 * Repository failures are also sent as one-shot failure events, and so are uncaught exceptions,
 * through the shared handler. Updates need settings to be loaded first, since they pass the
 * current value to the repository.
 */
package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.models.shiftsettings.ActivityUpdate
import com.soldavex.msm2.models.shiftsettings.BufferUpdate
import com.soldavex.msm2.models.shiftsettings.HighlightUpdate
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.repository.MSM2Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MSM2SettingsViewModel @Inject constructor(
        private val repository: MSM2Repository,
        private val loadingUtil: ViewModelLoadingUtil,
        app: Application
) : AndroidViewModel(app) {

    /**
     * Sole source feeding settings; consumers observe settings rather than this raw result.
     */
    private val _settingsNetworkResult = MutableLiveData<NetworkResult<Settings>>()
    val settings = MediatorLiveData<Settings>()
    /**
     * True until a Success arrives, and true again after any Failure or setDefaultSettings.
     */
    private val _isDefaultSettingsOnly = MutableLiveData(true)
    internal val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    /**
     * Passed to each launch below so thrown exceptions become failure events instead of crashing
     * the app.
     */
    private val exceptionHandler = ExceptionHandlerElement(CoroutineExceptionHandler, this)

    init {
        // A Failure replaces whatever settings were shown with Settings.default(), so a failed
        // update also discards the previous values.
        settings.addSource(_settingsNetworkResult) {
            when (it) {
                is NetworkResult.Success -> {
                    settings.value = it.data
                    _isDefaultSettingsOnly.value = false
                }
                is NetworkResult.Failure -> {
                    settings.value = Settings.default()
                    _isDefaultSettingsOnly.value = true
                }
            }
        }
    }

    fun isDefaultSettingsOnly(): LiveData<Boolean> = _isDefaultSettingsOnly
    fun isLoading() = loadingUtil.isLoading

    fun getNetworkFailure(): LiveData<NetworkResult.Failure> = _networkFailure

    fun getSettings(locationId: String, staffGroupId: String) {
        viewModelScope.launch(exceptionHandler) {
            val result =
                repository.getShiftsSetting(locationId, staffGroupId)
            // Plain value assignment works here because viewModelScope runs on the main
            // dispatcher.
            _settingsNetworkResult.value = result
            if (result is NetworkResult.Failure) {
                _networkFailure.value = result
            }
        }
    }

    fun updateBufferSettings(locationId: String, staffGroupId: String, bufferUpdate: BufferUpdate ) {
        viewModelScope.launch(exceptionHandler) {
        // With no settings loaded yet nothing is sent or emitted; otherwise the current settings
        // go to the repository along with the update.
        settings.value?.let {
                val result = repository.updateAndRetrieveBufferSettings(locationId, staffGroupId, it, bufferUpdate)
                _settingsNetworkResult.value = result
                if (result is NetworkResult.Failure) {
                    _networkFailure.value = result
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun updateActivitySettings(locationId: String, staffGroupId: String, activityUpdate: ActivityUpdate) {
        viewModelScope.launch(exceptionHandler) {
        settings.value?.let {
                val result = repository.updateAndRetrieveActivitySettings(locationId, staffGroupId, activityUpdate, it)
                _settingsNetworkResult.value = result
                if (result is NetworkResult.Failure) {
                    _networkFailure.value = result
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun updateHighlightSettings(locationId: String, staffGroupId: String, highlightUpdate: HighlightUpdate) {
        viewModelScope.launch(exceptionHandler) {
            settings.value?.let {
                Timber.d("HIGHLIGHT Update: %s", highlightUpdate.overrideName)
                // Unlike the buffer and activity updates, no failure event is sent here; a Failure
                // only resets settings through the mediator.
                _settingsNetworkResult.value = repository.updateAndRetrieveHighlightSettings(locationId, staffGroupId, highlightUpdate, it)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun setDefaultSettings() {
        // postValue lets this run from any thread; both values are applied later on the main
        // thread.
        settings.postValue(Settings.default())
        _isDefaultSettingsOnly.postValue(true)
    }
}
