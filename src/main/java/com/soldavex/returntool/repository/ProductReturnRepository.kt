/*
 * Serves the return tool's data from three sources. Sequence calls go to a new PyxisWebService
 * made for each call. Locations and product lookups go to the Salesforce service, whose replies
 * are parsed by decoding their records attribute as a JSON list, and fail with the status and body
 * when that attribute is absent. Scanned-item calls pass straight to the Room DAO.
 */
package com.soldavex.returntool.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.soldavex.core.utils.JSONUtil
import com.soldavex.returntool.models.Location
import com.soldavex.returntool.models.Product
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.SequenceList
import com.soldavex.returntool.models.SequenceValidate
import com.soldavex.returntool.network.PyxisWebService
import com.soldavex.returntool.network.ReturnToolSalesforceService
import io.reactivex.Single
import javax.inject.Inject

class ProductReturnRepository @Inject constructor(
    private val salesforceWebService: ReturnToolSalesforceService,
    private val scannedItemsDao: ScannedItemsDao
) {

    /**
     * A null id list sends null rather than an empty string, and ids 12 and 34 are sent as 12,34.
     * The flatMap passes the reply on unchanged.
     */
    fun getSequence(locationNumber: Int, productIds: List<String>?): Single<SequenceList> {
        return PyxisWebService().getSequenceApi()
            .getSequenceForStore(locationNumber = locationNumber, productIds = productIds?.joinToString(","))
            .flatMap {
                Single.just(it)
            }
    }

    fun getSequenceImage(locationNumber: Int, productIds: List<String>?): Single<Bitmap> {
        // The request uses a blocking execute() inside Single.create, so it runs on the
        // subscribing thread. An exception it throws reaches the subscriber as an error.
        return Single.create { emitter ->
            val image = PyxisWebService().getSequenceApi()
                .getSequenceImageForStore(locationNumber = locationNumber, productIds = productIds?.joinToString(","))
                .execute().body()?.bytes()?.let {
                    // decodeByteArray returns null for bytes it cannot decode, so those bytes end
                    // in the Null bitmap error, as an empty body does.
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                }

            if (image != null) {
                emitter.onSuccess(image)
            }
            else {
                emitter.onError(Throwable("Null bitmap"))
            }
        }
    }

    fun validateSequence(locationNumber: Int, productIds: List<Long>?): Single<SequenceValidate> {
        return PyxisWebService().getSequenceApi()
            .validateSequenceForStore(locationNumber = locationNumber, productIds = productIds?.joinToString(","))
            .flatMap {
                Single.just(it)
            }
    }

    fun getLocations(): Single<List<Location>> {
        return salesforceWebService.getProductReturnLocations().flatMap { response ->
            response.consumeQuietly()
            // If records is present but decodes to null or fails the type check, the !! below
            // throws inside flatMap and the Single fails.
            val records = JSONUtil.parseStringFromAttribute(response, "records")
            if (records != null) {
                val locations =
                    JSONUtil.getListTypeAdapter(Location::class.java).fromJson(records)
                        ?.takeIf { list -> list.all { it is Location } }
                Single.just(locations!!)
            } else {
                Single.error(Exception("Error getting list of product return locations: ${response.statusCode} ${response.asString()}"))
            }
        }
    }

    fun getProductInfo(scanCode: String): Single<List<Product>> {
        return salesforceWebService.getProductReturnProductInformation(scanCode)
            .flatMap { response ->
                response.consumeQuietly()
                // This follows the same flow as getLocations, and the scan code is added to the
                // error message.
                val records = JSONUtil.parseStringFromAttribute(response, "records")
                if (records != null) {
                    val products =
                        JSONUtil.getListTypeAdapter(Product::class.java).fromJson(records)
                            ?.takeIf { list -> list.all { it is Product } }
                    Single.just(products!!)
                } else {
                    Single.error(Exception("Error getting product info for $scanCode: ${response.statusCode} ${response.asString()}"))
                }
            }
    }


    fun getScannedItems(): Single<List<ScannedItem>> =
        scannedItemsDao.getScannedItems()

    fun clearScannedItems() = scannedItemsDao.clearScannedItems()

    fun deleteScannedItem(scannedItem: ScannedItem) = scannedItemsDao.deleteScannedItem(scannedItem)

    fun upsertScannedItem(scannedItem: ScannedItem) = scannedItemsDao.upsertScannedItem(scannedItem)

    /**
     * This returns no Single, so the DAO write runs at once on the calling thread.
     */
    fun upsertScannedItems(scannedItems: List<ScannedItem>) =
        scannedItemsDao.upsertScannedItems(scannedItems)

    companion object {
        private const val TAG = "ProductReturnRepository"
    }
}
