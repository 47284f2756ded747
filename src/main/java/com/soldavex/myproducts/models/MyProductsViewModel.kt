/*
 * Backs a product lookup screen: the store location, the search term and the merged product
 * details, with the term and details mirrored into SavedStateHandle so they are restored when the
 * view model is recreated. The location comes from the repository's saved value or, failing that,
 * from a repository lookup keyed by the user profile's location fields. A scan is formatted,
 * resolved as a UPC directly or through an item-code-to-UPC call, and queried against the current
 * location. The product goes to productInformation and any failure to errorDialog, while launched
 * jobs are tied to the loading utility behind isLoading.
 */
package com.soldavex.myproducts.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.amplitude.ampli.ProductDetailsViewed
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myproducts.repository.MyProductsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MyProductsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MyProductsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val analyticsRepository: AnalyticsRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val amplitudeManager: CoreAmplitudeManager,
) : ViewModel() {
    private val _location = MutableLiveData<NetworkResult<Location>>()
    val location: LiveData<NetworkResult<Location>>
        get() = _location

    /**
     * Each assignment reports a search event, then stores the value in saved state and, when not
     * null, in the repository. A null assignment logs an error and reports an empty term, but the
     * property itself still becomes null.
     */
    var searchTerm: String? = ""
        set(value) {
            amplitudeManager.sendProductSearchApplied(value ?: "".apply {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            })
            field = value
            savedStateHandle[SEARCH_TERM] = value
            searchTerm?.let { repository.saveSearchTerm(it) }
        }

    var itemDetailsSource: ProductDetailsViewed.ProductInfoSource = ProductDetailsViewed.ProductInfoSource.SCAN

    /**
     * Every value set here is also written to saved state by the source added in init.
     */
    val productInformation = MediatorLiveData<MyProductsMergedData>()

    val isLoading = loadingUtil.isLoading

    companion object {
        private const val TAG = "MyProductsViewModel"
        private const val MY_PRODUCTS_ITEM_DETAILS = "ITEM_DETAILS"
        private const val SEARCH_TERM = "SEARCH_TERM"
    }

    private val _errorInformation = MutableLiveData<NetworkResult.Failure>()
    val errorDialog: LiveData<NetworkResult.Failure>
        get() = _errorInformation

    init {
        // Keeps the latest product details in the saved state
        productInformation.addSource(productInformation) {
            savedStateHandle[MY_PRODUCTS_ITEM_DETAILS] = it
        }

        // Going through the setter means restoring the term also fires the analytics event and the
        // repository save.
        searchTerm = savedStateHandle[SEARCH_TERM]
        // A missing saved entry posts null, so observers start from an empty state.
        productInformation.postValue(
            savedStateHandle[MY_PRODUCTS_ITEM_DETAILS]
        )

        // Set synchronously so getStoreId and scans can use the saved store at once.
        getSavedLocation()?.let {
            _location.value = NetworkResult.Success(it)
        }

        searchTerm?.let { repository.saveSearchTerm(it) }
    }

    /**
     * The network path runs only when nothing is saved. postValue returns Unit, so the elvis
     * branch is never reached once a saved location exists.
     */
    fun initializeLocation() {
        getSavedLocation()?.let {
            _location.postValue(NetworkResult.Success(it))
        } ?: viewModelScope.launch {
            getSalesforceLocation().also {
                withContext(defaultDispatcher) {
                    _location.postValue(it)
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun getSavedLocation(): Location? = repository.getSavedLocation()

    private suspend fun getSalesforceLocation(): NetworkResult<Location> {
        // A profile not stored yet (a cold start) is fetched; a missing field becomes an empty
        // string rather than null, so the lookup is always attempted.
        val profile = userProfileRepository.getPersistenceUserProfile() ?: userProfileRepository.fetchCurrentUserProfile()
        val alternateLocationNumber: String = profile.alternateLocationNumber ?: ""

        val payLocation: String = profile.payLocation ?: ""

        return repository.getUserLocation(
            alternateLocationId = alternateLocationNumber,
            payLocationId = payLocation,
        )
    }

    /**
     * Publishes and persists the location; saveLocationToSharedPrefs below only persists it,
     * leaving observers unchanged.
     */
    fun saveLocation(location: Location) {
        _location.postValue(NetworkResult.Success(location))
        repository.saveLocation(location)
    }

    fun saveLocationToSharedPrefs(location: Location) {
        repository.saveLocation(location)
    }

    /**
     * Only a Success result counts. For example, a formatted number "0123" gives 123, while a
     * non-numeric number, a failure or no value gives null.
     */
    fun getStoreId(): Int? = (location.value as? NetworkResult.Success<Location>)?.data?.locationNumberFormatted?.toIntOrNull()

    fun getLocationOrNull(): Location? = (location.value as? NetworkResult.Success<Location>)?.data

    /**
     * A null location sends an empty location number.
     */
    private suspend fun getProductInfoWithUpc(viewModel: MyProductsViewModel, upc: String, location: Location?): NetworkResult<MyProductsMergedData> {
        return viewModel.repository.getProductInformationByUpc(
            upc,
            location?.locationNumberFormatted ?: ""
        )
    }

    /**
     * If either argument is null or blank, nothing is cleared, loaded or reported.
     */
    fun getProductInformationByUpcOrItemCode(scanCode: String?, scanType: String?) {
        if (!scanCode.isNullOrBlank() && !scanType.isNullOrBlank()) {
            val upcOrItemCode = ScannerUtils.getFormattedScanCodeZebra(
                scanCode,
                scanType
            )

            // Clears the previous product so observers do not show it while the new lookup runs.
            productInformation.value = null

            viewModelScope.launch {
                // The store selected at scan time, or (a cold scan) the one initializeLocation sets;
                // without one an empty location number is sent.
                val location = (location.asFlow().first() as? NetworkResult.Success<Location>)?.data
                withContext(defaultDispatcher) {
                    // A code that is not an item code is treated as a UPC and queried directly.
                    val result = if (!ScannerUtils.isItemCode(upcOrItemCode)) {
                        getProductInfoWithUpc(this@MyProductsViewModel, upcOrItemCode, location)
                    } else {
                        // An item code is first converted to a UPC; a failed conversion becomes
                        // the result unchanged.
                        when (val upcResult = repository.getUpcFromItemCode(upcOrItemCode)) {
                            is NetworkResult.Success -> getProductInfoWithUpc(this@MyProductsViewModel, upcResult.data, location)
                            is NetworkResult.Failure -> upcResult
                        }
                    }

                    // Every failure is replaced by one generic message, so the original error
                    // never reaches errorDialog.
                    when (result) {
                        is NetworkResult.Success -> productInformation.postValue(result.data)
                        is NetworkResult.Failure -> _errorInformation.postValue(
                            NetworkResult.Failure(Throwable("Failed to find product in database")),
                        )
                    }
                }
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }
}
