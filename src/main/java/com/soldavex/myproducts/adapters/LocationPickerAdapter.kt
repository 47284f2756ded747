/*
 * Lists store Locations for the user to pick from, each row showing text from
 * UseCaseMyProductsItem.setItemLocationText. A tap on a row calls the constructor's callback with
 * that row's Location. Each listener is built from the bound item rather than from its position,
 * so it still points at the right Location after the list changes. LocationPickerDiffCallback
 * matches rows by locationNumber and rebinds a row when its Location differs by equals.
 */
package com.soldavex.myproducts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.databinding.ItemLocationPickerBinding

class LocationPickerAdapter(val context: Context?, private val callback: (Location) -> Unit) :
    ListAdapter<Location, LocationPickerAdapter.ViewHolder>(LocationPickerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocationPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A new listener is made on every bind and captures this Location, replacing whatever
        // listener the recycled view held before.
        holder.bind(item, getClickListener(item))
    }

    private fun getClickListener(location: Location) = View.OnClickListener {
        callback.invoke(location)
    }

    class ViewHolder(private val binding: ItemLocationPickerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(location: Location, itemClickListener: View.OnClickListener) {
            with(binding) {
                // Only locationLayout gets the listener, so clicks reach the callback through that
                // view.
                locationLayout.setOnClickListener(itemClickListener)
                itemPickerTitle.text = UseCaseMyProductsItem.setItemLocationText(location)
            }
        }
    }
}

class LocationPickerDiffCallback : DiffUtil.ItemCallback<Location>() {
    override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
        // Two entries with the same locationNumber are treated as one row, so a changed Location
        // with an unchanged number is animated as an update, not as a remove plus an insert.
        return oldItem.locationNumber == newItem.locationNumber
    }

    override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
        return oldItem == newItem
    }
}
