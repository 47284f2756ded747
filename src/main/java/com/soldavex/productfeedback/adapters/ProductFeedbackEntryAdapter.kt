/*
 * Lists product feedback entries, one row each, showing the product description and a readable
 * created date. Rows are inflated from ItemProductFeedbackBinding, and changes are applied when a
 * new list is submitted and compared by ProductFeedbackEntryDiffCallback.
 */
package com.soldavex.productfeedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.productfeedback.databinding.ItemProductFeedbackBinding
import com.soldavex.productfeedback.models.ProductFeedbackEntry
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class ProductFeedbackEntryAdapter :
    ListAdapter<ProductFeedbackEntry, ProductFeedbackEntryAdapter.ViewHolder>(ProductFeedbackEntryDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductFeedbackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        private val binding: ItemProductFeedbackBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(productFeedbackEntry: ProductFeedbackEntry) {
            binding.textviewProductfeedbackhistoryitemName.setText(
                productFeedbackEntry.productDescription)

            binding.textviewProductfeedbackhistoryitemCreateddate.setText(
                formatCreatedDate(productFeedbackEntry.createdDate))
        }

        /**
         * Turns a yyyy-MM-dd value into the full month name, a two-digit day, a comma and the
         * year. Parsing with a ParsePosition returns null instead of throwing, and it reads only
         * the leading date, so a value with a time after it still formats. Text that cannot be
         * parsed is shown as it is, and null is shown as an empty string.
         */
        private fun formatCreatedDate(date: String?): String {

            val before = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val after = SimpleDateFormat("MMMM dd', 'yyyy", Locale.US)
            val dateObject = date?.let { before.parse(it, ParsePosition(0)) }
            return if (dateObject != null) {
                after.format(dateObject)
            } else {
                date ?: ""
            }
        }
    }
}
