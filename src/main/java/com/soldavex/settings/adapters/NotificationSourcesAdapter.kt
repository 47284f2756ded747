/*
 * Shows each notification source as a row with a switch, which the user can flip only while the
 * adapter is enabled. Rows follow the map's iteration order. A row's switch starts checked only
 * when both the source's map value and the adapter-wide enabled flag are true. A tap toggles that
 * row's switch and blocked label, then passes the source name and new state to the optional
 * callback. The map itself is never written, so the caller must keep its own record of changes.
 */
package com.soldavex.settings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.settings.databinding.ItemNotificationSourceBinding

class NotificationSourcesAdapter(
   private val notificationSourcesMap: Map<String, Boolean>,
   private val callback: OnItemSelectedCallback? = null,
   private val enabled: Boolean
) : RecyclerView.Adapter<NotificationSourcesAdapter.NotificationSourceViewHolder>() {

    companion object {
        private const val TAG = "NotificationSourcesAdapter"
    }

    inner class NotificationSourceViewHolder(val binding: ItemNotificationSourceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notificationSource: String, enabled: Boolean, listener: View.OnClickListener) {
            binding.notificationSourceTitle.text = notificationSource
            binding.notificationSourceSwitch.isChecked = enabled
            if (enabled) binding.blockedText.visibility = View.INVISIBLE
            binding.itemView.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSourceViewHolder {
        return NotificationSourceViewHolder(ItemNotificationSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return notificationSourcesMap.size
    }

    override fun onBindViewHolder(holder: NotificationSourceViewHolder, position: Int) {
        // Copies the entries into a list on every bind so they can be indexed by position, keeping
        // the map's iteration order. For example, in a two-entry map, position 1 is the second
        // entry.
        val notificationSource = notificationSourcesMap.entries.toList()[position]
        holder.bind(notificationSource.key, notificationSource.value && enabled , getClickListener(notificationSource.key, holder))
    }

    interface OnItemSelectedCallback {
        fun onItemSelected(notificationSource: String, enabled:Boolean)
    }

    private fun getClickListener(notificationSource: String, holder:NotificationSourceViewHolder): View.OnClickListener {
        return View.OnClickListener {
            // While the adapter is disabled, taps do nothing, so the switches stay as bound: all
            // unchecked, because bind received value && enabled.
            if(enabled) {
                holder.binding.notificationSourceSwitch.isChecked =
                    !holder.binding.notificationSourceSwitch.isChecked
                // The "blocked" label shows only while the source is switched off
                holder.binding.blockedText.visibility =
                    if (holder.binding.notificationSourceSwitch.isChecked) View.INVISIBLE else View.VISIBLE
                // Reports the state after the toggle. With no callback set, only the row itself
                // changes.
                callback?.onItemSelected(
                    notificationSource,
                    holder.binding.notificationSourceSwitch.isChecked
                )
            }
        }
    }

}
