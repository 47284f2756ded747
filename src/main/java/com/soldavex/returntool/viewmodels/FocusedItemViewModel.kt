package com.soldavex.returntool.viewmodels

import androidx.lifecycle.ViewModel
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.ShelvingStatus
import com.soldavex.returntool.repository.ProductReturnRepository
import io.reactivex.Single
import javax.inject.Inject

class FocusedItemViewModel @Inject constructor(
    private val productReturnRepository: ProductReturnRepository,
): ViewModel() {

    fun skipScannedItem(focusedItem: ScannedItem): Single<ScannedItem> {
        focusedItem.shelvingStatus = ShelvingStatus.SKIPPED
        focusedItem.shelveFocusedItem = false
        return productReturnRepository.upsertScannedItem(focusedItem).flatMap { rowId: Long ->
            Single.just(focusedItem)
        }
    }

    companion object {
        private const val TAG = "FocusedItemViewModel"
    }
}
