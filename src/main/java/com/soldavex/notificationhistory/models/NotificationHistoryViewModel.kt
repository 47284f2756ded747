/*
 * Loads a user's notification history and failed notifications from the push repository into
 * LiveData for the screen, and writes "opened" flags back to the repository. Each repository call
 * runs in viewModelScope and is registered with the shared loading util, so isLoading covers every
 * request in flight. Any exception in these coroutines goes to one handler, which reports it and
 * emits a Failure on networkFailure. markAllAsRead only works on the list that
 * fetchNotificationHistory has already loaded.
 */
package com.soldavex.notificationhistory.models

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.app.pushnotifications.models.FailedNotification
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult.Failure
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * ViewModel for displaying the notification history which can allow a customer to "open" the
 * notification and get redirected to the destination.
 */
class NotificationHistoryViewModel @Inject constructor(
    private val webContentUtil: WebContentUtil,
    private val pushNotificationRepository: PushNotificationRepository,
    private val userProfileRepository: UserProfileRepository,
    private val loadingUtil: ViewModelLoadingUtil
) : ViewModel() {

    companion object {
        private const val TAG = "NotificationHistoryViewModel"
    }

    /**
     * Runs the remote exception handling and then posts the Failure on Dispatchers.Default, which
     * is why postValue is used rather than setting value.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Default) {
                DefaultExceptionHandlerRemote
                    .Builder(exception, true) {}
                    .build()
                    .handleException()
                _networkFailure.postValue(Failure(exception))
            }
        }

    val isLoading: LiveData<Boolean> get() = loadingUtil.isLoading

    private val _networkFailure: SingleLiveEvent<Failure> = SingleLiveEvent()
    val networkFailure: LiveData<Failure> get() = _networkFailure

    private val _notificationHistory: MutableLiveData<List<UserNotification>> = MutableLiveData()
    val notificationHistory: LiveData<List<UserNotification>> get() = _notificationHistory

    private val _failedNotifications: MutableLiveData<List<FailedNotification>> = MutableLiveData()
    val failedNotifications: LiveData<List<FailedNotification>> get() = _failedNotifications

    fun fetchNotificationHistory() {
        // With no persisted profile or no id, nothing is launched: no loading state, no failure
        // and no history update.
        userProfileRepository.getPersistenceUserProfile()?.id?.let {
            viewModelScope.launch(exceptionHandler) {
                val notificationHistory = pushNotificationRepository.fetchNotificationHistory(it)
                // viewModelScope runs on the main dispatcher, so value can be set directly here.
                _notificationHistory.value = notificationHistory
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }

    /**
     * onComplete runs at once with an empty Intent when there is no link, or later from the
     * coroutine. If the redirect call throws, onComplete is never called and networkFailure fires
     * instead.
     */
    fun getNotificationIntent(notification: UserNotification, onComplete: (Intent) -> Unit) {
        Timber.v("Creating notification intent")
        val deepLinkIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val deepLink = notification.notificationRecord.navigateTo

        // Null and "" both lead to a plain Intent with no action or flags, not the prepared
        // deepLinkIntent.
        if(deepLink.isNullOrEmpty()) {
            Timber.v("Could not create deep link, URI invalid")
            onComplete(Intent())
            return
        }

        val deepLinkUri = Uri.parse(deepLink)
        viewModelScope.launch(exceptionHandler) {
            onComplete(webContentUtil.redirectIntentAndFrontDoorIfRequiredSuspend(deepLinkIntent, deepLinkUri))
        }
    }

    /**
     * Uses the last loaded history, so it does nothing if nothing has been fetched yet. Only
     * entries that are neither dismissed nor opened are updated.
     */
    fun markAllAsRead(context: Context) {
        _notificationHistory.value?.filter {
            !it.dismissed && !it.opened
        }?.let {
            viewModelScope.launch(exceptionHandler) {
                // Updates run one after another. A failure stops the loop, so earlier entries stay
                // updated and no broadcast is sent.
                it.forEach { userNotification ->
                    val updatedRecord = userNotification.copy(opened = true)
                    val entry = UserNotification.toUserNotificationEntry(updatedRecord)
                    pushNotificationRepository.updateUserNotification(entry)
                }
                val intent = Intent("com.soldavex.partnernet.app.PushNotificationReceiver.NOTIFICATION_UPDATED")
                // The broadcast is sent only after every update succeeds. _notificationHistory
                // itself is not changed here, so it keeps the old flags until it is fetched again.
                context.sendBroadcast(intent)
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }

    /**
     * Only persists the opened flag; the loaded notificationHistory list is not changed.
     */
    fun setNotificationOpened(notification: UserNotification) {
        val updatedNotification = notification.copy(opened = true)

        val updatedNotificationEntry =
            UserNotification.toUserNotificationEntry(updatedNotification)
        viewModelScope.launch(exceptionHandler) {
            pushNotificationRepository.updateUserNotification(updatedNotificationEntry)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Unlike the history, this does not depend on a stored profile id.
     */
    fun fetchFailedNotifications() {
        viewModelScope.launch(exceptionHandler){
            _failedNotifications.value = pushNotificationRepository.getFailedNotifications()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }
}
