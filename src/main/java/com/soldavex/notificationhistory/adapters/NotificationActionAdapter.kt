/*
 * Shows one button per action string of a single notification in a RecyclerView list, and reports
 * taps to an optional callback. The action strings arrive through ListAdapter.submitList and are
 * diffed by NotificationActionDiffCallback. Each bind sets the button text and a new click
 * listener that captures that row's action, so a recycled holder never reports an earlier action.
 */
package com.soldavex.notificationhistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.notificationhistory.databinding.ItemNotificationActionBinding

class NotificationActionAdapter(
    private val userNotification: UserNotification,
    private val callback: OnItemSelectedCallback? = null
) :
    ListAdapter<String, NotificationActionAdapter.ViewHolder>(NotificationActionDiffCallback()) {

    companion object {
        private const val TAG: String = "NotificationActionAdapter"
    }

    /**
     * This adapter always passes the notification it was built with.
     */
    interface OnItemSelectedCallback {
        fun onItemSelected(notification: UserNotification, action: String)
    }

    class ViewHolder(
        private val binding: ItemNotificationActionBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(action: String, listener: View.OnClickListener) {
            binding.buttonNotificationactionAction.text = action
            binding.buttonNotificationactionAction.setOnClickListener(listener)
        }
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNotificationActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let {
            with(holder) {
                val action = getItem(position)
                bind(action, getClickListener(userNotification, action))
            }
        }
    }

    /**
     * With a null callback the listener is still set, but a tap does nothing; otherwise the tap
     * passes the adapter's notification and the tapped action text.
     */
    private fun getClickListener(notification: UserNotification, action: String) = View.OnClickListener {
        callback?.onItemSelected(notification, action)
    }
}
