/*
 * Builds an ItemTouchHelper that lets the user drag rows of a ToolsAdapter up and down. It moves
 * items in the adapter's tools list as the drag goes and reports each step and the release to the
 * caller.
 */
package com.soldavex.partnernet.features.tools.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** Drag and drop of the favourites list: [onSwap] at each position swap, [onDrop] once released. */
object ToolsListItemDragHelper {
    fun getDragHandler(onSwap: (Int, Int) -> Unit, onDrop: () -> Unit) = ItemTouchHelper(
        object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                val adapter = recyclerView.adapter as ToolsAdapter
                // A drag over several rows arrives as one swap per step: dragging row 0 to row 2
                // gives onSwap(0, 1) and then onSwap(1, 2).
                Collections.swap(adapter.tools, from, to)
                adapter.notifyItemMoved(from, to)
                onSwap(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                onDrop()
            }
        }
    )
}
