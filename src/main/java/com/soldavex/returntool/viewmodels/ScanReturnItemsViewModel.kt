/*
 * Handles returned-product scanning: a scan code is resolved to a product, then to its shelf
 * sequence for a store, and the product is either merged into an unshelved entry by bumping its
 * quantity or added as a new entry. Each change is posted to scannedItems, persisted, recorded as
 * a SCANNED log entry and added to the trip log count, while deletion reverses these steps in
 * turn. Analytics events go out for scans, misses and scans made after shelving. The in-memory log
 * list and shelvedItemsCount are state shared across calls.
 */
package com.soldavex.returntool.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amplitude.ampli.ProductScanned
import com.amplitude.ampli.ScannedItemNotFound
import com.soldavex.core.utils.DateUtils2
import com.soldavex.returntool.analytics.ReturnToolsAmplitudeManager
import com.soldavex.returntool.models.PSAItem
import com.soldavex.returntool.models.Product
import com.soldavex.returntool.models.ProductEventType
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.SequenceItem
import com.soldavex.returntool.models.SequenceList
import com.soldavex.returntool.models.ShelvingStatus
import com.soldavex.returntool.repository.ProductReturnLoggingRepository
import com.soldavex.returntool.repository.ProductReturnRepository
import io.reactivex.Single
import javax.inject.Inject

class ScanReturnItemsViewModel @Inject constructor(
    private val productReturnRepository: ProductReturnRepository,
    private val productReturnLoggingRepository: ProductReturnLoggingRepository,
    private val returnToolsAmplitudeManager: ReturnToolsAmplitudeManager
) : ViewModel() {

    /**
     * Set through setShelvedItemsCount and read only by logAdditionalProductScanned to decide
     * whether its event is sent.
     */
    private var shelvedItemsCount = 0
    /**
     * Starts as an empty list so the first scan can append to it; updateLocalList errors out if
     * the value is null.
     */
    private val _scannedItems: MutableLiveData<List<ScannedItem>> = MutableLiveData(emptyList())
    val scannedItems: LiveData<List<ScannedItem>> get() = _scannedItems

    fun getProductInfo(scanCode: String, storeNumber: Int): Single<Unit> {
        // Only the first product returned for the code is used; an empty result sends the
        // not-found event and fails the Single.
        return productReturnRepository.getProductInfo(scanCode)
            .flatMap { it.firstOrNull()?.let { product ->
                    getProductLocationInfo(product, storeNumber)
                } ?: run {
                    returnToolsAmplitudeManager.sendScannedItemNotFound(scanCode, ScannedItemNotFound.ToolUsed.RETURN_TOOL)
                    Single.error(Exception("Could not get product location info for scan code $scanCode and store $storeNumber"))
                }
            }
    }

    private fun getProductLocationInfo(product: Product, storeNumber: Int): Single<Unit> {
        // The scanned event is sent before the list update, so it goes out even if the update then
        // fails; a null results list passes a null item and makes updateScannedItemList fail.
        return productReturnRepository.getSequence(storeNumber, listOf(product.productId)).flatMap {
            logProductScanned(product, it)
            updateScannedItemList(product, it.results?.first(), it.sequenceId)
        }
    }

    private fun updateScannedItemList(product: Product, sequenceItem: SequenceItem?, sequenceId: Long): Single<Unit> {
        if(sequenceItem == null) return Single.error(Throwable("No item found from pyxis"))
        val scannedItems = _scannedItems.value?.toMutableList()
        // Shelved entries are skipped, so scanning product A again after its entry was shelved
        // creates a fresh entry with quantity 1 instead of bumping the shelved one.
        val oldItemToRemove = scannedItems?.find { it.product.productId == product.productId && it.shelvingStatus != ShelvingStatus.SHELVED }

        // If the product already exists as scanned in the list, increment the quantity
        if(scannedItems != null && oldItemToRemove != null) {
            // The entry is removed and re-added, which moves it to the end of the list; its
            // quantity is changed on the same object, e.g. 1 becomes 2.
            scannedItems.remove(oldItemToRemove)
            oldItemToRemove.quantity++
            return updateLocalList(scannedItems, oldItemToRemove)
        }
        // Else set a new item in the list as scanned
        val shelvingStatus = getShelvingStatus(sequenceItem)
        val newScannedItem = ScannedItem(
            product = product,
            sequenceId = sequenceId,
            sequenceItem = sequenceItem,
            quantity = 1,
            shelvingStatus = shelvingStatus
        )
        return updateLocalList(scannedItems, newScannedItem)
    }

    private fun updateLocalList(listToUpdate: MutableList<ScannedItem>?, updatedItem: ScannedItem): Single<Unit> {
        return listToUpdate?.let {
            it.add(updatedItem)
            // The list is posted before it is persisted, so a failed upsert still leaves the
            // updated list visible.
            _scannedItems.postValue(it)
            // Merged and new entries both go through here, so every scan adds one log entry and
            // one to the trip count.
            productReturnRepository.upsertScannedItem(updatedItem).flatMap {
                makeLogEntry(updatedItem.product.productObjectId, updatedItem.product.productId)
            }
        } ?: Single.error(Throwable("No scanned item list to update"))
    }

    /**
     * Only the PSA area is checked here, while the analytics flag from hasPsaInfo needs all five
     * location fields.
     */
    private fun getShelvingStatus(sequenceItem: SequenceItem) =
        if (sequenceItem.psa?.area != null) {
                ShelvingStatus.NONE
            } else {
                ShelvingStatus.NO_LOCATION
            }

    fun getScannedItems(): Single<Unit> {
        // Replaces the in-memory list with the stored one, which resyncs it after a deletion.
        return productReturnRepository.getScannedItems().flatMap {
            _scannedItems.postValue(it)
            Single.just(Unit)
        }
    }

    fun deleteScannedItem(scannedItem: ScannedItem): Single<Unit> {
        // Steps run in order: delete from storage, reload the list, drop this product's log
        // entries, then subtract the whole quantity, e.g. quantity 3 with trip count 10 leaves 7.
        return productReturnRepository.deleteScannedItem(scannedItem)
            .flatMap { getScannedItems() }
            .flatMap { deleteProductLogEntries(scannedItem.product.productObjectId) }
            .flatMap { decrementScannedItemCount(scannedItem.quantity) }
    }

    /** Logging scanned item to DB */
    private val allItemLogEntries = mutableListOf<ProductReturnItemLogEntry>()

    private fun insertScannedItemEventLogEntry(scannedItemEventLogEntry: ProductReturnItemLogEntry): Single<Unit> =
        productReturnLoggingRepository.insertItemLogEntry(scannedItemEventLogEntry)

    private fun createScannedItemLogEntry(productObjectId: String, productId: String): ProductReturnItemLogEntry {
        val currentDateTime = DateUtils2.getCurrentDateInISO()

        val eventDescription = "${ProductEventType.SCANNED.description} $productId $currentDateTime"

        // The entry's productId field receives the product object id, which is what
        // deleteProductLogEntries matches on.
        return ProductReturnItemLogEntry(
            eventDescription,
            productEventType = ProductEventType.SCANNED,
            eventTime = currentDateTime,
            productId = productObjectId,
            quantity = 1,
        )
    }

    private fun makeLogEntry(productObjectId: String, productId: String): Single<Unit> {
        val scannedItemsLogEntry = createScannedItemLogEntry(productObjectId, productId)
        // Kept only in memory, so deleteProductLogEntries can remove just the entries logged by
        // this ViewModel instance.
        allItemLogEntries.add(scannedItemsLogEntry)
        return insertScannedItemEventLogEntry(scannedItemsLogEntry).flatMap { incrementScannedItemCount() }
    }

    private fun incrementScannedItemCount(): Single<Unit> =
        productReturnLoggingRepository.getTripLogEntry().flatMap { tripLogEntry ->
            logAdditionalProductScanned(tripLogEntry.name)
            // Adds one per scan regardless of the entry's quantity.
            val newScannedItemsCount = tripLogEntry.scannedItemsAmount + 1
            productReturnLoggingRepository.upsertTripLogEntry(tripLogEntry.copy(scannedItemsAmount = newScannedItemsCount))
        }

    //Delete all item log entries for product
    private fun deleteProductLogEntries(productObjectId: String): Single<Int> {
        // Compares against the object id stored in each entry's productId field.
        val itemsToDelete = allItemLogEntries.filter { it.productId == productObjectId }
        allItemLogEntries.removeAll(itemsToDelete)
        return productReturnLoggingRepository.deleteItemLogEntries(itemsToDelete)
    }

    //When item deleted, update item count in trip log entry
    private fun decrementScannedItemCount(quantityDeleted: Int): Single<Unit> =
        productReturnLoggingRepository.getTripLogEntry().flatMap { tripLogEntry ->
            val newScannedItemsCount = if(tripLogEntry.scannedItemsAmount >= quantityDeleted) {
                // Clamped at zero, e.g. a count of 2 with 5 deleted gives 0.
                tripLogEntry.scannedItemsAmount - quantityDeleted
            } else { 0 }
            productReturnLoggingRepository.upsertTripLogEntry(tripLogEntry.copy(scannedItemsAmount = newScannedItemsCount))
        }

    private fun logProductScanned(product: Product, sequenceList: SequenceList) {
        val subdepartment = product.subDepartmentName
        // Reads the PSA of the first result; hasPsa is false when the PSA is null.
        val psaInfo = sequenceList.results?.first()?.psa
        val hasPsa = psaInfo?.let {
            hasPsaInfo(it)
        } ?: run {
            false
        }
        returnToolsAmplitudeManager.sendProductScanned(hasPsa, subdepartment, ProductScanned.ToolUsed.RETURN_TOOL)
    }

    private fun logAdditionalProductScanned(tripLogNumber:String) {
        // Sent with the trip log name, and only once a positive shelved count has been set.
        if(shelvedItemsCount > 0) returnToolsAmplitudeManager.sendProductReturnAdditionalItemScanned(tripLogNumber)
    }

    /**
     * True only when aisle, area, section, shelf and side are all non-null.
     */
    private fun hasPsaInfo(psaItem: PSAItem): Boolean =
        psaItem.run { aisle != null && area != null && section != null && shelf != null && side != null }

    fun setShelvedItemsCount(count: Int?) {
        // Null becomes 0, which stops the additional-item event.
        this.shelvedItemsCount = count?:0
    }

    companion object {
        private const val TAG = "ScanReturnItemsViewModel"
    }
}
