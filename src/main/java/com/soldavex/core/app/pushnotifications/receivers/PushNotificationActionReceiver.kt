/*
 * Handles actions on push notifications. It cancels the shown notification by its numeric id, then
 * on a background coroutine either records a dismissal through the repository or relaunches the
 * injected activity with the user's choice. Both injected fields are lateinit, so injection has to
 * finish before any handler runs.
 */
package com.soldavex.core.app.pushnotifications.receivers

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.soldavex.core.app.pushnotifications.models.UserNotificationEntry
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PushNotificationActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var pushHandlingActivity: Activity

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    override fun onReceive(context: Context, intent: Intent) {
        // This has to run first, because both handlers read the lateinit fields it fills.
        AndroidInjection.inject(this, context)

        val notificationNumber: String? = intent.getStringExtra("notificationNumber")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        Timber.v("Received push notification action for notification number: $notificationNumber")
        // If the extra is missing, nothing is cancelled. A non-numeric value such as "abc" throws
        // NumberFormatException, which is logged, and routing below still runs.
        if (notificationNumber != null) {
            try {
                // cancel the notification if the action is fired
                notificationManager.cancel(notificationNumber.toInt())
                Timber.d("Canceled notification number: $notificationNumber")
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
        }
        // This keeps the broadcast alive until the block ends; finish is always called in a
        // finally.
        goAsync {
            try {
                // With no intent action, the notification is launched. With "dismissBySwipe", a
                // swipe is recorded. With any other action, the "action" extra decides: "Dismiss"
                // records a button dismissal, and anything else launches. Exceptions from either
                // path, such as a missing compositeKey, end in the catch below.
                when (intent.action) {
                    null ->
                        handlePushActionForLaunch(context, intent)
                    "dismissBySwipe" ->
                        handleDismissAction(context, intent, true)
                    else ->
                        if (intent.getStringExtra("action") == "Dismiss") {
                            handleDismissAction(context, intent, false)
                        } else {
                            handlePushActionForLaunch(context, intent)
                        }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    internal suspend fun handleDismissAction(
        context: Context,
        intent: Intent,
        dismissBySwipe: Boolean
    ) {
        // create UserNotificationEntry to write to DB
        // substitute empty values for actions that were not used.
        val compositeKey = intent.getStringExtra("compositeKey")!!
        // A swipe stores action "" and dismiss "true". The Dismiss button stores action "Dismiss"
        // and dismiss "".
        val action = if (dismissBySwipe) "" else intent.getStringExtra("action")
        val dismiss = if (dismissBySwipe) "true" else ""
        val userNotification = UserNotificationEntry(compositeKey, action, "", dismiss, "")

        // write to DB
        withContext(Dispatchers.IO) {
            // Only Error is caught here; an Exception thrown by the repository reaches the catch
            // in onReceive.
            try {
                pushNotificationRepository.updateDismissUserAction(
                    context,
                    userNotification
                )
                Timber.v("Dismiss action handled, compositeKey = $compositeKey, dismissBySwipe = $dismissBySwipe")
            } catch (e: Error) {
                Timber.e(e, "Dismiss action error, compositeKey = $compositeKey, dismissBySwipe = $dismissBySwipe")
            }
        }
    }

    internal fun handlePushActionForLaunch(context: Context, intent: Intent) {
        // get values from intent
        val compositeKey = intent.getStringExtra("compositeKey")
        val action = intent.getStringExtra("action")

        // create UserNotificationEntry object.
        // mark values that were unavailable as empty strings; launching from the notification opens it
        if (compositeKey != null) {
            // The last field "true" marks the notification as opened. Action is passed through as
            // it is, even when null.
            val userNotification = UserNotificationEntry(compositeKey, action, "", "", "true")

            // Only the injected activity's class is used. NEW_TASK is needed because the start
            // comes from a receiver context, not an activity.
            val launch = Intent(context, pushHandlingActivity.javaClass).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                this.putExtra("processId", "actionPressed")
                this.putExtra("userNotification", userNotification)
            }

            Timber.v("App started after push notification action clicked")

            context.startActivity(launch)
        }
    }

    companion object {
        private const val TAG = "PushNotificationActionReceiver"
    }
}
