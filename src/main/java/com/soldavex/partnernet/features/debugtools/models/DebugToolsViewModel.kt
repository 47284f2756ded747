/*
 * Backs a debug settings screen by mirroring values from DebugToolPreferences into LiveData that
 * the UI observes, and by writing user changes back to both. The init block seeds every field:
 * plain getters are read at once, while flow-backed settings are read on the main thread in
 * separate viewModelScope coroutines, so those fields stay unset until their coroutine runs. Each
 * setter updates its LiveData right away and writes the preference either directly or in a
 * launched coroutine, so the UI never waits on storage. Several employee-id overrides share one
 * rule: turning an override off resets the stored id to the persisted user profile's employee id.
 * The Logile environment index is not stored; it is derived from the base URL through a
 * MediatorLiveData source.
 */
package com.soldavex.partnernet.features.debugtools.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.constants.LogileEnv
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.partnernet.app.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DebugToolsViewModel @Inject constructor(
        internal val userProfileRepository: UserProfileRepository,
        private val debugToolPreferences: DebugToolPreferences,
        private val sharedPrefsUtil: SharedPrefsUtil,
        private val appDatabase: AppDatabase,
        private val baseSalesforceWebService: BaseSalesforceService
) : ViewModel() {
    private val _isLogileEmployeeIdOverrideEnabled = MutableLiveData<Boolean>()
    val isLogileEmployeeIdOverrideEnabled: LiveData<Boolean>
        get() = _isLogileEmployeeIdOverrideEnabled
    private val _isMSM2JsonViewEnabled = MutableLiveData<Boolean>()
    val isMSM2JsonViewEnabled: LiveData<Boolean>
        get() = _isMSM2JsonViewEnabled
    private val _logileBaseUrl = MutableLiveData<String>()
    val logileBaseUrl: LiveData<String>
        get() = _logileBaseUrl
    /**
     * Derived from _logileBaseUrl through the source added at the end of init rather than set by
     * the screen; it holds the position in LogileEnv.entries whose url matches the current base
     * URL.
     */
    private val _selectedLogileEnvironmentIndex = MediatorLiveData<Int>()
    val selectedLogileEnvironmentIndex: LiveData<Int>
        get() = _selectedLogileEnvironmentIndex
    private val _logileEmployeeId = MutableLiveData<String>()
    val logileEmployeeId: LiveData<String>
        get() = _logileEmployeeId
    private val _updateAvailable = MutableLiveData<Boolean>()
    val updateAvailable: LiveData<Boolean>
        get() = _updateAvailable
    private val _profileImageReminderEnabled = SingleLiveEvent<Boolean>()

    /*
     * Partner profile health enabled state.
     * Set into LiveData in the init block below.
     */
    private val _partnerProfileHealthEnabled = MutableLiveData<Boolean>()
    val partnerProfileHealthEnabled: LiveData<Boolean>
        get() = _partnerProfileHealthEnabled
    val profileImageReminderEnabled: LiveData<Boolean>
        get() = _profileImageReminderEnabled

    /*
     * MutableLiveData holding whether the health
     * employee id override is enabled.
     */
    internal val _isHealthEmployeeIdOverrideEnabled = MutableLiveData<Boolean>()

    /*
     * MutableLiveData that holds the EmployeeId to
     * be displayed in UI.
     * - Retrieved from DebugToolPreferences
     */
    internal val _healthEmployeeId = MutableLiveData<String>()

    /*
     * PUBLIC getter for LiveData holding override enabled
     * status
     */
    val isHealthEmployeeIdOverrideEnabled: LiveData<Boolean>
        get() = _isHealthEmployeeIdOverrideEnabled

    /*
     * PUBLIC getter for LiveData holding the health
     * employee id
     */
    val healthEmployeeId: LiveData<String>
        get() = _healthEmployeeId
    private val _imageModalReminderFrequency = MutableLiveData<String>()
    val imageModalReminderFrequency: LiveData<String>
        get() = _imageModalReminderFrequency
    private val _imageModalReminderTotalTimes = MutableLiveData<String>()
    val imageModalReminderTotalTimes: LiveData<String>
        get() = _imageModalReminderTotalTimes
    private val _isProdServiceNowServer = MutableLiveData<Boolean>()
    val isProdServiceNowServer: LiveData<Boolean> get() = _isProdServiceNowServer
    private val _isZalbetiaOverrideEnabled = MutableLiveData<Boolean>()
    val zalbetiaOverrideEnabled: LiveData<Boolean>
        get() = _isZalbetiaOverrideEnabled
    private val _isMsmOverrideEnabled = MutableLiveData<Boolean>()
    val isMsmOverrideEnabled: LiveData<Boolean>
        get() = _isMsmOverrideEnabled
    private val _msmEmployeeId = MutableLiveData<String>()
    val msmEmployeeId: LiveData<String>
        get() = _msmEmployeeId
    /**
     * Starts as null so observers see no id until the coroutine in init reads the stored value.
     */
    private val _featureFlagEmployeeId = MutableLiveData<String?>(null)
    val featureFlagEmployeeId: LiveData<String?> get() = _featureFlagEmployeeId
    private val _isFeatureFlagOverrideEnabled = MutableLiveData<Boolean>()
    val isFeatureFlagOverrideEnabled: LiveData<Boolean> get() = _isFeatureFlagOverrideEnabled

    private val _isMobileClockInLocationOverrideEnabled = MutableLiveData<Boolean>()
    val isMobileClockInLocationOverrideEnabled: LiveData<Boolean> get() = _isMobileClockInLocationOverrideEnabled

    init {
        _isMSM2JsonViewEnabled.value = debugToolPreferences.isMSM2JsonViewEnabled()
        _logileBaseUrl.value = debugToolPreferences.logileBaseUrl
        // Placeholder until the mediator source runs, which needs an active observer and a value
        // in _logileBaseUrl.
        _selectedLogileEnvironmentIndex.value = 0
        _updateAvailable.value = debugToolPreferences.showUpdateAvailable()
        _partnerProfileHealthEnabled.value = debugToolPreferences.isPartnerProfileEnabled()
        _profileImageReminderEnabled.value = debugToolPreferences.isLocalDevProfileImageReminderEnabled()
        _imageModalReminderTotalTimes.value = debugToolPreferences.imageModalReminderTotalTimes
        _imageModalReminderFrequency.value = debugToolPreferences.imageModalReminderFrequency
        viewModelScope.launch(Dispatchers.Main) {
            // Only the first emitted value is taken; later preference changes reach the UI through
            // setLogileEmployeeId instead.
            var localLogileEmployeeId = debugToolPreferences.logileEmployeeId.first()
            if (localLogileEmployeeId == null) {
                // Falls back to the profile's id when nothing is stored; if there is no profile
                // either, the LiveData is set to null.
                localLogileEmployeeId = userProfileRepository.getPersistenceUserProfile()?.employeeId
            }
            _logileEmployeeId.value = localLogileEmployeeId
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the other flow reads, this one is collected for the life of the ViewModel, so
            // every emission recomputes both the override flag and the displayed id.
            debugToolPreferences.getHealthEmployeeId().collect { employeeId ->
                // If we do not explicitly override, default to false
                _isHealthEmployeeIdOverrideEnabled.value =
                        !employeeId.isNullOrEmpty()

                // Set displayed employeeId to our provided employeeId OR fallback to our PersistenceUserProfile's employeeId
                _healthEmployeeId.value = employeeId
                        ?: userProfileRepository.getPersistenceUserProfile()?.employeeId
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            _isLogileEmployeeIdOverrideEnabled.value =
                    debugToolPreferences.getIsLogileEmployeeIdOverrideEnabled().first()
        }
        viewModelScope.launch(Dispatchers.Main) {
            _isZalbetiaOverrideEnabled.value =
                    debugToolPreferences.isZalbetiaOverrideEnabled().first()
        }
        viewModelScope.launch(Dispatchers.Main) {
            _isMsmOverrideEnabled.value =
                    debugToolPreferences.getMsmEmployeeOverrideEnabled().first()
        }
        viewModelScope.launch(Dispatchers.Main) {
            _msmEmployeeId.value =
                    debugToolPreferences.msmEmployeeId.first()
        }
        // Both values are read in one coroutine, so the flag is always set before the id.
        viewModelScope.launch(Dispatchers.Main) {
            _isFeatureFlagOverrideEnabled.value =
                    debugToolPreferences.getFeatureFlagOverrideEnabled().first()
            _featureFlagEmployeeId.value =
                    debugToolPreferences.getFeatureFlagEmployeeId().first()
        }
        viewModelScope.launch(Dispatchers.Main) {
            _isMobileClockInLocationOverrideEnabled.value =
                    debugToolPreferences.getMobileClockInLocationOverride().first()
        }
        _isProdServiceNowServer.value = debugToolPreferences.isProductionServiceNow()
        viewModelScope.launch(Dispatchers.Main) {
            // Every new base URL is mapped back to an environment index. For example, a URL that
            // no LogileEnv entry has gives indexOfFirst -1, which takeIf turns into null, so
            // PROD's ordinal is selected. If two entries share a url, the first of them wins.
            _selectedLogileEnvironmentIndex.addSource(_logileBaseUrl) { baseUrl ->
                val index = LogileEnv.entries.indexOfFirst { it.url == baseUrl }.takeIf { it != -1 }
                _selectedLogileEnvironmentIndex.value = index ?: LogileEnv.PROD.ordinal
            }
        }
    }

    /**
     * Turning the override off first resets the stored Logile id to the user's own profile id.
     * An empty id is used when no profile or employee id is present.
     */
    fun setLogileEmployeeIdOverrideEnabled(enabled: Boolean) {
        if (!enabled) {
            val employeeId: String = userProfileRepository.getPersistenceUserProfile()?.employeeId.orEmpty()
            setLogileEmployeeId(employeeId)
        }
        // The preference write runs asynchronously while the LiveData below changes at once, so
        // the switch reflects the new state even before storage finishes.
        viewModelScope.launch {
            debugToolPreferences.setLogileEmployeeIdOverrideEnabled(enabled)
        }
        _isLogileEmployeeIdOverrideEnabled.value = enabled
    }

    /**
     * The LiveData is set after the write is launched but without waiting for it, so a reader of
     * the preference may briefly see the old id.
     */
    fun setLogileEmployeeId(employeeId: String) {
        viewModelScope.launch {
            debugToolPreferences.setLogileEmployeeId(employeeId)
        }
        _logileEmployeeId.value = employeeId
    }

    /**
     * Same pattern as the Logile override: disabling first resets the stored feature-flag id to
     * the profile's id, or to an empty string when there is no profile or id.
     */
    fun setFeatureFlagEmployeeIdOverrideEnabled(enabled: Boolean) {
        if (!enabled) {
            val employeeId: String = userProfileRepository.getPersistenceUserProfile()?.employeeId.orEmpty()
            setFeatureFlagEmployeeId(employeeId)
        }
        viewModelScope.launch {
            debugToolPreferences.setFeatureFlagOverrideEnabled(enabled)
        }
        _isFeatureFlagOverrideEnabled.value = enabled
    }

    fun setFeatureFlagEmployeeId(employeeId: String) {
        viewModelScope.launch {
            debugToolPreferences.setFeatureFlagEmployeeId(employeeId)
        }
        _featureFlagEmployeeId.value = employeeId
    }

    /**
     * Written synchronously, unlike the flow-backed settings that need a coroutine.
     */
    fun setMSM2JsonViewEnabled(enabled: Boolean) {
        debugToolPreferences.setMSM2JsonViewEnabled(enabled)
        _isMSM2JsonViewEnabled.value = enabled
    }

    /**
     * Updating _logileBaseUrl also triggers the mediator source, so the selected environment index
     * follows the new URL.
     */
    fun setLogileBaseUrl(baseUrl: String) {
        debugToolPreferences.setLogileBaseUrl(baseUrl)
        _logileBaseUrl.value = baseUrl
    }

    /**
     * Removes only these two keys from the shared preferences; other MSM settings such as the
     * override and its employee id are left in place.
     */
    fun clearMSMLocation() {
        sharedPrefsUtil.remove("msm_default_location")
        sharedPrefsUtil.remove("msm_default_staffgroup")
    }

    fun setUpdateAvailable(enabled: Boolean) {
        _updateAvailable.value = enabled
        debugToolPreferences.setShowUpdateAvailable(enabled)
        // After the flag flips, the current user profile is requested again from the remote source
        // in a coroutine; the LiveData and the preference are already updated before it starts.
        viewModelScope.launch {
            // Refetches the current user profile from remote.
            userProfileRepository.fetchCurrentUserProfileRemote()
        }
    }

    fun setPartnerProfileHealth(enabled: Boolean) {
        _partnerProfileHealthEnabled.value = enabled
        debugToolPreferences.setPartnerProfileEnabled(enabled)
    }

    fun setPartnerProfileImageReminder(enabled: Boolean) {
        _profileImageReminderEnabled.value = enabled
        debugToolPreferences.setLocalDevProfileImageReminderEnabled(enabled)
    }

    fun setImageModalReminderFrequency(frequency: String) {
        _imageModalReminderFrequency.value = frequency
        debugToolPreferences.setImageModalReminderFrequency(frequency)
    }

    fun setImageModalReminderTotalTimes(totalTimes: String) {
        _imageModalReminderTotalTimes.value = totalTimes
        debugToolPreferences.setImageModalReminderTotalTimes(totalTimes)
    }

    /**
     * A null id means no override, and the displayed id then falls back to the persisted profile's
     * id, or to null if there is none.
     */
    fun setHealthEmployeeId(employeeId: String?) {
        viewModelScope.launch {
            debugToolPreferences.setHealthEmployeedId(employeeId)
        }
        _healthEmployeeId.value = employeeId ?: userProfileRepository.getPersistenceUserProfile()?.employeeId
    }

    /**
     * Enabling only flips the flag and keeps the current displayed id; a new id has to be supplied
     * through setHealthEmployeeId.
     */
    fun setHealthEmployeeIdOverrideEnabled(enabled: Boolean) {
        _isHealthEmployeeIdOverrideEnabled.value = enabled
        if (!enabled) {
            // Sets employeeId to null which will default displayed id to the persisted user profile's employeeId
            setHealthEmployeeId(null)
        }
    }

    /**
     * The parameter is a Boolean where true selects the production ServiceNow server.
     */
    fun setServiceNowServer(serviceNowServerType: Boolean) {
        debugToolPreferences.setProductionServiceNow(serviceNowServerType)
        _isProdServiceNowServer.value = serviceNowServerType
    }

    fun setZalbetiaOverrideOn(overrideOn: Boolean) {
        viewModelScope.launch {
            debugToolPreferences.setZalbetiaOverrideEnabled(overrideOn)
        }
        _isZalbetiaOverrideEnabled.value = overrideOn
    }

    /**
     * Disabling writes the profile's id, or an empty string, directly instead of calling
     * setMsmEmployeeId, so the id and the enabled flag are written in two separate coroutines.
     */
    fun setMsmEmployeeIdEnabled(enabled: Boolean) {
        if (!enabled) {
            val employeeId: String = userProfileRepository.getPersistenceUserProfile()?.employeeId.orEmpty()
            viewModelScope.launch {
                debugToolPreferences.setMsmEmployeeId(employeeId)
            }
            _msmEmployeeId.value = employeeId
        }

        viewModelScope.launch {
            debugToolPreferences.setMsmEmployeeIdOverrideEnabled(enabled)
        }
        _isMsmOverrideEnabled.value = enabled
    }

    fun setMsmEmployeeId(employeeId: String) {
        viewModelScope.launch {
            debugToolPreferences.setMsmEmployeeId(employeeId)
        }
        _msmEmployeeId.value = employeeId
    }

    /**
     * The index must lie within LogileEnv.entries, or the lookup throws. Setting _logileBaseUrl
     * drives the mediator, which finds the index again from the URL. For example, clicking entry 2
     * stores its url, and the mediator selects index 2 unless an earlier entry has the same url.
     */
    fun onLogileEnvironmentClicked(index: Int) {
        val baseUrl = LogileEnv.entries[index].url
        _logileBaseUrl.value = baseUrl
        debugToolPreferences.setLogileBaseUrl(baseUrl)
    }

    /**
     * The stored override is written in a coroutine while the LiveData changes at once, matching
     * the other flow-backed setters.
     */
    fun setMobileClockInLocationOverrideEnabled(enabled: Boolean) {
        viewModelScope.launch {
            debugToolPreferences.setMobileClockInLocationOverride(enabled)
        }
        _isMobileClockInLocationOverrideEnabled.value = enabled
    }
}
