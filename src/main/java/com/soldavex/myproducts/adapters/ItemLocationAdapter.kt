/*
 * Shows a list of PSAItem shelf locations as cards, one per item, and marks the first row as the
 * primary location. The ListAdapter diffs each submitted list with ItemLocationDiffCallback.
 * onCreateViewHolder inflates a card binding, and onBindViewHolder passes the item plus whether
 * its position is 0 to the holder. The holder then fills the text fields and hides the detailed
 * shelf label and the web view.
 */
package com.soldavex.myproducts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.databinding.CardMyProductsItemLocationBinding
import com.soldavex.myproducts.models.PSAItem

class ItemLocationAdapter :
    ListAdapter<PSAItem, ItemLocationAdapter.RegularItemLocationViewHolder>(
        ItemLocationDiffCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RegularItemLocationViewHolder {
        val binding =
            CardMyProductsItemLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RegularItemLocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RegularItemLocationViewHolder, position: Int) {
        val item = getItem(position)
        // The primary flag comes from position alone, not from the item: position 0 gives true and
        // position 2 gives false, so the label follows whichever item sits at index 0.
        holder.bind(item, primaryLocation = position == 0)
    }

    class RegularItemLocationViewHolder(private val binding: CardMyProductsItemLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(psaItem: PSAItem, primaryLocation: Boolean) {
            binding.apply {
                // Each null field becomes an empty string, so a recycled card is always
                // overwritten and never keeps the previous item's text.
                textviewCapacityField.text = psaItem.capacity.total ?: ""
                textviewDescriptionField.text = psaItem.locationDescription ?: ""
                textviewAisleField.text = psaItem.aisle ?: ""
                textviewSideField.text = psaItem.side ?: ""
                textviewSectionField.text = psaItem.section ?: ""
                textviewShelfField.text = psaItem.shelf ?: ""
                textviewFacingsField.text = psaItem.capacity.facings ?: ""
                textviewDepthField.text = psaItem.capacity.depth ?: ""
                textviewHeightField.text = psaItem.capacity.height ?: ""
                textviewLocationType.text = UseCaseMyProductsItem.setItemLocationType(primaryLocation)
                // Both views are hidden on every bind, so no card from this adapter ever shows the
                // detailed shelf label or the store map.
                textviewShelfDetailedLabel.isVisible = false
                storeMapWebView.isVisible = false
            }
        }
    }
}
