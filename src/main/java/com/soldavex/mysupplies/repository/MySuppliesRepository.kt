/*
 * Gives access to supply items and their images. getMySuppliesList reads only from the local DAO.
 * refreshMySuppliesList fetches the Salesforce records, parses them and stores them through the
 * DAO. getMySuppliesImage chains three remote calls to turn a supply id into a Bitmap. The
 * database changes only when a refresh succeeds, so a read reflects remote data only after one has
 * run.
 */
package com.soldavex.mysupplies.repository

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.utils.ImageUtils
import com.soldavex.core.utils.JSONUtil
import com.soldavex.mysupplies.models.MySuppliesItem
import com.squareup.moshi.JsonDataException
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MySuppliesRepository @Inject constructor(
    private val mySuppliesDao: MySuppliesDao,
    private val mySuppliesSalesforceWebService: MySuppliesSalesforceService,
    private val coreSalesforceWebService: CoreSalesforceWebService
) : BaseDatabaseRepository() {

    /**
     * Returns what earlier refreshes stored. Nothing here contacts the network.
     */
    fun getMySuppliesList(): Single<List<MySuppliesItem>> {
        return mySuppliesDao.getMySuppliesList()
    }

    fun getMySuppliesImage(id: String) : Observable<Bitmap> {
        // Each subscription runs the whole chain again and emits at most one Bitmap, then
        // completes.
        return Observable.create { emitter ->
            mySuppliesSalesforceWebService.getContentDocumentId(id).flatMap { contentDocumentQueryResponse ->
                val contentDocumentId = contentDocumentQueryResponse.asJSONObject().getJSONArray("records")
                        .getJSONObject(0)
                        .getString("ContentDocumentId")

                // Only the first linked record's ContentDocumentId is used. An empty records array
                // makes getJSONObject throw, and that error reaches the emitter through doOnError.
                mySuppliesSalesforceWebService.getMySuppliesImage(contentDocumentId)
            }.flatMap { imageDocumentQueryResponse ->
                val downloadUrl = imageDocumentQueryResponse.asJSONObject().getString("downloadUrl")

                // The file details response supplies a downloadUrl, which is then downloaded as
                // raw image bytes.
                Single.just(downloadUrl)
            }.flatMap { imageDownloadUrl ->
                coreSalesforceWebService.downloadPhoto(imageDownloadUrl)
            }.flatMap { imageDownloadResponse ->
                imageDownloadResponse.asBytes()

                // ImageUtils decodes the downloaded bytes into the Bitmap that is emitted.
                val bitmap = ImageUtils.byteArrayToBitmap(imageDownloadResponse.asBytes())

                Single.just(bitmap)
            }.doOnError { throwable->
                emitter.onError(throwable)
            }.subscribe (
                { imageBitMap ->
                    emitter.onNext(imageBitMap)
                    // Completing right after onNext makes the result a single-value stream.
                    emitter.onComplete()
                },
                { throwable -> Timber.e(throwable) }
            )
        }

    }

    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    fun refreshMySuppliesList(activity: FragmentActivity): Single<Unit> {
        // The remote query runs per subscription. Parsing and the insert then run on whichever
        // thread delivers the response.
        return mySuppliesSalesforceWebService.getMySupplies().flatMap { response ->
            try {
                // Extracts the records array as a JSON string. A missing value falls back to an
                // empty string before the adapter parses it.
                val listJson = JSONUtil.parseStringFromAttribute(response, "records")
                val mySuppliesList = JSONUtil.getListTypeAdapter(MySuppliesItem::class.java).fromJson(listJson ?: "")

                // Items are stored only when parsing produced a list and every element is a
                // MySuppliesItem. Otherwise nothing is written, but the Single still succeeds with
                // Unit.
                mySuppliesList?.let { list ->
                    if (list.all { it is MySuppliesItem }) {
                        // Existing rows with the same key are replaced, and rows absent from this
                        // response are kept.
                        mySuppliesDao.insertAll(list as List<MySuppliesItem>)
                    }
                }

                Single.just(Unit)
            } catch (throwable: JsonDataException) {
                Timber.e(throwable)
                // Parsing failures are logged and passed on as the Single's error.
                Single.error<Unit>(throwable)
            } catch (e: IOException) {
                Timber.e(e)
                Single.error<Unit>(e)
            } catch (e: IllegalStateException) {
                Timber.e(e)
                // Only an IllegalStateException also shows the migration failure message, using
                // the activity passed in.
                showMigrationFailureMessage(activity)
                Single.error<Unit>(e)
            } finally {
                // The response is consumed whether parsing succeeded or failed.
                response.consumeQuietly()
            }
        }
    }

    companion object {
        private const val TAG = "MySuppliesRepository"
    }
}
