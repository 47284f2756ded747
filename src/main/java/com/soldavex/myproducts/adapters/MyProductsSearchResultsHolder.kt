/*
 * Fills one search-result row from a ProductInformation record. It sets the row's click handler
 * and the name and location text. It loads the product image asynchronously with Coil and shows or
 * hides the EBT/SNAP pill based on eligibility.
 */
package com.soldavex.myproducts.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.soldavex.core.R
import com.soldavex.myproducts.databinding.ItemMyproductsSearchResultBinding
import com.soldavex.myproducts.repository.ProductInformation

class MyProductsSearchResultsHolder(private val binding: ItemMyproductsSearchResultBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds product records to views
     */
    fun bind(productRecord: ProductInformation, itemClickListener: View.OnClickListener, context: Context) {
        // Clicks anywhere on the row go to the listener passed in, so the caller decides what a
        // tap on this position means.
        binding.root.setOnClickListener(itemClickListener)
        binding.textviewMyproductsSearchResultName.text = productRecord.fullDisplayName?.orEmpty()
        binding.textviewMyproductsSearchResultDescription.text = productRecord.location?.orEmpty()
        // A new Coil loader is built on every bind with hardware bitmaps turned off, so the
        // decoded image is held as a software bitmap.
        val imageLoader = ImageLoader.Builder(context)
            .allowHardware(false)
            .build()
        val imageView = binding.myproductsSearchResultImage
        // The request targets the row's image view and shows the default tool drawable until
        // loading finishes; enqueue returns at once and the image is set later.
        val request = ImageRequest.Builder(imageView.context)
            .data(productRecord.imageUrl)
            .target(binding.myproductsSearchResultImage)
            .apply { placeholder(R.drawable.ic_tool_default) }
            .build()
        imageLoader.enqueue(request)

        // The pill is visible only when isEbtEligible is true, and GONE rather than INVISIBLE lets
        // the row give up the pill's space.
        binding.ebtSnapPill.visibility = if (!productRecord.isEbtEligible) View.GONE else View.VISIBLE
    }
}
