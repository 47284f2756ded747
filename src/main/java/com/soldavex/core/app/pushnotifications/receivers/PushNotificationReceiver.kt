/*
 * Turns an incoming push payload into a system notification, then refreshes the stored
 * notification history. onReceive flattens the broadcast extras into a string map and passes it to
 * onPushMessageReceived. That method builds the notification, gives each tap target its own
 * PendingIntent to PushNotificationActionReceiver, posts it, and starts a background fetch.
 * Building and posting use the injected context field, not the one onReceive is given, so that
 * field must be set before a message arrives.
 */
package com.soldavex.core.app.pushnotifications.receivers

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.push.PushNotificationInterface
import com.soldavex.core.R
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.utils.StringUtils
import com.soldavex.core.utils.WebContentUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows each Salesforce push message as a notification on the "primary" channel. Tapping it, one
 * of its actions (the comma separated "actions" of the message) or swiping it away goes to
 * [PushNotificationActionReceiver] with the message's compositeKey, which records the response
 * and, for a tap or a launching action, opens [pushHandlingActivity].
 */
class PushNotificationReceiver @Inject constructor(
    private val pushHandlingActivity: Activity,
    private val defaultDispatcher: CoroutineDispatcher
) : BroadcastReceiver(), PushNotificationInterface {

    @Inject
    lateinit var webContentUtil: WebContentUtil

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var context: Context

    override fun onReceive(context: Context, intent: Intent) {
        // Bundle.getString returns null for a value that is not a String, and orEmpty turns that
        // into an empty string. When there are no extras at all, nothing is shown.
        val data = intent.extras?.let { extras -> extras.keySet().associateWith { extras.getString(it).orEmpty() } }
        data?.let { onPushMessageReceived(it) }
    }

    override fun onPushMessageReceived(data: Map<String, String>) {
        // The same compositeKey always hashes to the same id, so a repeated message replaces the
        // earlier notification instead of adding another. Without a key, the whole map's text is
        // hashed.
        val notificationNumber = (data[KEY_COMPOSITE_KEY] ?: data.toString()).hashCode()
        Timber.v("Push received for ${pushHandlingActivity.javaClass.simpleName}: $notificationNumber")
        // Each target gets its own request code: for id 1000, the tap uses 1000 and swipe-away
        // uses 1001, and actions "Approve,Reject" use 1002 and 1003. The action is set on the
        // intent and also sent as an extra; the tap target's action is null. Newer Android
        // releases require FLAG_IMMUTABLE or FLAG_MUTABLE on every PendingIntent.
        fun actionIntent(action: String?, requestCode: Int) = PendingIntent.getBroadcast(
            context, requestCode,
            Intent(context, PushNotificationActionReceiver::class.java).apply {
                this.action = action
                putExtra("notificationNumber", notificationNumber.toString())
                putExtra("compositeKey", data[KEY_COMPOSITE_KEY])
                putExtra("action", action)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.all_heblogo)
            .setContentTitle(data[KEY_TITLE])
            .setContentText(data[KEY_BODY])
            .setStyle(NotificationCompat.BigTextStyle().bigText(data[KEY_BODY]))
            .setAutoCancel(true)
            .setContentIntent(actionIntent(null, notificationNumber))
            .setDeleteIntent(actionIntent("dismissBySwipe", notificationNumber + 1))
        // Blank entries are dropped before numbering, so the remaining actions get consecutive
        // request codes and the buttons keep the list's order.
        StringUtils.getListFromCsv(data[KEY_ACTIONS]).filter { it.isNotBlank() }.forEachIndexed { index, action ->
            builder.addAction(0, action, actionIntent(action, notificationNumber + 2 + index))
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationNumber, builder.build())
        // A new message means the stored history is stale; refresh it off the main thread.
        CoroutineScope(defaultDispatcher).launch {
            // Failures are caught and logged here, so they don't escape a coroutine that has no
            // other handler.
            try {
                pushNotificationRepository.fetchNotificationHistory(
                    SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
                )
            } catch (e: Exception) {
                Timber.e(e, "Refreshing notification history after a push failed")
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "primary"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_ACTIONS = "actions"
        const val KEY_COMPOSITE_KEY = "compositeKey"
    }
}
