package com.soldavex.myproducts

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.core.sharedmodels.stores.StoreInformation
import com.soldavex.myproducts.models.MyProductsMergedData
import com.soldavex.myproducts.models.NearbyStoreInformation
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse
import com.soldavex.myproducts.models.UnitsOnHand
import com.soldavex.partnernet.ProductSearchV2Query
import com.soldavex.partnernet.type.ImageSize
import timber.log.Timber
import java.math.BigDecimal

object UseCaseMyProductsItem {
    /**
     * Use this value to determine if Big Decimal value should be converted
     */
    const val BIG_DECIMAL_FORMAT_INDICATION = "e"

    /**
     * Returns the location type for the MyProduct item
     */
    fun setItemLocationType(primaryLocation: Boolean): String = if (primaryLocation) "Primary" else "Secondary"

    /**
     * Returns the location name and number as a string
     */
    fun setItemLocationText(location: Location?): String {
        return location?.locationNameAndNumberFormatted?.name ?: ""
    }

    fun setItemLocation(location: Location): String {
        return location.locationNameAndNumberFormatted?.name ?: ""
    }

    /**
     * Receives an ImageView and ProductSearchV2Query.Record parameters in order to retrieve an image of the product
     */
    fun productImage(imageView: ImageView, productRecord: ProductSearchV2Query.Record?) {
        // Only the SMALL image is used; if none exists the data is null and the placeholder stays
        // shown.
        val image = productRecord
            ?.product
            ?.productImageUrls
            ?.find { it?.size == ImageSize.SMALL }
            ?.url

        val imageLoader = Coil.imageLoader(imageView.context)

        val imageRequest = ImageRequest
            .Builder(imageView.context)
            .data(image)
            .target(imageView)
            .placeholder(com.soldavex.core.R.drawable.ic_tool_default)
            .build()

        /* Enqueue the imageRequest using the imageLoader instance.
        The imageView will be updated with the image once the request is complete. */
        imageLoader.enqueue(imageRequest)
    }

    fun productImage(imageView: ImageView, product: ApiHubProduct?) {
        val imageLoader = Coil.imageLoader(imageView.context)

        val imageRequest = ImageRequest
            .Builder(imageView.context)
            .data(product?.getImageUrl(com.soldavex.core.sharedmodels.products.ImageSize.SMALL))
            .target(imageView)
            .placeholder(com.soldavex.core.R.drawable.ic_tool_default)
            .build()

        /* Enqueue the imageRequest using the imageLoader instance.
        The imageView will be updated with the image once the request is complete. */
        imageLoader.enqueue(imageRequest)
    }

    /**
     * Utility function to retrieve the formatted string of MyProduct items, and apply the amount of locations where the product is located
     */
    fun setItemLocationAmount(context: Context?, productInfo: MyProductsMergedData?): String {
        // The count is the number of psas entries; a missing product, location or list yields an
        // empty string rather than "0".
        return productInfo?.productLocation?.psas?.size?.let {
            context?.getString(R.string.my_products_item_location_amount, it)
        } ?: ""
    }

    /**
     * Utility function to retrieve the formatted string of the store name abbreviation and store number
     */
    fun setAbbreviationAndNumber(context: Context?, uohByLocation: NearbyStoreInformation): String {
        // A null location fills the format arguments with null, which getString renders as "null".
        return context?.getString(
            R.string.my_products_location_abb_and_number,
            uohByLocation.location?.storeNameAbbreviation,
            uohByLocation.location?.storeNumber,
        ) ?: ""
    }

    /**
     * From the component and the distance string, a formatted distance string will be provided
     */
    fun setLocationDistance(context: Context?, distance: String): String {
        return (context?.getString(R.string.my_products_distance_field, distance))
            ?: ""
    }

    fun setMyProductsCityStateZip(context: Context?, locationInfo: StoreInformation): String {
        return context?.getString(
            R.string.my_products_city_state_zip_field,
            locationInfo.city,
            locationInfo.state,
            locationInfo.zipCode,
        )
            ?: ""
    }

    /**
     * Returns Store on hand units
     */
    fun getUnitsOnHand(unitsOnHand: UnitsOnHand.StoreOnHand?, hasUnitsOnHandUpdate: Boolean): String? {
        // The flag picks which field is the source of truth; both this and the colour function
        // must pick the same field so text and colour agree.
        val units = if (hasUnitsOnHandUpdate) {
            unitsOnHand?.packageUnitsOnHand
        } else {
            unitsOnHand?.replyQuantity
        }

        return when {
            units == null -> "Out of Stock"
            // "0.0E0" is how a zero quantity arrives in scientific notation; it is caught before
            // the generic exponent branch so zero shows as out of stock instead of "0".
            units.contains("0.0E0") -> "Out of Stock"
            // Any other exponent form, such as "4.0E0", is parsed and truncated to a whole number,
            // giving "4"; if parsing fails the result is null, not the raw string.
            units.contains(BIG_DECIMAL_FORMAT_INDICATION, ignoreCase = true) -> convertBigDecimal(
                units,
            )
            else -> units
        }
    }

    /**
     * Returns the red color that we
     * use for units text format in "Out of Stock"
     * and the black color that we
     * use for units text format
     */
    fun getUnitsOnHandTextColor(
        context: Context?,
        unitsOnHand: UnitsOnHand.StoreOnHand?,
        hasUnitsOnHandUpdate: Boolean,
    ): Int {
        val units = if (hasUnitsOnHandUpdate) {
            unitsOnHand?.packageUnitsOnHand
        } else {
            unitsOnHand?.replyQuantity
        }

        return when {
            // context is required here even though the parameter is nullable; a null context
            // throws.
            units == null -> ContextCompat.getColor(context!!, com.soldavex.core.R.color.dls_red_velvet)
            // Must stay in step with the "0.0E0" check in getUnitsOnHand so out-of-stock text is
            // always red.
            units.contains("0.0E0") -> ContextCompat.getColor(context!!, com.soldavex.core.R.color.dls_red_velvet)
            else -> ContextCompat.getColor(context!!, com.soldavex.core.R.color.dls_black)
        }
    }

    /**
     * Converts from BigDecimal(4.0E0) to String(4)
     */
    private fun convertBigDecimal(bigDecimalToConvert: String): String? {
        return try {
            val bigDecimal = BigDecimal(bigDecimalToConvert)
            val int = bigDecimal.toInt()
            int.toString()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Merges two lists of [NearbyStoreInformation] and [StoreUnitsOnHandResponse]
     * based on the store number.
     *
     * @param nearbyStoresList The list of nearby stores information.
     * @param unitsOnHandList The list of units on hand responses for each store.
     * @return A list of pairs containing the nearby store information and units on hand response.
     */
    fun mergeNearbyStoresAndUnitsOnHandLists(
        nearbyStoresList: List<NearbyStoreInformation>,
        unitsOnHandList: List<StoreUnitsOnHandResponse>,
    ): List<Pair<NearbyStoreInformation, StoreUnitsOnHandResponse?>> {
        val pairList = ArrayList<Pair<NearbyStoreInformation, StoreUnitsOnHandResponse?>>()

        // Every nearby store yields exactly one pair, in the nearby list's order; stores without
        // stock data are paired with null rather than dropped.
        nearbyStoresList.forEach { nearbyStore ->
            val units = unitsOnHandList.firstOrNull { unitsOnHand ->
                val store = nearbyStore.location.storeNumber
                val kiosk = unitsOnHand.storeNumber

                store == kiosk
            }

            val usedUnits = if (units != null) {
                listOf(Pair(nearbyStore, units))
            } else {
                listOf(Pair(nearbyStore, null))
            }

            pairList.addAll(usedUnits)
        }

        return pairList
    }
}
