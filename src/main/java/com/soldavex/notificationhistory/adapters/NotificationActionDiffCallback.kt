/*
 * Lets DiffUtil compare action strings by plain equality, so a string is both its identity and its
 * whole content.
 */
package com.soldavex.notificationhistory.adapters

import androidx.recyclerview.widget.DiffUtil

class NotificationActionDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(firstAction: String, secondAction: String): Boolean {
        return firstAction == secondAction
    }

    override fun areContentsTheSame(firstAction: String, secondAction: String): Boolean {
        return firstAction == secondAction
    }
}
