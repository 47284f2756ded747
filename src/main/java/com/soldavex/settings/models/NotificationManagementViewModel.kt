/*
 * Builds a map from each notification source in the user's push history to whether it is enabled.
 * It also rewrites the user's comma-separated blocked-source field through the profile repository.
 * Both paths read the persisted profile first and stop when it is absent. Their coroutines share
 * one handler that reports failures remotely and, for unknown-host errors, emits a one-shot
 * network failure event.
 */
package com.soldavex.settings.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationManagementViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val pushNotificationRepository: PushNotificationRepository
) : ViewModel() {

    private val _notificationHistory = MutableLiveData<Map<String, Boolean>>()
    /**
     * Filled inside each history load from the profile's comma-separated field; setBlocked does
     * not update it.
     */
    private lateinit var blockedSourcesList: List<String>
    val notificationHistory: LiveData<Map<String, Boolean>> get() = _notificationHistory

    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    val networkFailure: LiveData<NetworkResult.Failure> get() = _networkFailure

    /**
     * Runs the reporting in a new coroutine so the failed one's context is not reused.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Default) {
            DefaultExceptionHandlerRemote.Builder(exception, true) { }.build().handleException()
            if (exception is UnknownHostException) {
                _networkFailure.postValue(NetworkResult.Failure(exception))
            }
        }
    }

    init {
        // Loads history once at construction, only when a profile is already persisted.
        if(userProfileRepository.getPersistenceUserProfile() != null) {
            fetchNotificationHistory()
        }
    }

    fun fetchNotificationHistory() {
        val userProfile = userProfileRepository.getPersistenceUserProfile() ?: return
        viewModelScope.launch(exceptionHandler) {
            val notificationHistory = pushNotificationRepository.fetchNotificationHistory(userProfile.id)
            // A null field yields an empty list, so every source reads as enabled.
            blockedSourcesList = userProfile.blockedNotificationSources?.split(",") ?: listOf()
            // Each source maps to whether its notifications are enabled (not blocked)
            val notificationBlockedMap = mutableMapOf<String, Boolean>()
            notificationHistory.forEach {
                // Only the first record per source adds an entry, so repeated sources give one key
                // each.
                if (!notificationBlockedMap.containsKey(it.notificationRecord.source)) {
                    notificationBlockedMap[it.notificationRecord.source] = !blockedSourcesList.contains(it.notificationRecord.source)
                }
            }
            _notificationHistory.postValue(notificationBlockedMap)
        }
    }

    fun setBlocked(source: String, enabled: Boolean) {
        val userProfile = userProfileRepository.getPersistenceUserProfile() ?: return
        val blockedSources = userProfile.blockedNotificationSources
        // With stored "a,b", disabling "c" gives "a,b,c", and enabling "a" gives "b".
        val updatedSources = if (!enabled) {
            if (!blockedSources.isNullOrEmpty()) {
                "$blockedSources,$source"
            } else {
                source
            }
        } else {
            if (!blockedSources.isNullOrEmpty()) {
                // Drops every occurrence of the source, not just the first.
                blockedSources.split(",").filter { it != source }.joinToString(",")
            } else {
                ""
            }
        }
        // Sends only this field, keyed by its remote field name.
        val fieldsToUpdate = mapOf(USER_BLOCKED_NOTIFICATION_SOURCE_FIELD to updatedSources)
        viewModelScope.launch(exceptionHandler) {
            userProfileRepository.updateUserFields(fieldsToUpdate)
        }
    }

    companion object {
        private const val USER_BLOCKED_NOTIFICATION_SOURCE_FIELD = "Blocked_Notification_Sources__c"
        private const val TAG = "NotificationManagementViewModel"
    }
}
