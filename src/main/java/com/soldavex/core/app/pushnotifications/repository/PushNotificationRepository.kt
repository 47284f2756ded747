/*
 * Keeps a local cache of user notifications in step with a remote record store and sends status
 * changes back to it. Reading history first replaces the cached list with a fresh remote fetch,
 * then returns whatever the DAO holds, so the unread count comes from that refreshed cache. Status
 * updates flatten an entry into a field map and upsert it remotely by composite key, logging
 * failures instead of rethrowing them. Failed notifications are stored, listed and deleted through
 * the DAO, apart from the history cache.
 */
package com.soldavex.core.app.pushnotifications.repository

import android.content.Context
import com.soldavex.core.app.pushnotifications.models.FailedNotification
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.core.app.pushnotifications.models.UserNotificationEntry
import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.utils.JSONUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * [PushNotificationRepository] is where we get data from local and remote.
 */

@Singleton
class PushNotificationRepository @Inject constructor(
    private val notificationsDao: NotificationsDao,
    private val pushNotificationSalesforceService: PushNotificationSalesforceService
) :BaseDatabaseRepository() {

    suspend fun fetchUnreadNotificationCount(userId: String): Int {
        return withContext(Dispatchers.IO) {
            // A notification counts as unread unless opened or dismissed is true, and null counts
            // as false; for three records with opened=true, both null, and dismissed=true, the
            // result is 1.
            fetchNotificationHistory(userId)
                .filterNot { it.opened ?: false || it.dismissed ?: false }
                .count()
        }
    }

    suspend fun fetchNotificationHistory(userId: String): List<UserNotification> {
        return withContext(Dispatchers.IO) {
            // The remote fetch finishes its cache write before the local read, so the returned
            // list reflects it; if the fetch throws, the local read is skipped and the exception
            // reaches the caller.
            fetchNotificationHistoryRemote(userId)
            fetchNotificationHistoryLocal()
        }
    }

    private fun fetchNotificationHistoryLocal(): List<UserNotification> {
        return notificationsDao.getNotifications()
    }

    private suspend fun fetchNotificationHistoryRemote(userId: String) {
        val response = pushNotificationSalesforceService.getNotificationHistory(userId)
        try {
            // If "records" is absent or parsing yields null, nothing is written and the previous
            // cache stays as it was.
            JSONUtil.parseStringFromAttribute(response, "records")
                ?.let {
                     JSONUtil.getListTypeAdapter(UserNotification::class.java)
                        .fromJson(it)
                        ?.takeIf{notifications -> notifications.all { notification -> notification is UserNotification}}
                }?.let {
                    // Clearing before the upsert replaces the whole cache, so rows no longer
                    // returned remotely are dropped.
                    notificationsDao.clearNotifications()
                    notificationsDao.upsertAll(it)
                }
        } catch (exception: Exception) {
            Timber.e(exception)
            // The exception is logged and then rethrown, so fetchNotificationHistory and
            // fetchUnreadNotificationCount fail with it.
            throw exception
        }
    }

    suspend fun updateUserNotification(userNotificationEntry: UserNotificationEntry) {
        withContext(Dispatchers.IO) {
            val fields = mapUserNotification(userNotificationEntry)
            Timber.i("Updating user notification with data: $fields")
            val TAG = "updateUserNotification"
            try {
                // Uses the overload without a Context, which sends through the service's current
                // rest client.
                pushNotificationSalesforceService.updateUserNotification(
                    userNotificationEntry.compositeKey,
                    fields
                ).run {
                    // A non-success response is only logged, and thrown exceptions are caught
                    // below, so this method returns normally either way.
                    if (isSuccess) {
                        consumeQuietly()
                        Timber.v("${TAG} onSuccess")
                    } else {
                        Timber.e(Throwable(toString()), "${TAG} failed")
                    }
                }
            }catch (exception :Exception){
                Timber.e(exception , "${TAG} exception")
            }
        }
    }

    suspend fun updateDismissUserAction(context: Context, userNotificationEntry: UserNotificationEntry) {
        withContext(Dispatchers.IO) {
            var fields: HashMap<String, String> = mapUserNotification(userNotificationEntry)
            Timber.i("Updating user notification as dismissed with data: $fields")
            val TAG = "updateDismissUserAction"
            try {
                // The Context overload rebuilds the service's rest client before sending, and
                // refuses to send while the SDK is logging out.
                pushNotificationSalesforceService.updateUserNotification(
                        context,
                        userNotificationEntry.compositeKey,
                        fields
                ).run {
                    if (isSuccess) {
                        consumeQuietly()
                        Timber.v("${TAG} onSuccess")
                    } else {
                        Timber.e(Throwable(toString()), "${TAG} failed")
                    }
                }
            }catch (exception :Exception){
                Timber.e(exception , "${TAG} exception")
            }
        }
    }

    private fun mapUserNotification(userNotificationEntry: UserNotificationEntry): HashMap<String, String> {
        Timber.v("Mapping fields for UserNotificationEntry: $userNotificationEntry")
        val fields = HashMap<String, String>()
        with(userNotificationEntry) {
            // Null status values become empty strings, so all five keys are always sent; for
            // opened=null, "Opened__c" maps to "".
            fields["Action_Executed__c"] = actionExecuted ?: ""
            fields["Cancelled__c"] = cancelled ?: ""
            fields["Dismissed__c"] = dismissed ?: ""
            fields["Opened__c"] = opened ?: ""
            fields["Response_Source__c"] = responseSource
        }
        return fields
    }

    /**
     * Failed notifications live apart from the history cache, and clearing that cache does not
     * touch them.
     */
    fun insertFailedNotification(notification:FailedNotification) {
        notificationsDao.upsertfailedNotification(notification)
    }

    fun getFailedNotifications(): List<FailedNotification> {
        return notificationsDao.getFailedNotifications()
    }

    fun deleteNotification(name: String){
        notificationsDao.deleteFailedNotification(name)
    }

    companion object {
        private const val TAG = "PushNotificationRepository"
    }
}
