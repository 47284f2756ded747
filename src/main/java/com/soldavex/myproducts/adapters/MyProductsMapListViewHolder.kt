/*
 * Fills one store card with the store name, street, city/state/zip, distance, phone number, units
 * on hand and its colour, and the product image. Most of the formatted text comes from
 * UseCaseMyProductsItem helpers. The adapter supplies the click listeners, which go on the map
 * icon and the phone number. isMapView decides whether the map icon or the product image is
 * hidden.
 */
package com.soldavex.myproducts.adapters

import android.content.Context
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.databinding.CardMyProductsUohByLocationBinding
import com.soldavex.myproducts.models.NearbyStoreInformation
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse

class MyProductsMapListViewHolder(
    private val binding: CardMyProductsUohByLocationBinding,
    private val hasUnitsOnHandUpdate: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        locationsInfoList: Pair<NearbyStoreInformation, StoreUnitsOnHandResponse?>,
        phoneClickListener: View.OnClickListener,
        mapClickListener: View.OnClickListener,
        context: Context?,
        productDetails: ApiHubProduct?,
        isMapView: Boolean
    ) {
        // uoHStore is null when a store has no units-on-hand response, and the safe calls below
        // then pass null to the helpers.
        val (nearbyStoreInfo, uoHStore) = locationsInfoList
        binding.apply {
            textviewLocationAbbAndNumber.text = UseCaseMyProductsItem.setAbbreviationAndNumber(context, nearbyStoreInfo)
            textviewDistance.text = UseCaseMyProductsItem.setLocationDistance(context, nearbyStoreInfo.distanceInMiles)
            textviewCityStateZip.text = UseCaseMyProductsItem.setMyProductsCityStateZip(context, nearbyStoreInfo.location)
            // Only the first storeOnHandQuantity entry is used, and an empty or null list yields
            // null. The same value and flag also drive the text colour on the next line.
            textviewUohField.text = UseCaseMyProductsItem.getUnitsOnHand(uoHStore?.storeOnHandQuantity?.firstOrNull(), hasUnitsOnHandUpdate)
            textviewUohField.setTextColor(UseCaseMyProductsItem.getUnitsOnHandTextColor(context, uoHStore?.storeOnHandQuantity?.firstOrNull(), hasUnitsOnHandUpdate))
            textviewLocationName.text = nearbyStoreInfo.location.storeName
            textviewStreetName.text = nearbyStoreInfo.location.streetName
            textviewPhoneNumberField.text = nearbyStoreInfo.location.phoneNumber
            imageviewMapIcon.setOnClickListener(mapClickListener)
            textviewPhoneNumberField.setOnClickListener(phoneClickListener)
            // The image is always loaded first, even if the else branch below then hides it.
            UseCaseMyProductsItem.productImage(productImage, productDetails)
            // In map view the map icon becomes INVISIBLE and keeps its space. Otherwise the
            // product image becomes GONE. The adapter passes one isMapView value to every row, so
            // neither view is shown again here.
            if (isMapView) {
                imageviewMapIcon.isInvisible = true
            } else {
                productImage.isVisible = false
            }
        }
    }
}
