/*
 * Shows a mixed list of quick link rows and category headers in a RecyclerView. The list is held
 * by an AsyncListDiffer that callers reach through getDiffer. getItemViewType picks a view type
 * from each item's subclass, and onCreateViewHolder inflates the matching binding for that type.
 * onBindViewHolder then casts the item back to that subclass, so it and getItemViewType must read
 * the same current list. Tapping a link row passes that link to the OnItemSelectedCallback given
 * at construction.
 */
package com.soldavex.quicklinks.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.quicklinks.R
import com.soldavex.quicklinks.databinding.ItemQuicklinkBinding
import com.soldavex.quicklinks.databinding.ItemQuicklinksHeaderBinding
import com.soldavex.quicklinks.models.QuickLinksViewItem

/**
 * Adapter to manage QuickLinks content.
 */
class QuickLinksAdapter(private val callback: OnItemSelectedCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the displayed list. Every position lookup below reads its currentList, which changes
     * only after a submitted list's background diff finishes.
     */
    private val differ: AsyncListDiffer<QuickLinksViewItem> =
        AsyncListDiffer(this, QuickLinkDiffCallback())

    /**
     * Callback for when a quick link item is selected by a user.
     */
    interface OnItemSelectedCallback {
        // Receives the link item that was bound to the tapped row.
        fun onItemSelected(quickLink: QuickLinksViewItem.QuickLink)
    }

    /**
     * ViewHolder for an individual quick link item.
     *
     * @param binding Binding used to populate QuickLinks view
     */
    inner class QuickLinkViewHolder(private val binding: ItemQuicklinkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            quickLink: QuickLinksViewItem.QuickLink,
            listener: View.OnClickListener) {
            binding.apply {
                imageviewQuicklinkItem.setImageResource(quickLink.imageDrawableId)
                // The listener covers the whole row and is replaced on every bind, so a recycled
                // view reports its newest item.
                constraintlayoutQuicklinkItem.setOnClickListener(listener)
                textviewQuicklinkDescription.text =
                    textviewQuicklinkDescription.context.getString(quickLink.descriptionStringId)
                // When the app is not installed the text is set to an empty string, so a recycled
                // row does not keep an earlier installed label.
                textviewQuicklinkDetails.text = when {
                    quickLink.appInstalled -> {
                        textviewQuicklinkDetails.context.getString(R.string.quicklinks_item_installed)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    /**
     * ViewHolder for an individual quick link header.
     *
     * @param binding Binding used to populate QuickLinks header view
     */
    inner class QuickLinksHeaderViewHolder(private val binding: ItemQuicklinksHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: QuickLinksViewItem.QuickLinksHeader) {
            binding.apply {
                textviewQuicklinksHeader.text =
                    textviewQuicklinksHeader.context.getString(header.headerStringId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        QUICK_LINK -> {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = ItemQuicklinkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            QuickLinkViewHolder(binding)
        }

        QUICK_LINK_HEADER -> {
            val binding = ItemQuicklinksHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            QuickLinksHeaderViewHolder(binding)
        }

        else -> {
            throw IllegalAccessException("Invalid quick link view type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]

        when (holder) {
            is QuickLinkViewHolder -> {
                // The cast holds because this holder was created for the view type that
                // getItemViewType derived from this same position's item.
                val quickLink = item as QuickLinksViewItem.QuickLink
                holder.bind(quickLink, getClickListener(quickLink))
            }
            is QuickLinksHeaderViewHolder -> {
                holder.bind(item as QuickLinksViewItem.QuickLinksHeader)
            }
            else -> throw IllegalAccessException("Invalid quick link view type!")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a header at position 0 yields 1, and a link at position 1 yields 0.
        return when (differ.currentList[position]) {
            is QuickLinksViewItem.QuickLink -> QUICK_LINK
            is QuickLinksViewItem.QuickLinksHeader -> QUICK_LINK_HEADER
            else -> throw IllegalAccessException("Invalid quick link view type!")
        }
    }

    /**
     * This is 0 until a list has been submitted to the differ.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Helper method to get a [View.OnClickListener] to assign to a given quick link item.
     *
     * @param quickLink QuickLinksViewItem to set listener
     * @return [View.OnClickListener] handler
     */
    private fun getClickListener(
        quickLink: QuickLinksViewItem.QuickLink
    ) = View.OnClickListener {
        // The link captured at bind time is passed instead of a position, so the callback gets the
        // bound item even if the list changes before the tap.
        callback.onItemSelected(quickLink)
    }

    /**
     * Differ to make updates to QuickLinksAdapter.
     *
     * @return Differ to be tracked.
     */
    fun getDiffer(): AsyncListDiffer<QuickLinksViewItem> {
        // Callers submit new lists through this differ, and the differ then sends the resulting
        // change notifications to this adapter.
        return differ
    }

    companion object {
        private const val TAG = "QuickLinksAdapter"

        /**
         * The view type ids only need to differ from each other, because all mapping goes through
         * these two constants.
         */
        private const val QUICK_LINK = 0

        private const val QUICK_LINK_HEADER = 1
    }
}
