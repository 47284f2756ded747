/*
 * Holds the product feedback history and turns fragment arguments into a
 * ProductFeedbackArgumentType. refreshProductFeedbackHistory returns the repository's refresh
 * Single. When that Single ends by success, error or disposal, the stored history is reread and
 * posted to productFeedbackHistory. convertArgumentType reads either a deep-link URL's query or
 * plain bundle entries, using the helpers below to parse the URL and map the type text to an enum.
 */
package com.soldavex.productfeedback.models

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.reactivex.AbstractDisposableSingleObserver
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

data class ProductFeedbackHistoryViewModel @Inject constructor(private val repository: ProductFeedbackEntryRepository) : ViewModel() {
    /**
     * Written only by updateProductFeedbackHistory, so it has no value until a refresh Single
     * first finishes.
     */
    val productFeedbackHistory = MediatorLiveData<List<ProductFeedbackEntry>>()

    /**
     * Nothing runs until the caller subscribes, and the reload happens even when the refresh
     * fails.
     */
    fun refreshProductFeedbackHistory(activity: FragmentActivity?): Single<Unit> =
            repository.refreshProductFeedbackHistory(activity).doFinally { updateProductFeedbackHistory() }

    /***
     * Gets the Product Feedback History from the repository and sets its value
     */
    private fun updateProductFeedbackHistory() {
        // Reads on the io scheduler and delivers on the main thread, where setting a LiveData
        // value is required. On error it logs and keeps the last list.
        repository.getProductFeedbackHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : AbstractDisposableSingleObserver<List<ProductFeedbackEntry>>() {
                    override fun onSuccess(t: List<ProductFeedbackEntry>) {
                        super.onSuccess(t)
                        productFeedbackHistory.value = t
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        super.onError(e)
                    }
                })
    }

    /**
     * Helper method for parsing URI's
     *
     * @param urlString a string representation of a url
     * @param parameterName the parameter to extract from the URI
     * @return the value of the parameterName in the [urlString]
     */
    private fun queryParameter(urlString: String?, parameterName: String): String {
        return try {
            // A null URL, a missing parameter, or a URI whose query can't be read (such as an
            // opaque one) all give an empty string.
            Uri.parse(urlString ?: "").getQueryParameter(parameterName) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun convertArgumentType(arguments: Bundle?): ProductFeedbackArgumentType {
        val deepLinkUrlParameterName = "deepLinkUrl"
        val deepLinkUrl = arguments?.getString(deepLinkUrlParameterName)
        val productFeedbackTypeParameterName = "type"
        val productFeedbackType: String
        val productFeedbackScanCodeParameterName = "ScanCode"
        val productFeedbackScanCode: String
        val startDestinationArgumentName = "startDestination"
        val startDestinationArgument: String
        // A deep link supplies type and ScanCode from its query, but never a start destination.
        // Otherwise the bundle supplies the scan code and start destination, and the type stays
        // empty.
        if (deepLinkUrl != null) {
            productFeedbackType = queryParameter(deepLinkUrl, productFeedbackTypeParameterName)
            productFeedbackScanCode = queryParameter(deepLinkUrl, productFeedbackScanCodeParameterName)
            startDestinationArgument = ""
        } else {
            val productFeedbackScanCodeargumentName = "productFeedbackScanCode"
            productFeedbackScanCode = arguments?.getString(productFeedbackScanCodeargumentName) ?: ""
            startDestinationArgument = arguments?.getString(startDestinationArgumentName) ?: ""
            productFeedbackType = ""
        }

        // DeepLink needs a non-empty URL, type and scan code. A deep link with a ScanCode but no
        // type falls through to ScanCode with an empty start destination, and no scan code gives
        // None.
        return if (deepLinkUrl != null && deepLinkUrl.isNotEmpty() && productFeedbackType.isNotEmpty() && productFeedbackScanCode.isNotEmpty()) {
            // Type text that matches no description yields null, which DeepLink still receives.
            val productFeedbackTypeConstant = getProductFeedbackType(productFeedbackType)
            ProductFeedbackArgumentType.DeepLink(deepLinkUrl, productFeedbackTypeConstant, productFeedbackScanCode)
        } else {
            if (productFeedbackScanCode.isEmpty()) {
                ProductFeedbackArgumentType.None()
            } else {
                ProductFeedbackArgumentType.ScanCode(scanCode = productFeedbackScanCode, startDestination = startDestinationArgument)
            }
        }
    }

    /**
     * Helper method for getting the [ProductFeedbackType] from its string description
     */
    private fun getProductFeedbackType(productFeedbackTypeAsString: String?) = when (productFeedbackTypeAsString) {
        // Compares the text exactly and case-sensitively with each description, so "Quality" or a
        // null input gives null.
        ProductFeedbackType.STANDARD.description -> ProductFeedbackType.STANDARD
        ProductFeedbackType.QUALITY.description -> ProductFeedbackType.QUALITY
        ProductFeedbackType.RRP.description -> ProductFeedbackType.RRP
        else -> null
    }

    companion object {
        private const val TAG: String = "ProductFeedbackHistoryViewModel"
    }
}
