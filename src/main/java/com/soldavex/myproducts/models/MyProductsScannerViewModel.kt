/*
 * Looks up product information for the scanned code and publishes each result once through a
 * SingleLiveEvent. Callers set scanCode before calling getProductInformationByUpcOrItemCode, and
 * the lookup runs on the injected dispatcher. When ScannerUtils classifies the code as an item
 * code, the repository first converts it to a UPC. If that conversion fails, its failure becomes
 * the published result. Every other code goes straight to the UPC product lookup in
 * getProductInfoWithUpc, which also passes the store's formatted location number.
 */
package com.soldavex.myproducts.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.myproducts.repository.MyProductsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MyProductsScannerViewModel @Inject constructor(
    private val repository: MyProductsRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Written only with postValue from the background dispatcher, and exposed read-only through
     * productInformation.
     */
    private val _productInformation = SingleLiveEvent<NetworkResult<MyProductsMergedData>>()

    /**
     * Read when a lookup starts, so a new value affects only lookups started after it is set.
     */
    var scanCode: String = ""

    val productInformation: LiveData<NetworkResult<MyProductsMergedData>>
        get() = _productInformation

    fun getProductInformationByUpcOrItemCode(location: Location?) {
        viewModelScope.launch {
            // Repository calls run on defaultDispatcher, away from the main thread, which is why
            // results are delivered with postValue and not setValue.
            withContext(defaultDispatcher) {
                if (!ScannerUtils.isItemCode(scanCode)) {
                    _productInformation.postValue(
                        getProductInfoWithUpc(
                            scanCode,
                            location,
                        ),
                    )
                } else {
                    // An item code has to be resolved to its UPC before the product lookup
                    val upcApiResponse = repository.getUpcFromItemCode(scanCode)
                    when (upcApiResponse) {
                        is NetworkResult.Success -> {
                            _productInformation.postValue(
                                getProductInfoWithUpc(
                                    upcApiResponse.data,
                                    location,
                                ),
                            )
                        }

                        is NetworkResult.Failure -> {
                            // The product lookup is skipped, and observers receive the item-code
                            // conversion failure.
                            _productInformation.postValue(upcApiResponse)
                        }
                    }
                }
            }
        }
    }

    private suspend fun getProductInfoWithUpc(
        code: String,
        storeLocation: Location?,
    ): NetworkResult<MyProductsMergedData> {
        // A null location sends an empty string as the store number.
        val parsedStoreLocation = storeLocation?.locationNumberFormatted ?: ""

        return repository.getProductInformationByUpc(
            code,
            parsedStoreLocation,
        )
    }

    companion object {
        private const val TAG = "MyProductsScannerViewModel"
    }
}
