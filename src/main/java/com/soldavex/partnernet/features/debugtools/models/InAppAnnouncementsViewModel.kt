/*
 * Holds the debug override for in-app announcements as two state flows, an on/off flag and an
 * employee id, loaded once from DebugToolPreferences when the view model is created. Each setter
 * updates its flow at once and saves the value on defaultDispatcher in the background, so a UI
 * collecting the flows sees the change before the write finishes.
 */
package com.soldavex.partnernet.features.debugtools.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InAppAnnouncementsViewModel @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences,
    val defaultDispatcher: CoroutineDispatcher,
    private val userProfileRepository: UserProfileRepository,
) : ViewModel() {

    private val _isEmployeeOverrideEnabled = MutableStateFlow(false)
    val isEmployeeOverrideEnabled: StateFlow<Boolean>
        get() = _isEmployeeOverrideEnabled

    private val _employeeOverrideId = MutableStateFlow("")
    val employeeOverrideId: StateFlow<String>
        get() = _employeeOverrideId

    /**
     * The stored id takes precedence over the profile's id, and if neither exists the id stays an
     * empty string; a missing stored flag reads as false.
     */
    init {
        viewModelScope.launch(defaultDispatcher) {
            _isEmployeeOverrideEnabled.value = debugToolPreferences.getInAppAnnouncementOverride().first() ?: false

            val employeeId = debugToolPreferences.getInAppAnnouncementEmployeeId().first()
            val profileEmployeeId = userProfileRepository.persistenceUserProfile?.employeeId
            _employeeOverrideId.value = employeeId ?: profileEmployeeId.orEmpty()
        }
    }

    fun setEmployeeOverrideEnable(enabled: Boolean) {
        if (!enabled) {
            // Turning the override off resets the id to the profile's own id, or an empty string
            // if no profile or employee id is present.
            setEmployeeOverrideId(userProfileRepository.persistenceUserProfile?.employeeId.orEmpty())
        }
        viewModelScope.launch(defaultDispatcher) {
            debugToolPreferences.setInAppAnnouncementOverride(enabled)
        }
        _isEmployeeOverrideEnabled.value = enabled
    }

    /**
     * Saves the id and publishes it; setEmployeeOverrideEnable also calls this when the override
     * is switched off.
     */
    fun setEmployeeOverrideId(employeeId: String) {
        viewModelScope.launch(defaultDispatcher) {
            debugToolPreferences.setInAppAnnouncementEmployeeId(employeeId)
        }
        _employeeOverrideId.value = employeeId
    }
}
