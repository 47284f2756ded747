/*
 * Lists user notifications as RecyclerView rows, each showing an image loaded with Coil, an unread
 * dot, the title and text rendered as HTML, a relative age, a source label and a take-action
 * button. onBindViewHolder wires the action button to TakeActionCallback and shows the retry text
 * when the row's record name matches a failed record. It then hands off to ViewHolder.bind for
 * everything else. The failed list is adapter-wide state that DiffUtil never sees, so replacing it
 * rebinds every row. Rows are diffed by NotificationDiffCallback.
 */
package com.soldavex.notificationhistory.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.soldavex.core.app.pushnotifications.models.FailedNotification
import com.soldavex.core.app.pushnotifications.models.NotificationRecord
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.core.utils.DateUtils2
import com.soldavex.notificationhistory.databinding.ItemNotificationBinding
import java.time.format.DateTimeParseException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class NotificationAdapter(
    private val notificationCallback: OnItemSelectedCallback? = null,
    private val actionCallback: TakeActionCallback? = null,
) :
    ListAdapter<UserNotification, NotificationAdapter.ViewHolder>(NotificationDiffCallback()) {

    companion object {
        private const val TAG: String = "NotificationAdapter"
    }

    interface OnItemSelectedCallback {
        fun onItemSelected(notification: UserNotification)
    }

    class ViewHolder(
        val binding: ItemNotificationBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * 3600 * 1000 = 3,600,000 ms; once a notification is older than this, its action
             * button is hidden.
             */
            private const val ACTION_TIME_LIMIT_MS: Long = 3600 * 1000 // 1 Hour
        }

        /**
         * The age in whole seconds is reduced to its largest unit by integer division: 90000 gives
         * "1 days ago", 7200 gives "2 hours ago", 59 gives "59 seconds ago". A future date gives a
         * negative difference that falls into the seconds branch. A string the pattern rejects
         * gives an empty text.
         */
        private fun getRelativeTimeWhenNotificationWasSent(date: String): String {
            return try {
                val today = ZonedDateTime.now(DateUtils2.CENTRAL_TIME_ZONE)
                val notificationDate: ZonedDateTime = ZonedDateTime
                    .parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .withZoneSameInstant(DateUtils2.CENTRAL_TIME_ZONE)

                val difference: Long = ChronoUnit.SECONDS.between(notificationDate, today)

                return if (difference >= (60 * 60 * 24)) {
                    "${(difference / (60 * 60 * 24))} days ago"
                } else if (difference >= (60 * 60)) {
                    "${(difference / (60 * 60))} hours ago"
                } else if (difference >= 60) {
                    "${(difference / (60))} minutes ago"
                } else {
                    "$difference seconds ago"
                }
            } catch (e: DateTimeParseException) {
                ""
            }
        }

        private fun relativeTimeSpan(view: TextView, userNotification: UserNotification) {
            view.text = getRelativeTimeWhenNotificationWasSent(
                userNotification.createdDate
            )
        }

        /**
         * The comparison is strict, so a start exactly lengthMS ago still counts as not elapsed.
         */
        private fun hasTimeElapsed(timeStartedMS: Long, lengthMS: Long): Boolean {
            return (System.currentTimeMillis() - timeStartedMS) > lengthMS
        }

        // Actions are offered only within the time limit, when there are any and none was taken yet
        private fun actionsVisible(view: MaterialButton, userNotification: UserNotification) {
            val hasNoAction: Boolean = userNotification.notificationRecord.actionList.isNullOrBlank()
            val actionTaken: Boolean = userNotification.actionExecuted.isNullOrBlank().not()
            // The offset in the string is kept, as in the relative-time text.
            // A date that does not parse counts as long past, so the button is hidden.
            val userNotificationChronoMillis: Long = try {
                ZonedDateTime.parse(
                    userNotification.createdDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                ).toInstant().toEpochMilli()
            } catch (e: DateTimeParseException) {
                0L
            }
            // The button shows only when all three checks are false. For example, a 10-minute-old
            // notification with a non-blank action list and a blank actionExecuted is visible. The
            // 0L fallback always counts as elapsed, since the current time is far past one hour
            // after the epoch.
            view.isVisible = (hasTimeElapsed(userNotificationChronoMillis, ACTION_TIME_LIMIT_MS) || hasNoAction || actionTaken).not()
        }

        private fun notificationTextEntry(view: TextView, userNotification: UserNotification) {
            // Quotes are added only for these two exact creator names, and the match is
            // case-sensitive.
            val showQuotes: Boolean = with(userNotification.notificationRecord.createdBy.createdByName) {
                this == "Chatter" || this == "PartnerNet Comment Replies"
            }

            val textBeforeQuotes = "<b>${userNotification.notificationRecord.title}: </b> "
            val notificationText: String = userNotification.notificationRecord.notificationText
            val formattedText =
                textBeforeQuotes.plus(if (showQuotes) "\"$notificationText\"" else notificationText)
            // Title and text are inserted into the HTML unescaped, so any markup they contain is
            // rendered along with the bold title.
            view.text = Html.fromHtml(formattedText)

        }

        /**
         * INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
         * between read and unread rows.
         */
        private fun unreadNotificationIndicator(view: ImageView, userNotification: UserNotification) {
            if (userNotification.opened || userNotification.dismissed) view.visibility =
                View.INVISIBLE
            else view.visibility = View.VISIBLE
        }

        private fun notificationImage(view: ImageView, userNotification: UserNotification) {
            val imageUrl = userNotification.notificationRecord.imageUrl
            val imageLoader = Coil.imageLoader(view.context)
            // Coil shows the fallback drawable when imageUrl is null and the error drawable when
            // loading fails. enqueue loads asynchronously, so the image can appear after bind
            // returns.
            val request = ImageRequest.Builder(view.context)
                .data(imageUrl)
                .target(view)
                .apply {
                    fallback(com.soldavex.core.R.drawable.ic_heb_notification)
                    error(com.soldavex.notificationhistory.R.drawable.ic_heb_notification_error)
                }
                .build()

            imageLoader.enqueue(request)
        }

        fun bind(notification: UserNotification, listener: View.OnClickListener) {
            notificationImage(binding.notificationImageIcon, notification)
            unreadNotificationIndicator(binding.unreadNotificationIndicator, notification)
            notificationTextEntry(binding.textviewNotificationText, notification)
            actionsVisible(binding.notificationActionsButton, notification)
            relativeTimeSpan(binding.textviewNotificationDatetime, notification)

            // The root listener is replaced on every bind, so a recycled row reports its current
            // notification.
            binding.root.setOnClickListener(listener)
            binding.textviewNotificationSource.text = notification.notificationRecord.source
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let {
            with(holder) {
                val notification = getItem(position)
                // The listener captures this position's notification; with a null actionCallback a
                // tap does nothing.
                binding.notificationActionsButton.setOnClickListener {
                    actionCallback?.onTakeActionPressed(notification)
                }

                // Retry visibility is set here, not in bind, because it depends on the adapter's
                // failed list rather than on the notification alone.
                binding.textviewRetryAction.isVisible = errorOccurred(notification)

                bind(notification, notificationClickListener(notification))
            }
        }
    }

    /**
     * A null notification or a null callback makes the row click a no-op.
     */
    private fun notificationClickListener(userNotification: UserNotification?) = View.OnClickListener {
        userNotification?.let { notificationCallback?.onItemSelected(it) }
    }

    /**
     * Stays empty until setNotificationErrorList is called, so no row shows the retry text before
     * then.
     */
    private var errorActionList: List<FailedNotification> = listOf()
    fun setNotificationErrorList(errorList: List<FailedNotification>) {
        this.errorActionList = errorList
        // DiffUtil compares only notifications, so a change to this list needs a full rebind to
        // update the retry texts.
        notifyDataSetChanged()
    }

    private fun errorOccurred(userNotification: UserNotification?): Boolean {
        userNotification ?: return false
        val userNotificationRecord: NotificationRecord = userNotification.notificationRecord
        // Rows match by record name only; one matching failed record is enough, and the list is
        // scanned linearly on each bind.
        return errorActionList.find { it.failedRecord.name == userNotificationRecord.name } != null
    }
}
