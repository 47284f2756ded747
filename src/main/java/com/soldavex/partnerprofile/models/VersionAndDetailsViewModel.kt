/*
 * Builds the version-and-details screen state once, at construction, from package info, device
 * build fields and the stored user profile, then exposes it as read-only LiveData. A Play update
 * check runs in the background and posts its result into a private LiveData. The mediator merges
 * that result into the state's updateAvailable flag. The tooltip methods replace the whole state
 * with a copy, and they set value directly, so they must be called on the main thread.
 */
package com.soldavex.partnerprofile.models

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import javax.inject.Inject
import timber.log.Timber

class VersionAndDetailsViewModel @Inject constructor(val app:Application, private val userProfileRepository: UserProfileRepository, private val debugToolPreferences: DebugToolPreferences): AndroidViewModel(app) {
    /**
     * A mediator is used so the update-check source feeds the same state object that the tooltip
     * methods copy.
     */
    private val _uiState = MediatorLiveData<VersionAndDetailsUiState>()
    val uiState: LiveData<VersionAndDetailsUiState> get() = _uiState
    private val appUpdateAvailable = MutableLiveData(false)

    init {
        // Flag 0 asks for no extra package details; only the version name and package name are
        // read.
        val pInfo = getApplication<Application>().packageManager.getPackageInfo(app.packageName, 0)
        val userProfile = userProfileRepository.persistenceUserProfile

        // A null versionName is logged and shown as "<unknown>" instead of failing construction.
        val appVersion = pInfo.versionName.let { name ->
            name ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                "<unknown>"
            }
        }
        val packageName = pInfo.packageName
        val androidVersion = Build.VERSION.SDK_INT.toString()
        val device = Build.MODEL
        val company = userProfile?.companyName.orEmpty()
        val department = userProfile?.department.orEmpty()
        val biometric = userProfile?.pnetBioRequired ?: false

        // updateAvailable starts as true. Once the mediator has an active observer, the source's
        // initial false replaces it, and the posted check result replaces that in turn.
        _uiState.value = VersionAndDetailsUiState(
            appVersion = appVersion,
            packageName = packageName,
            androidVersion = androidVersion,
            device = device,
            company = company,
            department = department,
            biometric = biometric,
            updateAvailable = true
        )

        _uiState.addSource(appUpdateAvailable){
            _uiState.value = _uiState.value?.copy(updateAvailable = it)
        }
        checkForAvailableUpdate()
    }

    private fun checkForAvailableUpdate() {
        // The debug override is read once per check and forces true even when Play reports no
        // update: no update with the flag set still gives true.
        val isDebug = debugToolPreferences.showUpdateAvailable()
        val appUpdateManager = AppUpdateManagerFactory.create(app)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.apply {
            addOnSuccessListener { appUpdateInfo ->
                val update = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                // postValue hands the result to the main thread, where the mediator copies it into
                // the state.
                appUpdateAvailable.postValue(update || isDebug)
            }

            addOnFailureListener { e ->
                Timber.e(e)
                // A failed lookup is logged and treated as no update, ignoring the debug override.
                appUpdateAvailable.postValue(false)
            }
        }
    }

    /**
     * Both tooltip methods do nothing while the state is null and leave every other field
     * unchanged.
     */
    fun showToolTip() {
        _uiState.value = _uiState.value?.copy(showToolTip = true)
    }

    fun dismissToolTip() {
        _uiState.value = _uiState.value?.copy(showToolTip = false)
    }
}
