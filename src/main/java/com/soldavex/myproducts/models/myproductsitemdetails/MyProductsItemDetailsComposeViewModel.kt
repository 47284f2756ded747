/*
 * Builds and updates the state of an item details screen from the product data held in a shared
 * MyProductsViewModel. initItemData posts a first ItemDetailsUiState whose callbacks are bound to
 * methods here, then looks the UPC up by scan code to get the product info that gates every
 * analytics event. Later actions such as chevron toggles, location card taps and sheet dismissal
 * each copy the current state and post the changed copy, while navigation goes out through a
 * single event. Coroutines launched with defaultExceptionHandler turn a failure into either the
 * logout flag or an error dialog. locationNumber and psaItems are set only by initItemData, so
 * getBottomSheet depends on it having run first.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.common.ProductScanCode
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ImageSize
import com.soldavex.myproducts.models.MyProductsMergedData
import com.soldavex.myproducts.models.MyProductsViewModel
import com.soldavex.myproducts.models.PSAItem
import com.soldavex.myproducts.models.UseCaseSvg
import com.soldavex.myproducts.repository.MyProductsRepository
import com.soldavex.myproducts.util.BarcodeGenerator
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class MyProductsItemDetailsComposeViewModel @Inject constructor(
    private val repository: MyProductsRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository,
    private val amplitudeManager: CoreAmplitudeManager
) : ViewModel() {
    /**
     * Set true at the start of initItemData and getBottomSheet, and posted false again when each
     * finishes.
     */
    private val _isLoading = MutableLiveData(false)
    private val _uiState = MutableLiveData<ItemDetailsUiState>()
    /**
     * Navigation targets go through a SingleLiveEvent, so each post acts as a one-off event rather
     * than lasting state.
     */
    private val _navigationDestination = SingleLiveEvent<NavigationDestination>()
    /**
     * The dialog's dismiss callback writes HebDialogInformation.NONE back here to clear the shown
     * dialog.
     */
    internal val _errorDialog = MutableLiveData<HebDialogInformation>()
    private val _shouldLogOut = MutableLiveData(false)
    /**
     * Null until a successful scan-code lookup in initItemData. All four analytics calls here
     * check it first, so nothing is sent while it is null.
     */
    private var analyticsProductInfo: ProductScanCode? = null

    /**
     * Combined with defaultDispatcher in most launches here, so any exception thrown in those
     * coroutines ends up in handleException.
     */
    private val defaultExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A session exception raises the logout flag and shows no dialog. Every other
            // throwable becomes dialog information built by DefaultExceptionHandlerRemote.
            if (exception is InvalidSalesforceSessionException) {
                shouldLogOut.postValue(true)
            } else {
                _errorDialog.postValue(
                    DefaultExceptionHandlerRemote.Builder(
                        throwable = exception,
                        shouldShowExceptionMessage = true,
                        dialogDismissCallback = { _errorDialog.value = HebDialogInformation.NONE }
                    ).build().handleException()
                )
            }
        }
    }

    val isLoading: LiveData<Boolean> = _isLoading
    val uiState: LiveData<ItemDetailsUiState> = _uiState
    val navigationDestination: SingleLiveEvent<NavigationDestination> = _navigationDestination
    val errorDialog: LiveData<HebDialogInformation> = _errorDialog
    /**
     * Exposed as mutable, and the exception handler posts to _shouldLogOut through this property.
     */
    val shouldLogOut: MutableLiveData<Boolean> = _shouldLogOut

    /**
     * Store id as text, copied from the shared view model in initItemData. getBottomSheet passes
     * it to getStoreMap.
     */
    private var locationNumber = ""
    private var psaItems: List<PSAItem>? = null

    fun initItemData(sharedViewModel: MyProductsViewModel) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _isLoading.postValue(true)
            // Null when the product has no checkDigitUpc, and that null also hides the chevron
            // through getChevronStatus.
            val barcode = getBitMap(sharedViewModel.productInformation.value?.productDetails?.checkDigitUpc)

            val viewState = ItemDetailsUiState(
                imageData = ImageData(
                    photoUrl = sharedViewModel.productInformation.value?.productDetails?.getImageUrl(ImageSize.SMALL) ?: "",
                    price = UseCaseGetItemData.getPrice(sharedViewModel.productInformation.value?.productPrice?.pricingInformation),
                    name = sharedViewModel.productInformation.value?.productDetails?.displayName ?: ""
                ),
                upc = sharedViewModel.productInformation.value?.productDetails?.upc ?: "",
                chevronStatus = getChevronStatus(barcode),
                upcBitmap = barcode,
                unitsOnHandAmount = (sharedViewModel.productInformation.value
                    ?.unitsAvailable
                    ?.getUnitsOnHand(preferencesRepository.getFeatureFlags().mobileFlags.myProductsUnitsOnHandUpdate)
                    ?: "0"),
                totalCapacity = sharedViewModel.productInformation.value?.productLocation?.totalCapacity.toString(),
                locationInformation = getLocationAmount(sharedViewModel.productInformation.value?.productLocation?.psas),
                deptField = sharedViewModel.productInformation.value?.productDetails?.department ?: "",
                checkNearbyStoreCallback = ::checkNearbyStoreCallback,
                viewAllCallback = {
                    getViewAllCallback(sharedViewModel.productInformation.value)
                },
                onLocationInformationCardCallback = { Int -> getBottomSheet(Int) },
                bottomSheetState = ItemDetailsBottomSheetState.Invisible,
                bottomSheetDismissCallback = ::dismissBottomSheet,
                wicEligible = sharedViewModel.productInformation.value?.productDetails?.wicEligible ?: false,
                snapEligible = sharedViewModel.productInformation.value?.productDetails?.snapEligible ?: false
            )

            // Posted before the network lookup, so the screen shows the product data without
            // waiting for analytics info.
            _uiState.postValue(viewState)

            // Kept for later use by getBottomSheet, which has no access to the shared view model.
            locationNumber = sharedViewModel.getStoreId().toString()
            psaItems = sharedViewModel.productInformation.value?.productLocation?.psas

            // A missing UPC is logged, and the lookup still runs with an empty scan code.
            val upc = sharedViewModel.productInformation.value?.productDetails?.upc ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }

            // The lookup result is used only to fill analyticsProductInfo.
            val productResult = repository.getProductByScanCode(upc)
            if (productResult is NetworkResult.Success) {
                // Only the first match of a successful lookup is kept for analytics. On failure,
                // a null or an empty list, analytics events stay silent because
                // analyticsProductInfo remains null.
                analyticsProductInfo = productResult.data?.firstOrNull()
            }

            // Runs only when the lookup above succeeded and returned at least one product.
            analyticsProductInfo?.let {
                amplitudeManager.sendProductDetailsViewed(
                    it.departmentName,
                    it.departmentNumber,
                    it.subDepartmentName,
                    it.name,
                    sharedViewModel.itemDetailsSource
                )
            }

            _isLoading.postValue(false)
        }
    }

    /**
     * Two PSAs, for example, give the count "2" and a Primary card followed by a Secondary card. A
     * null or empty list gives None.
     */
    private fun getLocationAmount(psas: List<PSAItem>?): LocationInformation {
        if (psas.isNullOrEmpty()) return LocationInformation.None

        val cardItems = getLocationCardItems(psas)
        return LocationInformation.LocationInformationList(psas.size.toString(), cardItems)
    }

    /**
     * Only the last 12 characters are encoded as UPC-A, so "0123456789012" is encoded as
     * "123456789012". Strings of 12 or fewer characters are passed unchanged, and the bitmap has
     * fixed dimensions.
     */
    private fun getBitMap(scanCode: String?): Bitmap? = scanCode?.let {
        BarcodeGenerator.encodeAsBitmap(
            it.takeLast(UPC_A_DIGITS),
            BarcodeFormat.UPC_A,
            190,
            38
        )
    }

    private fun getChevronStatus(barcode: Bitmap?): ChevronStatus {
        val chevronStatus = if (barcode == null) {
            ChevronStatus.None
        } else {
            ChevronStatus.Down(::downChevronClick)
        }
        return chevronStatus
    }

    /**
     * Records a barcode-view event when analytics info exists, then swaps the chevron to Up bound
     * to upChevronClick. Together the two methods toggle each other indefinitely. Nothing changes
     * if no state has been posted yet.
     */
    internal fun downChevronClick() {
        val currentState = _uiState.value
        analyticsProductInfo?.apply {
            amplitudeManager.sendBarcodeViewed(
                departmentName,
                departmentNumber,
                subDepartmentName,
                name
            )
        }
        currentState?.let {
            _uiState.postValue(
                it.copy(
                    chevronStatus = ChevronStatus.Up(::upChevronClick)
                )
            )
        }
    }

    /**
     * Reverses downChevronClick and sends no analytics.
     */
    internal fun upChevronClick() {
        val currentState = _uiState.value
        currentState?.let {
            _uiState.postValue(
                it.copy(
                    chevronStatus = ChevronStatus.Down(::downChevronClick)
                )
            )
        }
    }

    /**
     * Reads the UPC from the current ui state, so initItemData must already have posted it.
     */
    fun provideFeedbackCallback() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _navigationDestination
                .postValue(NavigationDestination.ProductFeedback(_uiState.value?.upc!!))
        }
    }

    /**
     * The analytics event is sent only when product info is known. The NearbyStore destination is
     * posted in either case.
     */
    internal fun checkNearbyStoreCallback() {
        viewModelScope.launch(defaultDispatcher) {
            analyticsProductInfo?.let {
                amplitudeManager.sendCheckNearbyStorePressed(false)
            }
            _navigationDestination.postValue(NavigationDestination.NearbyStore)
        }
    }

    /**
     * The viewAllCallback lambda reads productInformation.value at click time, so this method
     * receives the current merged data rather than a copy taken in initItemData.
     */
    private fun getViewAllCallback(
        productInformation: MyProductsMergedData?
    ) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _navigationDestination.postValue(
                NavigationDestination.ItemLocationListView(productInformation!!)
            )
        }
    }

    /**
     * Index 0 becomes Primary and every later index Secondary. Aisle 12, side L, section 3 and
     * shelf 2 give the psaText "12/L/3/2", and a missing capacity total shows as "0".
     */
    private fun getLocationCardItems(psas: List<PSAItem>) = psas.mapIndexed { index, item ->
        val availableAction = "${item.aisle}/${item.side}/${item.section}/${item.shelf}"
        val locationNameHeader =
            if (index == PRIMARY_LOCATION_INDEX) "Primary" else "Secondary"
        LocationCardItem(
            primaryOrSecondaryLocationText = locationNameHeader,
            description = item.locationDescription ?: "",
            psaText = availableAction,
            capacity = item.capacity.total ?: "0"
        )
    }

    /**
     * psaIndex comes from the location card callback and indexes the same PSA list the cards were
     * built from. The store map SVG is fetched, then annotated with that PSA's aisle, area, side
     * and section, and shown in the sheet.
     */
    private fun getBottomSheet(psaIndex: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _isLoading.postValue(true)
            analyticsProductInfo?.let {
                amplitudeManager.sendProductMapViewed(psaIndex == PRIMARY_LOCATION_INDEX)
            }
            val state = repository.getStoreMap(locationNumber)
            // A failed map fetch is rethrown so defaultExceptionHandler shows the error dialog;
            // the loading flag set above is cleared before rethrowing.
            val stateData = when (state) {
                is NetworkResult.Success -> state.data
                is NetworkResult.Failure -> {
                    _isLoading.postValue(false)
                    throw state.error
                }
            }
            // psaItems is the list saved in initItemData, so card positions line up with indexes
            // here.
            val psaItem = psaItems!![psaIndex]
            // Drop the XML declaration so the SVG can be annotated and embedded
            val svgData = stateData.replace(
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
                ""
            )
            val svgAnnotate =
                UseCaseSvg.annotateSvg(svgData, psaItem.aisle, psaItem.area, psaItem.side, psaItem.section,"")
            // The sheet state is posted before the loading flag is cleared.
            showBottomModalSheet(svgAnnotate, psaItem, psaIndex)
            _isLoading.postValue(false)
        }
    }

    /**
     * Launched on viewModelScope's own main dispatcher, without the exception handler. Only the
     * sheet state changes and the other fields stay as they are.
     */
    internal fun dismissBottomSheet() {
        viewModelScope.launch {
            val currentState = _uiState.value
            currentState?.let {
                _uiState.postValue(
                    it.copy(
                        bottomSheetState = ItemDetailsBottomSheetState.Invisible
                    )
                )
            }
        }
    }

    /**
     * Aisle, side, section and shelf must be non-null here or the !! throws inside the coroutine;
     * total capacity and description fall back as on the location card, and facings, depth and
     * height fall back to "-" instead.
     */
    private fun showBottomModalSheet(svg: String, psaItem: PSAItem, index: Int) {
        // Uses the same rule as the location cards, so a sheet opened from card 0 is labelled
        // Primary.
        val headerText = if (index == PRIMARY_LOCATION_INDEX) "Primary" else "Secondary"
        val data = ItemDetailsBottomSheetState.Visible(
            psaInformation = PsaInformation(
                svg = svg,
                primaryOrSecondaryText = headerText,
                capacity = psaItem.capacity.total ?: "0",
                description = psaItem.locationDescription ?: "",
                aisle = psaItem.aisle!!,
                side = psaItem.side!!,
                section = psaItem.section!!,
                shelf = psaItem.shelf!!,
                facings = psaItem.capacity.facings ?: "-",
                depth = psaItem.capacity.depth ?: "-",
                height = psaItem.capacity.height ?: "-"
            )
        )
        // If no state has been posted yet, the sheet data is dropped and nothing is shown.
        val currentState = _uiState.value
        currentState?.let {
            _uiState.postValue(
                it.copy(
                    bottomSheetState = data
                )
            )
        }
    }

    companion object {
        /**
         * Position 0 in the PSA list counts as the primary location. This affects card labels,
         * sheet headers and the map analytics flag.
         */
        private const val PRIMARY_LOCATION_INDEX = 0
        /**
         * UPC-A codes are 12 digits long, which sets how many trailing characters getBitMap keeps.
         */
        private const val UPC_A_DIGITS = 12
    }
}
