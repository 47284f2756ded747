/*
 * Shows nearby stores, each paired with an optional units-on-hand response, as cards in either map
 * or list mode. The adapter keeps its own currentList, and updateData replaces it wholesale and
 * redraws every row. onBindViewHolder hands each pair, plus a phone listener and a map listener,
 * to MyProductsMapListViewHolder. The phone listener passes the store's phone number to the
 * constructor callback, and the map listener passes the row position.
 */
package com.soldavex.myproducts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.myproducts.databinding.CardMyProductsUohByLocationBinding
import com.soldavex.myproducts.models.NearbyStoreInformation
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse

class MyProductsMapListAdapter(
    val context: Context?,
    nearbyStoresAndUoHList: List<Pair<NearbyStoreInformation, StoreUnitsOnHandResponse?>>,
    private val phoneClickListener: (String) -> Unit,
    private val mapClickListener: (Int) -> Unit,
    val productDetails: ApiHubProduct?,
    val isMapView: Boolean,
    private val hasUnitsOnHandUpdate: Boolean
) : RecyclerView.Adapter<MyProductsMapListViewHolder>() {

    /**
     * Starts as the constructor list, and updateData is the only place that replaces it.
     */
    private var currentList: List<Pair<NearbyStoreInformation, StoreUnitsOnHandResponse?>> = nearbyStoresAndUoHList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProductsMapListViewHolder {
        val binding = CardMyProductsUohByLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyProductsMapListViewHolder(binding, hasUnitsOnHandUpdate)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: MyProductsMapListViewHolder, position: Int) {
        holder.bind(currentList[position], onPhoneClick(position), onMapClick(position), context, productDetails, isMapView)
    }

    private fun onPhoneClick(position: Int): View.OnClickListener {
        return View.OnClickListener {
            // currentList is read when the user taps, not when the row is bound, so the phone
            // number comes from the list present at tap time for this index.
            phoneClickListener.invoke(currentList[position].first.location.phoneNumber)
        }
    }

    private fun onMapClick(position: Int): View.OnClickListener {
        return View.OnClickListener {
            // The callback receives the index into currentList; for example, tapping the third
            // card passes 2.
            mapClickListener.invoke(position)
        }
    }

    fun updateData(nearbyStoresAndUoHList: List<Pair<NearbyStoreInformation, StoreUnitsOnHandResponse?>>) {
        currentList = nearbyStoresAndUoHList
        // There is no diffing here, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }
}
