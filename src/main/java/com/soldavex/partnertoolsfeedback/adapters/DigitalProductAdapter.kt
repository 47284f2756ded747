/*
 * Displays a mixed list of digital product titles and items in a RecyclerView, with one view type
 * for each DigitalProduct subtype. getItemViewType maps each entry to TITLE or ITEM,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the entry back to
 * that subtype before binding it. Item rows get a click listener that reports the item's string
 * resource id to the OnItemSelectedCallback. This adapter gives title rows no listener. The list
 * is read by position and is never changed here.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.partnertoolsfeedback.databinding.ItemDigitalProductBinding
import com.soldavex.partnertoolsfeedback.databinding.ItemDigitalProductTitleBinding
import com.soldavex.partnertoolsfeedback.models.DigitalProduct

/**
 * Positions index straight into digitalProducts, so its order and size must stay fixed while the
 * adapter is attached.
 */
class DigitalProductAdapter(private val digitalProducts: List<DigitalProduct>, private val callback: OnItemSelectedCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * TITLE = 0 and ITEM = 1 are the only values getItemViewType returns, and the only ones
         * onCreateViewHolder accepts.
         */
        const val ITEM = 1
        const val TITLE = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        return when (viewType) {
            ITEM -> {
                val binding = ItemDigitalProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DigitalProductViewHolderItem(binding)
            }
            TITLE -> {
                val binding = ItemDigitalProductTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DigitalProductViewHolderTitle(binding)
            }
            else -> {
                // Any view type other than ITEM or TITLE throws instead of producing a holder.
                throw IllegalAccessException("Invalid product feedback type!")
            }
        }
    }

    override fun getItemCount(): Int {
        return digitalProducts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DigitalProductViewHolderTitle -> {
                // The cast holds because RecyclerView builds this holder only for positions whose
                // view type was TITLE, which are the DigitalProductTitle entries.
                holder.bind(digitalProducts[position] as DigitalProduct.DigitalProductTitle)
            }
            is DigitalProductViewHolderItem -> {
                val digitalProduct = digitalProducts[position] as DigitalProduct.DigitalProductItem
                // The listener captures titleId, not the position, so the callback receives the
                // string resource id of the tapped item.
                holder.bind(digitalProduct, getClickListener(digitalProduct.titleId))
            }
            else -> {
                throw IllegalAccessException("Invalid product feedback type!")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new DigitalProduct subtype must be given a view type
        // here before the code compiles.
        return when (digitalProducts[position]) {
            is DigitalProduct.DigitalProductTitle -> TITLE
            is DigitalProduct.DigitalProductItem -> ITEM
        }
    }

    /**
     * Gets the ClickListener for the specific DigitalProduct
     *
     * @param titleId: item's resource string id
     * @return ClickListener
     */
    private fun getClickListener(titleId: Int) = View.OnClickListener {
            // Runs on each tap of an item row and passes on the captured resource id unchanged.
            callback.onItemSelected(titleId)
    }

    inner class DigitalProductViewHolderTitle(private val binding: ItemDigitalProductTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigns value to the items in the binding
         */
        fun bind(header: DigitalProduct.DigitalProductTitle) {
            // titleId is a string resource id, resolved with the row's own context.
            binding.chooseDigitalToolTitle.text = binding.chooseDigitalToolTitle.context.getString(header.titleId)
        }
    }

    inner class DigitalProductViewHolderItem(private val binding: ItemDigitalProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigns value to the items in the binding
         */
        fun bind(digitalProduct: DigitalProduct.DigitalProductItem, listener: View.OnClickListener) {
            binding.productLayout.setOnClickListener(listener)
            binding.productLayout.isClickable = true

            // imageId is a drawable resource id and titleId a string resource id. Both are set on
            // every bind, so a recycled row shows the new item instead of the old one.
            binding.productIcon.setImageResource(digitalProduct.imageId)
            binding.productText.text = binding.productText.context.getString(digitalProduct.titleId)
        }
    }

    /**
     * Interface function implemented by the fragment or parent calling the adapter
     */
    interface OnItemSelectedCallback {
        /**
         * Receives the string resource id of the chosen item, as captured in getClickListener.
         */
        fun onItemSelected(digitalProductTitleId: Int)
    }
}
