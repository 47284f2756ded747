/*
 * Gives each attached child view a click listener that reports its adapter position to the given
 * OnItemClickListener; detaching clears it.
 */
package com.soldavex.core.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnItemClickListener(onItemClickListener: OnItemClickListener) {
    this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }

        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                val holder = getChildViewHolder(view)
                // The position is read at click time, so it reflects items moved since attach.
                onItemClickListener.onItemClicked(holder.adapterPosition, view)
            }
        }
    })
}
