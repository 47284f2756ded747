/*
 * Holds the state of a product feedback form and turns it into a submission. A product arrives
 * from a scan, from search suggestions or from the repository's scan subject. Picked photos are
 * copied to local files and kept in a synchronized list that is mirrored into LiveData, and the
 * date pickers fill formatted invoice and expiration dates. The feedback type lives in
 * argumentType and is mirrored into SavedStateHandle, and getProductFeedbackType reads it back to
 * decide whether submit is enabled. onSubmitFeedbackClick sends an analytics event and then
 * submits an entry built from this view model; uploadPhoto needs a feedback id to link a photo to.
 * Coroutine failures become an error dialog, and clear resets most of the form for a new entry.
 */
package com.soldavex.productfeedback.models

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.ProductFeedbackStarted
import com.amplitude.ampli.ProductFeedbackSubmitted
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.common.ProductScanCode
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.productfeedback.R
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies every dependency; defaultDispatcher runs the coroutine work and loadingUtil tracks
 * it for isLoading.
 */
@HiltViewModel
class ProductFeedbackViewModel @Inject constructor(
        private val app: Application,
        private val state: SavedStateHandle,
        private val repository: ProductFeedbackEntryRepository,
        private val amplitudeManager: CoreAmplitudeManager,
        private val defaultDispatcher: CoroutineDispatcher,
        private val loadingUtil: ViewModelLoadingUtil
) : ViewModel() {

    private val _selectedProduct = MutableLiveData<ProductScanCode>()
    private val _searchSuggestions = MutableLiveData<List<ProductScanCode>>()
    /**
     * Nullable, so observers must accept a null list as well as an empty one.
     */
    private val _photoAttachments = MutableLiveData<List<AttachedPhoto>?>()
    private val _invoiceNumber = MutableLiveData<String>()
    private val _invoiceDate = MutableLiveData<String>()
    private val _expirationDate = MutableLiveData<String>()
    private val _feedbackSources = MutableLiveData<List<String>>()

    val selectedProduct: LiveData<ProductScanCode> get() = _selectedProduct
    val searchSuggestions: LiveData<List<ProductScanCode>> get() = _searchSuggestions
    /**
     * Derived from searchSuggestions, so it updates whenever suggestions are posted; entries keep
     * their order and may be null.
     */
    val searchSuggestionNames = searchSuggestions.map { getSearchSuggestionNames(it) }
    val photoAttachments: LiveData<List<AttachedPhoto>?> get() = _photoAttachments
    val invoiceNumberLiveData: LiveData<String> get() = _invoiceNumber
    val invoiceDateLiveData: LiveData<String> get() = _invoiceDate
    val expirationDateLiveData: LiveData<String> get() = _expirationDate
    val feedbackSources: LiveData<List<String>> get() = _feedbackSources

    /**
     * Comes from the same loadingUtil that onPhotosPicked hands its job to.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    /**
     * Plain fields written by the UI; shouldEnableSubmitButton and onSubmitFeedbackClick read
     * selectedSource, rating, fiveStarRating and isProductSelected, and clear resets only some of
     * them.
     */
    var comment: String = ""
    var supplierInformation: String = ""
    var lotInformation: String = ""
    var selectedSource: String? = null
    var argumentType: ProductFeedbackArgumentType = ProductFeedbackArgumentType.None()
    var rating: Int? = null
    var fiveStarRating: Int? = null
    var isProductSelected = false

    /**
     * Holds the current error dialog; HebDialogInformation.NONE is posted when the dialog is
     * dismissed.
     */
    private val _errorDialog = MutableLiveData<HebDialogInformation?>()
    val errorDialog: LiveData<HebDialogInformation?> get() = _errorDialog

    // Turns coroutine failures into an error dialog; dismissing it resets the dialog state.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Default) {
            val handler = DefaultExceptionHandlerRemote.Builder(throwable, true) {
                _errorDialog.postValue(HebDialogInformation.NONE)
            }.build()

            // postValue is required because this runs on Dispatchers.Default, and setValue may
            // only be called on the main thread.
            _errorDialog.postValue(
                    handler.handleException()
            )
        }
    }


    /**
     * Reads the subject's current value without subscribing; if nothing has been scanned, or clear
     * has replaced the subject, no product is posted.
     */
    fun checkForScannedProduct() {
        repository.productScanCodeSubject.value?.let {
            _selectedProduct.postValue(it)
        }
    }

    /**
     * An exhaustive when with no else, so a new ProductFeedbackType constant will not compile here
     * until it is mapped.
     */
    private fun getAnalyticsFeedbackType(typeEntry: ProductFeedbackType): ProductFeedbackSubmitted.FeedbackType =
            when (typeEntry) {
                ProductFeedbackType.RRP -> ProductFeedbackSubmitted.FeedbackType.RRP
                ProductFeedbackType.STANDARD -> ProductFeedbackSubmitted.FeedbackType.STANDARD
                ProductFeedbackType.QUALITY -> ProductFeedbackSubmitted.FeedbackType.QUALITY
            }

    /**
     * Missing values fall back to "", STANDARD or 1 and log an UnexpectedDataError, so the
     * analytics call always gets non-null arguments. The event is sent before the entry is built,
     * which means it is sent even when the returned Single fails.
     */
    fun onSubmitFeedbackClick(): Single<String> {
        val feedbackProduct: ProductScanCode? = selectedProduct.value

        val productFeedbackArgumentType = argumentType

        val input: String?
        val feedbackType: ProductFeedbackType?
        when (productFeedbackArgumentType) {
            is ProductFeedbackArgumentType.None -> {
                // None and DeepLink both report "ProductFeedback"; only ScanCode supplies its own
                // name, and that name may be null.
                input = "ProductFeedback"
                feedbackType = productFeedbackArgumentType.feedbackType
            }
            is ProductFeedbackArgumentType.DeepLink -> {
                input = "ProductFeedback"
                feedbackType = productFeedbackArgumentType.feedbackType
            }
            is ProductFeedbackArgumentType.ScanCode -> {
                input = productFeedbackArgumentType.startDestination
                feedbackType = productFeedbackArgumentType.feedbackType
            }
        }
        // For example, a ScanCode with a null startDestination reports "" and logs one error.
        val analyticsName = input ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        val analyticsFeedbackType = getAnalyticsFeedbackType(
                feedbackType ?: ProductFeedbackType.STANDARD.also { Timber.e(UnexpectedDataError("Was expecting object of type ProductFeedbackType, but was null instead")) }
        )
        val productDepartment: String = feedbackProduct?.departmentName ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        val productDepartmentNumber: String = feedbackProduct?.departmentNumber ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        val productName = feedbackProduct?.name ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        // Reads the backing photos list rather than the photoAttachments LiveData, so photos that
        // are not yet posted still count.
        val hasPhotos = photos.isNotEmpty()
        val productSubDepartment = feedbackProduct?.subDepartmentName ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        // With no five-star rating set, the event reports 1.
        val productRating = fiveStarRating ?: 1.also { Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead")) }
        val source = selectedSource ?: "".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        amplitudeManager.sendProductFeedbackSubmitted(
                analyticsName,
                analyticsFeedbackType,
                productDepartment,
                productDepartmentNumber,
                productName,
                hasPhotos,
                productSubDepartment,
                productRating,
                source
        )

        // The entry is built from this whole view model; a null result becomes a failed Single
        // with the message "No product feedback entry found".
        return ProductFeedbackEntry.createProductFeedbackEntry(this@ProductFeedbackViewModel)?.let {
            repository.submitProductFeedback(it)
        } ?: Single.error(Throwable("No product feedback entry found"))
    }

    /**
     * The link runs only after the upload succeeds; the "id" field of the upload response is cast
     * to String and linked to feedbackId, and a failure in either step fails the returned Single.
     */
    fun uploadPhoto(feedbackId: String, photo: AttachedPhoto): Single<Unit> {
        return repository.uploadPhoto(photo)
                .flatMap { response ->
                    repository.linkPhotoToFeedbackEntry(response.asJSONObject()["id"] as String, feedbackId)
                }
    }

    /**
     * Every change is made under synchronized(photos). The same list instance is posted to
     * _photoAttachments, so observers hold the live list, not a snapshot.
     */
    val photos = mutableListOf<AttachedPhoto>()

    /**
     * postValue lets any thread call this; when several posts land before the main thread runs,
     * only the last is delivered.
     */
    fun setInvoiceText(newText: String) {
        _invoiceNumber.postValue(newText)
    }

    fun setSearchSuggestions(suggestions: List<ProductScanCode>) {
        _searchSuggestions.postValue(suggestions)
    }

    /**
     * A null product is ignored and the previous selection stays.
     */
    fun onProductSelected(product: ProductScanCode?) {
        product?.let { _selectedProduct.postValue(it) }
    }

    /**
     * photoIndex is a position in photos; an index out of range throws IndexOutOfBoundsException
     * before anything is posted.
     */
    fun removePhoto(photoIndex: Int) {
        synchronized(photos) { photos.removeAt(photoIndex) }
        _photoAttachments.postValue(photos)
    }

    fun onPhotoAttached(photo: AttachedPhoto) {
        synchronized(photos) { photos.add(photo) }
        _photoAttachments.postValue(photos)
    }

    /**
     * Gives file names such as image<millis>.jpg.
     */
    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    // Copies each picked image into the app's external files directory and attaches the copy.
    fun onPhotosPicked(uris: List<Uri>) {
        // The exceptionHandler turns any failure here, such as an unreadable uri, into the error
        // dialog; the job is handed to loadingUtil, which also backs isLoading.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            uris.forEach { uri ->
                val input = app.applicationContext.contentResolver.openInputStream(uri)
                val file = File(app.applicationContext.getExternalFilesDir(null),
                        "$PHOTO_NAME_PREFIX${getCurrentTime()}$JPG_FILE_TYPE")
                // use closes the output stream even if the copy throws; the input stream is closed
                // inside the same block.
                FileOutputStream(file).use {
                    if (input != null) {
                        input.copyTo(it)
                    }
                    input?.close()
                }

                // The photo is added only after its file is written.
                synchronized(photos) { photos.add(AttachedPhoto(file, file.name)) }
            }

            // A single post after the loop, so observers see all picked photos at once.
            _photoAttachments.postValue(photos)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Changes no state; the caller subscribes to the returned Single and gets the results.
     */
    fun updateProductSearchByDescriptionQuery(queryText: String): Single<List<ProductScanCode>> {
        return repository.getProductsByDescription(queryText)
    }

    /**
     * Results become the suggestions. For a barcode scan the first result is also selected, and an
     * empty result throws NoSuchElementException, which the exceptionHandler turns into an error
     * dialog.
     */
    fun getProductByScanCode(scanCode: String, fromBarCodeScanner: Boolean) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            val products = repository.getProductByScanCode(scanCode)
            _searchSuggestions.postValue(products)
            if (fromBarCodeScanner) {
                onProductSelected(products.first())
            }
        }
    }

    /**
     * The picker's year, month and day go to DateUtils unchanged and are formatted as
     * month/day/two-digit year.
     */
    fun setInvoiceDate(pickerDate: PickerDate) {
        _invoiceDate.postValue(
                DateUtils.formatDateToReadableString(
                        "MM/dd/yy",
                        pickerDate.year,
                        pickerDate.monthOfYear,
                        pickerDate.dayOfMonth
                )
        )
    }

    /**
     * Uses the same format as setInvoiceDate, so both fields read alike.
     */
    fun setExpirationDate(pickerDate: PickerDate) {
        _expirationDate.postValue(
                DateUtils.formatDateToReadableString(
                        "MM/dd/yy",
                        pickerDate.year,
                        pickerDate.monthOfYear,
                        pickerDate.dayOfMonth
                )
        )
    }

    /**
     * Each call returns a new dialog with the callback attached; the caller is responsible for
     * showing it.
     */
    fun getDatePickerListener(callback: HEBDatePickerDialog.DateSelectedCallback): HEBDatePickerDialog {
        val datePicker = HEBDatePickerDialog(null, null)
        datePicker.dateSelectedCallback = callback
        return datePicker
    }

    /**
     * getProductFeedbackType may first restore argumentType from saved state. For example,
     * STANDARD with a product and a five-star rating but no source returns false; a null type
     * needs only a selected product.
     */
    fun shouldEnableSubmitButton(): Boolean {
        return when (getProductFeedbackType()) {
            ProductFeedbackType.QUALITY -> {
                isProductSelected && selectedSource != null
            }
            ProductFeedbackType.RRP -> {
                isProductSelected && rating != null
            }
            ProductFeedbackType.STANDARD -> {
                isProductSelected && fiveStarRating != null && selectedSource != null
            }
            else -> {
                isProductSelected
            }
        }
    }

    /**
     * Sets values directly, so it must run on the main thread.
     */
    fun clear(context: Context) {
        argumentType = ProductFeedbackArgumentType.None()
        // setValue updates observers at once; the postValue that follows replaces any value still
        // pending from a background post, so that post cannot bring back old data later.
        _searchSuggestions.value = listOf()
        _searchSuggestions.postValue(listOf())
        _selectedProduct.value = null
        _selectedProduct.postValue(null)
        synchronized(photos) { photos.clear() }
        _photoAttachments.value = listOf()
        _photoAttachments.postValue(listOf())
        // Both dates go back to the placeholder text from resources instead of being emptied.
        _invoiceDate.postValue(context.getString(R.string.product_feedback_optional_text))
        _expirationDate.postValue(context.getString(R.string.product_feedback_optional_text))
        // comment, supplier and lot text and the invoice number are not reset here. The photos
        // list and the attachment LiveData are emptied.
        selectedSource = null
        rating = null
        fiveStarRating = null
        isProductSelected = false
        // A fresh subject has no value, so checkForScannedProduct posts nothing until a new scan
        // arrives.
        repository.productScanCodeSubject = BehaviorSubject.create()
    }

    private fun convertToAnalyticsFeedbackType(typeEntry: ProductFeedbackType): ProductFeedbackStarted.FeedbackType =
            when (typeEntry) {
                ProductFeedbackType.RRP -> ProductFeedbackStarted.FeedbackType.RRP
                ProductFeedbackType.STANDARD -> ProductFeedbackStarted.FeedbackType.STANDARD
                ProductFeedbackType.QUALITY -> ProductFeedbackStarted.FeedbackType.QUALITY
            }

    /**
     * Sends the started event, copies the current argument with the new type and saves it; for
     * DeepLink it throws before anything is saved.
     */
    fun setProductFeedbackType(feedbackType: ProductFeedbackType) {
        when (val argumentType = this.argumentType) {
            is ProductFeedbackArgumentType.None -> {
                amplitudeManager.sendProductFeedbackStarted(
                        "ProductFeedback",
                        convertToAnalyticsFeedbackType(feedbackType)
                )
                this.argumentType = argumentType.copy(
                        feedbackType = feedbackType
                )
            }
            is ProductFeedbackArgumentType.ScanCode -> {
                // A null startDestination reports "ProductFeedback" here and logs an error.
                val analyticsName = argumentType.startDestination ?: "ProductFeedback".also { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
                val analyticsFeedbackType = convertToAnalyticsFeedbackType(feedbackType)
                amplitudeManager.sendProductFeedbackStarted(
                        analyticsName,
                        analyticsFeedbackType
                )
                this.argumentType = argumentType.copy(
                        feedbackType = feedbackType
                )
            }
            is ProductFeedbackArgumentType.DeepLink -> {
                throw IllegalStateException("feedbacktype cannot be set to deep link or invalid deep link")
            }
        }
        // Saved so that getProductFeedbackType can restore the type after the process is
        // recreated.
        state.set(STATE_FEEDBACK_TYPE, this.argumentType)
    }

    /**
     * The saved state takes priority over the field and is written back into argumentType; every
     * branch returns feedbackType, which is null when no type has been set.
     */
    fun getProductFeedbackType(): ProductFeedbackType? {
        val pftype: ProductFeedbackArgumentType = state.get(STATE_FEEDBACK_TYPE) ?: argumentType
        argumentType = pftype
        return when (pftype) {
            is ProductFeedbackArgumentType.None -> {
                pftype.feedbackType
            }
            is ProductFeedbackArgumentType.DeepLink -> {
                pftype.feedbackType
            }
            is ProductFeedbackArgumentType.ScanCode -> {
                pftype.feedbackType
            }
        }
    }

    private fun getSearchSuggestionNames(searchSuggestions: List<ProductScanCode>): List<String?> {
        return searchSuggestions.map {
            it.name
        }
    }

    /**
     * Nothing is fetched until the caller subscribes. Only the picklist's values are posted, in
     * the map's iteration order, and the keys are dropped.
     */
    fun getSources(): Single<Unit> {
        return repository.getSourcePicklist().flatMap {
            _feedbackSources.postValue(it.entries.map { item ->
                item.value
            })
            Single.just(Unit)
        }
    }

    companion object {
        private const val TAG = "ProductFeedbackViewModel"
        /**
         * The SavedStateHandle key shared by setProductFeedbackType and getProductFeedbackType.
         */
        private const val STATE_FEEDBACK_TYPE = "feedbackType"
        /**
         * Together with PHOTO_NAME_PREFIX, builds the names of copied photo files in
         * onPhotosPicked.
         */
        private const val JPG_FILE_TYPE = ".jpg"
        private const val PHOTO_NAME_PREFIX = "image"
        private const val OPTIMAL_BUFFER_SIZE_FOR_OUTPUT = 1024
    }

}
