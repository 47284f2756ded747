/*
 * Supplies store location data and Google Maps marker icons. Store locations are fetched on the IO
 * dispatcher and unwrapped to their store list. Marker icons are drawn from vector drawables into
 * bitmaps. The icon for each store type is built on first request by getMapMarker through
 * loadMapMarker and then kept in an EnumMap for reuse, while the current-store marker is rebuilt
 * on every call.
 */
package com.soldavex.myproducts.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.stores.StoreInformation
import com.soldavex.core.sharedmodels.stores.StoreType
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myproducts.R
import com.soldavex.myproducts.network.ApiHub
import com.soldavex.myproducts.network.ApiHubWebService
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MyProductsMapRepository @Inject constructor(
        private val context: Context,
        private val ioDispatcher: CoroutineDispatcher
) {

    // Lazily created cache of map marker icons per store type.
    private val mapIconsMap: EnumMap<StoreType, BitmapDescriptor> by lazy {
        EnumMap<StoreType, BitmapDescriptor>(StoreType::class.java)
    }

    suspend fun getStoreLocationInformation(): NetworkResult<List<StoreInformation>> = withContext(ioDispatcher) {
        // A new ApiHubWebService is built for every call. A success is narrowed to its storeList
        // and a failure is returned unchanged, so callers get one result type either way.
        when (val result = JSONUtil.handleRetrofitResponse {
            val apiHubApiService: ApiHub = ApiHubWebService().apiHub
            apiHubApiService.getStoreLocationInformation()
        }) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.storeList)
            is NetworkResult.Failure -> result
        }
    }

    fun getCurrentStoreMapMarker(): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_home_pin) ?: throw IllegalStateException("Drawable not found")
        // Drawable.draw paints only inside its bounds, so without this step the bitmap would stay
        // blank. The bounds match the bitmap size used in getBitMapDescription.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        return getBitMapDescription(vectorDrawable)
    }

    fun getMapMarker(storeInfo: StoreInformation): BitmapDescriptor {
        val mapMarker = mapIconsMap[storeInfo.storeType]
        // For example, the first PLUS store loads and caches the icon, and every later PLUS store
        // gets that same descriptor back.
        return if (mapMarker == null) {
            loadMapMarker(storeInfo.storeType)
        } else {
            mapMarker
        }
    }

    // Loads the map marker for the given store type and caches it.
    fun loadMapMarker(storeType: StoreType): BitmapDescriptor {
        // With vector drawable icons, perform tasks necessary to convert to a BitmapDescriptor usable by Google Maps
        val vectorDrawable: Drawable? = when (storeType) {
            StoreType.REGULAR -> ContextCompat.getDrawable(context, R.drawable.ic_heb_pin)
            StoreType.PLUS -> ContextCompat.getDrawable(context, R.drawable.ic_heb_plus_pin)
            StoreType.CENTRAL_MARKET -> ContextCompat.getDrawable(context, R.drawable.ic_central_market_pin)
            StoreType.JOE_V -> ContextCompat.getDrawable(context, R.drawable.ic_joe_v_pin)
            StoreType.MI_TIENDA -> ContextCompat.getDrawable(context, R.drawable.ic_mi_tienda_pin)
            StoreType.CONVENIENCE -> ContextCompat.getDrawable(context, R.drawable.ic_cstore_pin)
            // NA has no pin, so asking for it fails instead of returning a default icon.
            StoreType.NA -> throw IllegalStateException("Unknown store pin requested")
        }

        if (vectorDrawable == null) {
                throw IllegalStateException("Drawable not found")
        }
             
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        val bitmapDescription = getBitMapDescription(vectorDrawable)

        mapIconsMap[storeType] = bitmapDescription

        return bitmapDescription
    }

    private fun getBitMapDescription(vectorDrawable: Drawable): BitmapDescriptor {
        // ARGB_8888 uses 4 bytes per pixel, so a 48 by 64 drawable gives a 12,288-byte bitmap. A
        // drawable with no intrinsic size (-1) makes createBitmap throw.
        val bm = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bm)
    }
}
