/*
 * Fetches a store's SVG map, marks the item's aisle, area, side and section on it, and posts the
 * result with the item to a SingleLiveEvent. initializeStoreMap launches a coroutine that fetches
 * the map through the repository, waits for the fetch, then builds the modal information. The
 * launched job is registered with the loading util, so isLoading tracks the fetch. If the fetch
 * fails, the information is still posted, with a null map passed to the annotator.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myproducts.models.ItemDetailsModalInformation
import com.soldavex.myproducts.models.PSAItem
import com.soldavex.myproducts.models.UseCaseSvg
import com.soldavex.myproducts.repository.MyProductsRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyProductsItemDetailsViewModel @Inject constructor(
        private val repository: MyProductsRepository,
        private val loadingUtil: ViewModelLoadingUtil,
        private val analyticsRepository: AnalyticsRepository
) : ViewModel() {

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading
    private val _itemDetailsModalInformation = SingleLiveEvent<ItemDetailsModalInformation>()
    val itemDetailsModalInformation: LiveData<ItemDetailsModalInformation>
        get() = _itemDetailsModalInformation

    /**
     * The landmark name is always null, so only aisle, area, side and section reach the annotator.
     */
    fun getAnnotatedMap(svg: String?, aisle: String?, area: String?, side: String?, section: String?) = UseCaseSvg.annotateSvg(svg = svg, mapAisle = aisle, mapArea = area, mapSide = side, mapSection = section, mapLandmarkName = null)

    fun initializeStoreMap(location: Location?, psaItem: PSAItem, primaryLocation: Boolean) {
        viewModelScope.launch {
            var returnedMap: String? = null
            var myStore = ""
            if (location != null) {
                // Converting through Int drops leading zeros, so "0042" becomes "42". With a null
                // location, an empty store number is sent instead.
                myStore = location.locationNumberFormatted.toInt().toString()
            }
            val resultGetMap = async {
                val result = repository.getStoreMap(myStore)
                if (result is NetworkResult.Success) {
                    // Drop the XML declaration so the SVG can be annotated and embedded
                    returnedMap = result.data.replace("""<?xml version="1.0" encoding="utf-8"?>""", "")
                }
            }

            // Waiting here makes sure returnedMap is assigned, or left null, before it is read for
            // annotation below.
            resultGetMap.join()
            _itemDetailsModalInformation.value = ItemDetailsModalInformation(psaItem, primaryLocation, getAnnotatedMap(returnedMap, psaItem.aisle, psaItem.area, psaItem.side, psaItem.section))
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    companion object {
        private const val TAG = "MyProductsItemDetailsViewModel"
    }
}
