/*
 * Displays scanned items with a ListAdapter that diffs each new list through
 * ScannedItemDiffCallback; each holder binds its item to the row layout and reports deletions
 * through callback.
 */
package com.soldavex.returntool.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.returntool.databinding.ItemReturnToolScannedBinding
import com.soldavex.returntool.models.ScannedItem

/** The scanned items of a trip; swiping a row open and tapping delete hands the item to [callback]. */
class ScannedItemAdapter(private val callback: (ScannedItem) -> Unit) :
    ListAdapter<ScannedItem, ScannedItemAdapter.ViewHolder>(ScannedItemDiffCallback()) {

    inner class ViewHolder(private val binding: ItemReturnToolScannedBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so the tapped item is looked up from the
            // current position rather than captured at bind time.
            binding.textviewDeleteButton.setOnClickListener {
                binding.swipeRevealLayout.close()
                val position = bindingAdapterPosition
                // A holder with no adapter position, for example after its item was removed, drops
                // the tap rather than calling getItem with -1.
                if (position != RecyclerView.NO_POSITION) callback(getItem(position))
            }
        }

        fun bind(scannedItem: ScannedItem) {
            binding.viewModel = scannedItem
            // Applies the new item at once rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemReturnToolScannedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))
}
