/*
 * Tells RecyclerView's list differ whether two quick link list entries are the same item and
 * whether their shown content matches. There is no separate identity check: areItemsTheSame defers
 * to areContentsTheSame when both entries are the same subclass. So any content change makes the
 * differ treat the old and new entries as different items, not as one item to rebind. Entries of
 * different subclasses never match.
 */
package com.soldavex.quicklinks.adapters

import androidx.recyclerview.widget.DiffUtil
import com.soldavex.quicklinks.models.QuickLinksViewItem

/**
 * DiffUtil callback for QuickLinks list items.
 */
class QuickLinkDiffCallback : DiffUtil.ItemCallback<QuickLinksViewItem>() {
    override fun areItemsTheSame(
        firstQuickLinkItem: QuickLinksViewItem,
        secondQuickLinkItem: QuickLinksViewItem
    ): Boolean {
        return if (firstQuickLinkItem is QuickLinksViewItem.QuickLink &&
            secondQuickLinkItem is QuickLinksViewItem.QuickLink) {
            // Example: a link whose appInstalled flips from false to true fails this check, so the
            // differ removes the old row and inserts a new one.
            areContentsTheSame(firstQuickLinkItem, secondQuickLinkItem)
        } else if (firstQuickLinkItem is QuickLinksViewItem.QuickLinksHeader &&
            secondQuickLinkItem is QuickLinksViewItem.QuickLinksHeader) {
            areContentsTheSame(firstQuickLinkItem, secondQuickLinkItem)
        } else {
            // A link and a header never count as the same item, even if their resource ids are
            // equal.
            false
        }
    }

    override fun areContentsTheSame(
        firstQuickLinkItem: QuickLinksViewItem,
        secondQuickLinkItem: QuickLinksViewItem
    ): Boolean {
        return if (firstQuickLinkItem is QuickLinksViewItem.QuickLink &&
            secondQuickLinkItem is QuickLinksViewItem.QuickLink) {
            // Only fields shown by the view or used on click are compared; appInstalled is included, so
            // toggling it alone triggers a rebind.
            firstQuickLinkItem.descriptionStringId == secondQuickLinkItem.descriptionStringId &&
                firstQuickLinkItem.appInstalled == secondQuickLinkItem.appInstalled &&
                firstQuickLinkItem.imageDrawableId == secondQuickLinkItem.imageDrawableId &&
                firstQuickLinkItem.url == secondQuickLinkItem.url
        } else if (firstQuickLinkItem is QuickLinksViewItem.QuickLinksHeader &&
            secondQuickLinkItem is QuickLinksViewItem.QuickLinksHeader) {
            // Headers compare only by string resource id, so two headers with the same id are
            // treated as interchangeable.
            firstQuickLinkItem.headerStringId == secondQuickLinkItem.headerStringId
        } else {
            false
        }
    }
}
