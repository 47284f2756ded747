/*
 * Keeps the trip's scanned items in LiveData, sorted by sequence number, and derives everything
 * the shelving screens read from that one list: the items per status, the next item, the focused
 * item, and the shelved and total quantities. Every change is written through the repository
 * first, then getScannedItems reloads the list. Screens therefore learn of a change only when the
 * reload posts it. Each fragment that asks ViewModelProvider with itself as owner gets its own
 * instance; the instances see each other's changes through storage and the persisted focus flag.
 */
package com.soldavex.returntool.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.DateUtils2
import com.soldavex.returntool.analytics.ReturnToolsAmplitudeManager
import com.soldavex.returntool.models.ProductEventType
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.ShelvingStatus
import com.soldavex.returntool.repository.ProductReturnLoggingRepository
import com.soldavex.returntool.repository.ProductReturnRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * The scanned items of the trip in walking order, and the shelving of them one by one. Shared by the
 * shelving and focused screens through the return tool's navigation graph.
 */
class ShelveItemsViewModel @Inject constructor(
    private val productReturnRepository: ProductReturnRepository,
    private val productReturnLoggingRepository: ProductReturnLoggingRepository,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val returnToolsAmplitudeManager: ReturnToolsAmplitudeManager
) : ViewModel() {

    private val _scannedItems: MutableLiveData<List<ScannedItem>> = MutableLiveData(emptyList())
    val scannedItems: LiveData<List<ScannedItem>> get() = _scannedItems

    /**
     * Reads the current value and keeps the list's sequence order; a null value counts as empty.
     */
    fun itemsWith(status: ShelvingStatus) = _scannedItems.value.orEmpty().filter { it.shelvingStatus == status }

    /** Items still to shelve along the path; skipped items come round again once the up-next list is done. */
    private val toShelve get() = itemsWith(ShelvingStatus.NONE) + itemsWith(ShelvingStatus.SKIPPED)

    /**
     * For example, statuses SKIPPED a, NONE b, SHELVED c in that order give toShelve [b, a], so b
     * is current.
     */
    val currentItem: ScannedItem? get() = toShelve.firstOrNull()

    val focusedItem: ScannedItem? get() = _scannedItems.value.orEmpty().find { it.shelveFocusedItem }

    /**
     * Sums quantities rather than counting rows.
     */
    val shelvedQuantity get() = itemsWith(ShelvingStatus.SHELVED).sumOf { it.quantity }

    val totalQuantity get() = _scannedItems.value.orEmpty().sumOf { it.quantity }

    /** Every item with a shelf location is shelved; items without one don't hold the trip open. */
    val isFinished get() = _scannedItems.value.orEmpty().isNotEmpty() && currentItem == null

    /**
     * postValue hands the list to the main thread, so the Single may emit Unit before observers or
     * the properties above see the new list.
     */
    fun getScannedItems(): Single<Unit> = productReturnRepository.getScannedItems().map { items ->
        _scannedItems.postValue(items.sortedBy { it.sequenceItem.sequenceNumber })
    }

    /**
     * Numbers the items along the store's walking path (each was sequenced alone when scanned), stores
     * the numbers and reloads. If the sequence service fails, the stored order stands.
     */
    fun sequenceItems(storeNumber: Int): Single<Unit> = productReturnRepository.getScannedItems()
        .flatMap { items ->
            productReturnRepository.validateSequence(storeNumber, items.mapNotNull { it.product.productId.toLongOrNull() })
                .map { validated ->
                    items.forEach { item ->
                        validated.results?.find { it.sequenceProductId?.toString() == item.product.productId }
                            ?.let { item.sequenceItem.sequenceNumber = it.sequenceNumber }
                    }
                    // Items whose productId isn't numeric are left out of the request. Any item
                    // with no matching result keeps its stored number, where a result matches when
                    // its id written as text equals productId. The whole list is then written
                    // back.
                    productReturnRepository.upsertScannedItems(items)
                }
        }
        .onErrorReturnItem(Unit)
        .flatMap { getScannedItems() }

    /** The store map with the path through the items still to shelve. */
    fun getSequenceMap(storeNumber: Int): Single<Bitmap> {
        // Requests the path for toShelve as it stands at call time, so shelved and NO_LOCATION
        // items are left off; the map-viewed event is sent only when an image arrives.
        return productReturnRepository.getSequenceImage(storeNumber, toShelve.map { it.product.productId })
            .doOnSuccess { returnToolsAmplitudeManager.sendMapViewViewed() }
    }

    /** Marks [item] as the one the focused view shows, and no other. */
    fun focusItem(item: ScannedItem): Single<Unit> = Single.fromCallable {
        val items = _scannedItems.value.orEmpty()
        // Compares by identity, so item must be the same object held in the current list, as the
        // lists from itemsWith are; an equal copy would clear every flag.
        items.forEach { it.shelveFocusedItem = it === item }
        productReturnRepository.upsertScannedItems(items)
    }.flatMap { getScannedItems() }

    /** Shelves [item]: logs a shelved event for its quantity and adds it to the trip's shelved count. */
    fun shelveItem(item: ScannedItem): Single<Unit> {
        // An item that is already shelved is only reloaded, so a second tap adds no second log
        // entry and no second count.
        if (item.shelvingStatus == ShelvingStatus.SHELVED) return getScannedItems()
        val now = DateUtils2.getCurrentDateInISO()
        // The trip's first shelving records its time once; later calls find the value set and
        // leave it.
        if (sharedPrefsUtil.getString(ProductReturnViewModel.FIRST_SHELVED_ITEM_TIME_STRING).isNullOrEmpty()) {
            sharedPrefsUtil.save(ProductReturnViewModel.FIRST_SHELVED_ITEM_TIME_STRING, now)
        }
        item.shelvingStatus = ShelvingStatus.SHELVED
        item.shelveFocusedItem = false
        // The name is the key of the log table, whose inserts replace existing rows, so two
        // entries for the same product at the same timestamp leave one row.
        val logEntry = ProductReturnItemLogEntry(
            "${ProductEventType.SHELVED.description} ${item.product.productId} $now",
            productEventType = ProductEventType.SHELVED,
            eventTime = now,
            productId = item.product.productObjectId,
            quantity = item.quantity,
        )
        // Writes in order: the item, its log entry, the trip total raised by the item's quantity
        // (for example 4 + 2 = 6), and then the reload; a failure at any step skips the steps
        // after it.
        return productReturnRepository.upsertScannedItem(item)
            .flatMap { productReturnLoggingRepository.insertItemLogEntry(logEntry) }
            .flatMap { productReturnLoggingRepository.getTripLogEntry() }
            .flatMap { productReturnLoggingRepository.upsertTripLogEntry(it.copy(shelvedItemsAmount = it.shelvedItemsAmount + item.quantity)) }
            .flatMap { getScannedItems() }
    }
}
