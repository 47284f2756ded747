/*
 * Marks a user notification as opened with the chosen action and saves it through the push
 * notification repository, reporting success or failure to a callback. It also records or removes
 * failed-notification entries built from the notification's record. The update runs in
 * viewModelScope, so it is cancelled when the view model is cleared. Exceptions that escape that
 * coroutine go to a handler that passes them to DefaultExceptionHandlerRemote on the injected
 * dispatcher.
 */
package com.soldavex.notificationhistory.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.app.pushnotifications.models.FailedNotification
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

@HiltViewModel
internal class ActionSheetDialogViewModel @Inject constructor(
    private val pushNotificationRepository: PushNotificationRepository,
    private val defaultDispatcher: CoroutineDispatcher,
): ViewModel() {
    /**
     * Each uncaught exception is reported in a new viewModelScope coroutine on defaultDispatcher.
     */
    private val defaultExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch(defaultDispatcher) {
                DefaultExceptionHandlerRemote.Builder(
                    exception,
                    true
                ) {}.build().handleException()
            }
        }
    }

    fun updateUserNotification(
        notification: UserNotification,
        action: String,
        onComplete: (Boolean) -> Unit,
    ) {
        // The copy records which action was chosen and sets opened; the passed-in notification is
        // not modified.
        val updatedNotification = notification.copy(actionExecuted = action, opened = true)
        val entry = UserNotification.toUserNotificationEntry(updatedNotification)

        viewModelScope.launch(defaultExceptionHandler) {
            // Limits the repository update to 3,000 ms; when the limit is hit, the update ends by
            // cancellation rather than by an ordinary exception.
            withTimeout(NOTIFICATION_ACTION_TIMEOUT_MS) {
                try {
                    pushNotificationRepository.updateUserNotification(entry)
                    // return 'true' if update successful
                    onComplete.invoke(true)
                } catch (error: Exception) {
                    // Cancellation, including a timeout, must propagate so the coroutine stops,
                    // instead of being reported as a failed update through onComplete.
                    if (error is CancellationException) throw error
                    // return 'false' if we cannot update the notification right now
                    Timber.e(error)
                    onComplete.invoke(false)
                }
            }
        }
    }

    fun insertFailedNotification(notification: UserNotification) {
        // This is called directly rather than in a coroutine, so any exception from the repository
        // reaches the caller.
        val failedNotification = FailedNotification(notification.notificationRecord)
        pushNotificationRepository.insertFailedNotification(failedNotification)
    }

    fun deleteFailedNotification(notification: UserNotification) {
        val notificationRecord = notification.notificationRecord
        // Only the record's name is passed to identify what is deleted.
        pushNotificationRepository.deleteNotification(name = notificationRecord.name)
    }

    companion object {
        private const val TAG = "ActionSheetDialogViewModel"
        /**
         * Upper bound in milliseconds for the repository update in updateUserNotification.
         */
        const val NOTIFICATION_ACTION_TIMEOUT_MS = 3_000L
    }
}
