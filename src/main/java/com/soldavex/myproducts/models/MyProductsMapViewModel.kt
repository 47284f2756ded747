/*
 * Loads all store locations, picks the store matching a given location plus its nearest active
 * stores, and exposes them with readiness flags and per-store units-on-hand lookups.
 * initializeNearbyStores posts the store result, which flips storesReady; that flag and mapReady
 * together drive mapsAndStoresReady. It also stores the product that later units-on-hand lookups
 * read its UPC and display name from, so it has to run before them or every lookup fails.
 * Successful lookups are cached in a concurrent map, and the selected pager tab is kept in
 * SavedStateHandle so it survives process recreation.
 */
package com.soldavex.myproducts.models

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptor
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.core.sharedmodels.stores.StoreInformation
import com.soldavex.core.sharedmodels.stores.StoreType
import com.soldavex.myproducts.repository.MyProductsMapRepository
import com.soldavex.myproducts.repository.MyProductsRepository
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProductsMapViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MyProductsRepository,
    @VisibleForTesting internal val mapRepository: MyProductsMapRepository,
    @VisibleForTesting internal val defaultDispatcher: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository,
    private val amplitudeManager: CoreAmplitudeManager,
) : ViewModel() {
    companion object {
        private const val TAG = "MyProductsMapViewModel"
        private const val SAVED_TAB_SELECTED_DATA = "SAVED_TAB_SELECTED_DATA"
        private const val NEARBY_STORE_COUNT = 20
        private const val STORE_LOCATION_LIST_RESET_VALUE = 0
    }

    var hasUnitsOnHandUpdate = false

    /**
     * Only the feature-flag coroutine in init uses this handler. An invalid Salesforce session
     * asks the screen to log out; any other exception becomes dialog info whose dismiss callback
     * resets the flow to NONE.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(defaultDispatcher) {
                when (exception) {
                    is InvalidSalesforceSessionException -> {
                        _shouldLogOut.postValue(true)
                    }

                    else -> {
                        _dialogInfo.value =
                            DefaultExceptionHandlerRemote.Builder(exception, true) {
                                _dialogInfo.value = HebDialogInformation.NONE
                            }.build().handleException()
                    }
                }
            }
        }

    data class CurrentAndNearbyStores(
        val currentStore: StoreInformation,
        val nearbyStores: List<NearbyStoreInformation>,
    )

    /**
     * hasUnitsOnHandUpdate stays false until this suspending read of the feature flags completes.
     */
    private suspend fun initHasUnitsOnHandUpdate() {
        hasUnitsOnHandUpdate =
            preferencesRepository.getFeatureFlags().mobileFlags.myProductsUnitsOnHandUpdate
    }

    private val _currentAndNearbyStores =
        MutableLiveData<NetworkResult<CurrentAndNearbyStores>>()
    val currentAndNearbyStores: LiveData<NetworkResult<CurrentAndNearbyStores>>
        get() = _currentAndNearbyStores

    /**
     * Derived from _currentAndNearbyStores in init, so it turns true on every posted result,
     * Failure included.
     */
    private val _storesReady =
        MediatorLiveData<Boolean>()
    val storesReady: LiveData<Boolean> get() = _storesReady

    val mapReady = MutableLiveData(false)

    private val _unitsOnHandPerStore = MutableLiveData<List<StoreUnitsOnHandResponse>>()
    val unitsOnHandPerStore: MutableLiveData<List<StoreUnitsOnHandResponse>>
        get() = _unitsOnHandPerStore

    private val _nearbyStores = MutableLiveData<List<NearbyStoreInformation>>()
    val nearbyStores: LiveData<List<NearbyStoreInformation>>
        get() = _nearbyStores

    /**
     * Emits only once both the store flag and mapReady have values; see setMapsAndStoresReady.
     */
    private val _mapAndStoresReady =
        MediatorLiveData<Boolean>()
    val mapsAndStoresReady: LiveData<Boolean>
        get() = _mapAndStoresReady

    /**
     * Index of the store card the list should scroll to; tab changes reset it to 0.
     */
    val scrollToPosition = MutableLiveData(STORE_LOCATION_LIST_RESET_VALUE)

    var productDetails: ApiHubProduct? = null
        private set

    // Store product location quantities long term to prevent repeated unnecessary api calls.
    private val productUnitsInLocation = ConcurrentHashMap<String, StoreUnitsOnHandResponse>()

    /**
     * The tab restored from saved state, or 0 on a fresh start.
     */
    private val _pagerTab = MutableLiveData(savedStateHandle.get<Int>(SAVED_TAB_SELECTED_DATA) ?: 0)
    val pagerTab: LiveData<Int> get() = _pagerTab

    private val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInfo: StateFlow<HebDialogInformation>
        get() = _dialogInfo

    private val _shouldLogOut = MutableLiveData(false)
    val shouldLogOut: MutableLiveData<Boolean>
        get() = _shouldLogOut

    init {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            initHasUnitsOnHandUpdate()
        }

        // Posted store results are never null, so each post, success or failure, marks stores as
        // ready.
        _storesReady.addSource(_currentAndNearbyStores) {
            _storesReady.value = it != null
        }

        // Both sources call the same helper, so whichever input changes last produces the combined
        // value.
        _mapAndStoresReady.addSource(_storesReady) {
            setMapsAndStoresReady(
                storesReady = _storesReady.value,
                mapReady = mapReady.value,
            )
        }

        _mapAndStoresReady.addSource(mapReady) {
            setMapsAndStoresReady(
                storesReady = _storesReady.value,
                mapReady = mapReady.value,
            )
        }
    }

    private fun setMapsAndStoresReady(
        storesReady: Boolean?,
        mapReady: Boolean?,
    ) {
        // A null input means that side hasn't reported yet, so nothing is emitted. For example,
        // mapReady is false and storesReady is null at first: no emission. After stores post, the
        // result is false; once mapReady turns true, it becomes true.
        if (storesReady != null && mapReady != null) {
            _mapAndStoresReady.value = mapReady && storesReady
        }
    }

    // Loads all store locations and publishes the current store with its nearby stores.
    fun initializeNearbyStores(
        store: Location,
        product: ApiHubProduct,
    ) {
        // All work, including setting productDetails, runs on the default dispatcher, which is why
        // results are published with postValue.
        viewModelScope.launch {
            withContext(defaultDispatcher) {
                productDetails = product
                when (val result = mapRepository.getStoreLocationInformation()) {
                    is NetworkResult.Failure -> {
                        _currentAndNearbyStores.postValue(result)
                    }

                    is NetworkResult.Success -> {
                        // When no store matches, currentStore is null and getNearbyStores returns
                        // an empty list.
                        val currentStore = getCurrentStore(store, result.data)
                        val storesList = getNearbyStores(currentStore, result.data)

                        // A missing current store posts a Failure, so observers still get an
                        // update in that case.
                        if (currentStore == null) {
                            _currentAndNearbyStores.postValue(
                                NetworkResult.Failure(Throwable("List of locations doesn't have current store")),
                            )
                        } else {
                            _currentAndNearbyStores.postValue(
                                NetworkResult.Success(
                                    CurrentAndNearbyStores(
                                        currentStore = currentStore,
                                        nearbyStores = storesList,
                                    ),
                                ),
                            )
                            // Nearby stores are only published on success. After a failure,
                            // observers of this LiveData keep their previous value.
                            _nearbyStores.postValue(storesList)
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun getCurrentStore(
        store: Location,
        allStores: List<StoreInformation>,
    ): StoreInformation? {
        // The formatted location number is parsed as an Int, so "0042" matches store number 42. A
        // non-numeric value throws NumberFormatException.
        val current = store.locationNumberFormatted.toInt()
        return allStores.find { current == it.storeNumber }
    }

    @VisibleForTesting
    internal fun getNearbyStores(
        currentStore: StoreInformation?,
        allStores: List<StoreInformation>,
    ): List<NearbyStoreInformation> {
        // Keeps active stores whose type isn't NA and drops the current store. It then measures
        // each store's distance from the current one, sorts nearest first and keeps at most 20.
        // With 30 eligible stores, the 20 closest are returned. A null current store yields an
        // empty list, because mapNotNull drops every entry.
        return allStores.filter { location ->
            (currentStore == null || location.storeNumber != currentStore.storeNumber) &&
                location.activeStore && location.storeType != StoreType.NA
        }
            .mapNotNull { location ->
                if (currentStore != null) {
                    val distanceInMiles = StoreInformation.getDistanceBetweenStores(
                        firstStore = currentStore,
                        secondStore = location,
                    )

                    NearbyStoreInformation(
                        distanceInMiles = distanceInMiles,
                        location = location,
                    )
                } else {
                    // Distances can't be calculated without a current store
                    null
                }
            }
            .sortedBy { it.distanceInMiles.toDouble() }
            .take(NEARBY_STORE_COUNT)
    }

    /**
     * The cache key joins the product's display name with the store id. Only successes are cached,
     * so a failed store is fetched again on the next call, while a cached hit never reaches the
     * repository.
     */
    suspend fun getUohInformation(storeId: String): NetworkResult<StoreUnitsOnHandResponse> {
        return withContext(defaultDispatcher) {
            val upcNumber = productDetails?.upc
            val key = productDetails?.displayName + storeId
            val savedUohResult = productUnitsInLocation[key]
            if (savedUohResult != null) {
                return@withContext NetworkResult.Success(savedUohResult)
            }

            val response = getUohInformationFromRepository(upcNumber, storeId)
            if (response is NetworkResult.Success) {
                productUnitsInLocation[key] = response.data
            }
            return@withContext response
        }
    }

    /**
     * Runs one lookup per store concurrently and waits for all of them, keeping input order.
     * Failures are dropped, so the published list can be shorter than the input; three stores with
     * one failure publish two responses.
     */
    fun getUohInformation(storeIdsList: List<NearbyStoreInformation>) {
        viewModelScope.launch {
            storeIdsList.map { nearbyStore ->
                async { getUohInformation(nearbyStore.location.storeNumber.toString()) }
            }.awaitAll().also { results ->
                _unitsOnHandPerStore.value = results.filterIsInstance<NetworkResult.Success<*>>()
                    .map { it.data as StoreUnitsOnHandResponse }
            }
        }
    }

    private suspend fun getUohInformationFromRepository(
        upcNumber: String?,
        storeNumber: String,
    ): NetworkResult<StoreUnitsOnHandResponse> {
        // With no UPC, a Failure is returned without calling the repository. This happens when
        // productDetails hasn't been set.
        return if (upcNumber != null) {
            repository.getStoreUnitsOnHandQtyByUpc(
                storeId = storeNumber,
                upc = upcNumber,
            )
        } else {
            NetworkResult.Failure(Throwable("Product was null, couldn't get uoh information"))
        }
    }

    /**
     * Marker creation is delegated to the map repository; this view model adds nothing to it.
     */
    fun getCurrentStoreMapMarker(): BitmapDescriptor {
        return mapRepository.getCurrentStoreMapMarker()
    }

    fun getMapMarker(storeInfo: NearbyStoreInformation): BitmapDescriptor {
        return mapRepository.getMapMarker(storeInfo.location)
    }

    /**
     * Tapping a map icon switches to tab 0 and scrolls that list to the tapped store's card.
     */
    fun onMapIconClicked(cardIndex: Int) {
        scrollToPosition.value = cardIndex
        setPagerTab(0)
    }

    fun onTabClicked(selectedTab: Int) {
        // Analytics receive true only when tab 1 is selected.
        amplitudeManager.sendCheckNearbyStorePressed(selectedTab == 1)
        scrollToPosition.value = STORE_LOCATION_LIST_RESET_VALUE
        setPagerTab(selectedTab)
    }

    /**
     * Saving the tab into SavedStateHandle lets the initializer of _pagerTab restore it after
     * process recreation.
     */
    private fun setPagerTab(updatedTabValue: Int) {
        _pagerTab.value = updatedTabValue
        savedStateHandle[SAVED_TAB_SELECTED_DATA] = updatedTabValue
    }
}
