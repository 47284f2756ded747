/*
 * Drives a product search results screen from a search term and store location held by the
 * repository. Creation immediately picks a path. A whole-number term is resolved to a single
 * product, which also emits a navigation event to its details. Other text is searched by
 * description, with the store's financial division choosing the backend query. Description results
 * are mapped into ProductInformation rows for searchResults, and failures are posted to
 * networkResult. Every job is registered with the shared loading util, so isLoading stays true
 * while any lookup runs.
 */
package com.soldavex.myproducts.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.StringUtils.isInt
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myproducts.repository.MyProductsRepository
import com.soldavex.myproducts.repository.ProductInformation
import com.soldavex.partnernet.ProductSearchV2Query
import com.soldavex.partnernet.type.ImageSize
import com.soldavex.partnernetv2.ProductSearchItemsQuery

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The saved state handle is injected but not read in this class; all inputs come from the
 * repository or from public method arguments.
 */
class MyProductsSearchResultsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MyProductsRepository,
    private val loadingUtil: ViewModelLoadingUtil,
) : ViewModel() {

    companion object {
        private val TAG = MyProductsSearchResultsViewModel::class.java.simpleName
    }

    /**
     * Receives null when a description search succeeds with null data, which is different from an
     * empty list.
     */
    private val _searchResults = MutableLiveData<List<ProductInformation>?>()
    val searchResults: LiveData<List<ProductInformation>?>
        get() = _searchResults

    /**
     * Only description searches post here; single-product failures surface through productFromId
     * instead.
     */
    val networkResult = SingleLiveEvent<Throwable>()

    /**
     * Holds the latest single-product result, whether success or failure, so observers can react
     * to errors.
     */
    internal val _productFromId = MutableLiveData<NetworkResult<MyProductsMergedData>>()
    val productFromId: LiveData<NetworkResult<MyProductsMergedData>>
        get() = _productFromId

    /**
     * A single-shot event, so a details destination is delivered once rather than replayed when an
     * observer re-subscribes.
     */
    internal val _navigationDestination = SingleLiveEvent<NavigationDestination>()
    val navigationDestination: SingleLiveEvent<NavigationDestination>
        get() = _navigationDestination

    // Loading state of the jobs started by this view model
    val isLoading: LiveData<Boolean>

    sealed class NavigationDestination {
        object None : NavigationDestination()
        data class ProductDetails(val productDetails: MyProductsMergedData) : NavigationDestination()
    }

    /**
     * isLoading must be assigned before the initial search starts, because that search registers
     * its job with the same loading util.
     */
    init {
        isLoading = loadingUtil.isLoading
        getInitialSearchResults()
    }

    /**
     * For example, a term of "4011" is parsed as an int and looked up as a UPC or item code, not
     * as a product id. A term of "milk" with formatted location "123" runs a description search
     * for store 123. If either value is empty, nothing is loaded.
     */
    private fun getInitialSearchResults() {
        val savedLocation = repository.getSavedLocation()
        val formattedLocation = savedLocation?.locationNumberFormatted ?: ""
        val searchTerm = repository.getSearchTerm() ?: ""

        if (searchTerm.isInt()) {
            getProductInformation(searchTerm, false, formattedLocation)
        } else if (searchTerm.isNotEmpty() && formattedLocation.isNotEmpty()) {
            getProductsByDescription(searchTerm, formattedLocation.toInt())
        }
    }

    /**
     * The store type is fetched first. A failed or empty store lookup leaves the division id null,
     * so the default getProductDetails branch is used.
     */
    fun getProductsByDescription(searchTerm: String, storeId: Int){
        viewModelScope.launch {
            val storeType = repository.getStoreType(storeId)
            // The id is compared as a Double, so the branch checks use 6.0, 23.0 and 26.0.
            val financialDivisionId = if (storeType is NetworkResult.Success) storeType.data?.firstOrNull()?.financialDivisionId else null

            // 6 is for Central Market
            if (financialDivisionId == 6.0) {
                val centralMarketProductsList = repository.getCentralMarketProductDetails(searchTerm = searchTerm,
                    storeId = storeId)
                mapJVSSAndCMGraphQLQueryProductResultsToProductInformationList(centralMarketProductsList)
            } else if (financialDivisionId in listOf(23.0, 26.0)) {
                // 23 is for JVSS Market Place
                val jvssProductDetails = repository.getJVSSProductDetails(searchTerm = searchTerm,
                    storeId = storeId)
                mapJVSSAndCMGraphQLQueryProductResultsToProductInformationList(jvssProductDetails)
            } else {
                val hebStoreProductsList = repository.getProductDetails(searchTerm = searchTerm,
                    storeId = storeId)
                mapHebGraphQLQueryProductResultsToProductInformationList(hebStoreProductsList)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * A record without a SMALL image or a location gets an empty string, and EBT eligibility is
     * true only when the flag is exactly true.
     */
    private fun mapJVSSAndCMGraphQLQueryProductResultsToProductInformationList(productsList: NetworkResult<List<ProductSearchV2Query.Record>?>) {
        when(productsList) {
            is NetworkResult.Success -> _searchResults.postValue(productsList.data?.map { item ->
                ProductInformation(
                    id = item.product.id,
                    fullDisplayName = item.product.fullDisplayName,
                    location = item.product.productLocation?.location ?: "",
                    imageUrl = item.product.productImageUrls?.find { it?.size == ImageSize.SMALL }?.url ?: "",
                    isEbtEligible = item.product.isEbtSnapProduct == true
                )
            })
            is NetworkResult.Failure -> {
                networkResult.postValue(productsList.error)
            }
        }
    }

    /**
     * An item whose onProduct is null still becomes a row, with every text field empty and EBT set
     * to false.
     */
    private fun mapHebGraphQLQueryProductResultsToProductInformationList(productsList: NetworkResult<List<ProductSearchItemsQuery.Item>?>) {
        when(productsList) {
            is NetworkResult.Success -> _searchResults.postValue(productsList.data?.map { item ->
                val product = item.onProduct
                ProductInformation(
                    id = product?.id ?: "" ,
                    fullDisplayName = product?.fullDisplayName ?: "",
                    location = product?.productLocation?.location ?: "",
                    imageUrl = product?.productImageUrls?.find { it?.size == com.soldavex.partnernetv2.type.ImageSize.SMALL }?.url ?: "",
                    isEbtEligible = product?.isEbtSnapProduct == true
                )
            })
            is NetworkResult.Failure -> {
                networkResult.postValue(productsList.error)
            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so the results are set with value rather than
     * posted. Setting productFromId before the navigation event lets observers see the result
     * first.
     */
    fun getProductInformation(searchTerm: String, isProductId: Boolean, location: String?) {
        viewModelScope.launch {
            val result =
                if (isProductId) {
                    getProductInformationByProductId(searchTerm, location)
                } else {
                    getProductInformationByUpcOrItemCode(searchTerm, location)
                }
            _productFromId.value = result

            // A failure produces no navigation, only the failed result in productFromId.
            if (result is NetworkResult.Success) {
                _navigationDestination.value = NavigationDestination.ProductDetails(
                    productDetails = result.data
                )
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * A code that ScannerUtils does not recognise as an item code is treated as a UPC directly.
     * Otherwise it is first converted to a UPC, and a failed conversion is returned unchanged.
     */
    internal suspend fun getProductInformationByUpcOrItemCode(
        code: String,
        locationNum: String?
    ): NetworkResult<MyProductsMergedData> {
        return if (!ScannerUtils.isItemCode(code)) {
            getProductInfoWithUpc(code, locationNum)
        } else {
            when (val upcResult = repository.getUpcFromItemCode(code)) {
                is NetworkResult.Success -> {
                    getProductInfoWithUpc(upcResult.data, locationNum)
                }
                is NetworkResult.Failure -> {
                    upcResult
                }
            }
        }
    }

    /**
     * A null location is sent to the repository as an empty string.
     */
    private suspend fun getProductInfoWithUpc(code: String, locationNum: String?): NetworkResult<MyProductsMergedData> {
        return repository.getProductInformationByUpc(code, locationNum ?: "")
    }

    /**
     * Unlike the UPC path, this passes the code to the repository as a product id with no
     * conversion step.
     */
    internal suspend fun getProductInformationByProductId(
        code: String,
        locationNum: String?
    ): NetworkResult<MyProductsMergedData> {
        return repository.getProductInformationByProductId(code, locationNum ?: "")
    }
}
