/*
 * Receives one list of product scan codes and hands it to the fragment's view model as search
 * suggestions.
 */
package com.soldavex.productfeedback.view

import com.soldavex.core.features.common.ProductScanCode
import com.soldavex.core.reactivex.AbstractDisposableSingleObserver

/**
 * Passes loaded search suggestions to the view model.
 */
class SearchSuggestionsObserver(private val fragment: ProductFeedbackFragment) : AbstractDisposableSingleObserver<List<ProductScanCode>>() {

    override fun onSuccess(t: List<ProductScanCode>) {
        super.onSuccess(t)

        // The base success handling runs first, then the view model gets the list.
        fragment.productFeedbackViewModel.setSearchSuggestions(t)
    }
}
