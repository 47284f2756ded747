package com.soldavex.qrscanner.models

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.qrscanner.repository.OpenApiWebService

import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * This is the view model that will be used to handle the scanned and history data
 * and save/load that data from shared preferences.
 *
 * @property sharedPrefsUtil A utility for reading and updating the device shared preferences.
 */
class QRScannerViewModel @Inject constructor(
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val loadingUtil: ViewModelLoadingUtil
) : ViewModel() {
    
    val scanHistory = mutableListOf<String>()
    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String>
        get() = _message
    val downloadCompleteFileUri = MutableLiveData<Uri>()

    /**
     * This returns a live data value for whether a download is in progress.
     *
     * @return True if a download is in progress.
     */
    fun isDownloading(): LiveData<Boolean> = loadingUtil.isLoading

    /**
     * This is used to load the previous scan history from the shared preferences.
     * If there is no previous history then there will be no additions to the [scanHistory].
     */
    fun loadScanHistory() {
        val history = sharedPrefsUtil.getStringList(QR_SCANNER_HISTORY_KEY)

        if (history != null) {
            // addAll appends, so calling this twice on the same view model duplicates every entry
            // until the next addScanToHistory runs distinct().
            scanHistory.addAll(history)
        }
    }

    /**
     * This is used to access a specific entry in the scan history.
     *
     * @param position The index into the scan history.
     * @return The specific entry in the scan history.
     */
    fun getHistory(position: Int): String = scanHistory[position]

    /**
     * This is used to add a new QR code to the scan history. The scan
     * history will then be saved to shared preferences.
     *
     * @param url The hyperlink obtained from the scan of the QR code.
     */
    fun addScanToHistory(url: String) {
        // Inserting at index 0 keeps the newest scan first, which is what take() below relies on
        // when trimming.
        scanHistory.add(0, url)

        // distinct() keeps the first occurrence, so a rescanned url moves to the top instead of
        // staying at its old position.
        val updatedScanHistory = scanHistory.distinct()
        scanHistory.clear()
        scanHistory.addAll(updatedScanHistory)

        // Only the first QR_SCANNER_MAX_SCAN_HISTORY entries are saved, but the in-memory list is
        // not trimmed. With 12 distinct urls, 12 stay in scanHistory and 10 are persisted.
        sharedPrefsUtil.save(QR_SCANNER_HISTORY_KEY, scanHistory.take(QR_SCANNER_MAX_SCAN_HISTORY))
    }

    /**
     * This is used to clear all entries in the scan history and saves the
     * current state of the scan history in the shared preferences.
     */
    fun clearScanHistory() {
        scanHistory.clear()

        // Saving the cleared list writes an empty list under the key, so the next loadScanHistory
        // adds nothing.
        sharedPrefsUtil.save(QR_SCANNER_HISTORY_KEY, scanHistory.take(QR_SCANNER_MAX_SCAN_HISTORY))
    }

    /**
     * This is used to set an error message.
     *
     * @param errorMessage The error message.
     */
    fun setErrorMessage(errorMessage: String) {
        _message.value = errorMessage
    }

    /**
     * This function downloads the file from the given url to the given file location.
     *
     * @param context The context of the application.
     * @param url The url to the planogram to be downloaded.
     * @param fileUri The Uri for where to save the file locally.
     */
    fun downloadFile(context: Context, url: String, fileUri: Uri) {
        viewModelScope.launch {
            try {
                // The call and the file write run on the IO dispatcher. LiveData updates inside
                // this block must use postValue, not value, because this is off the main thread.
                withContext(Dispatchers.IO){
                    val fileResponse = OpenApiWebService().getPlanogram(url).execute()
                    if (fileResponse.isSuccessful){
                        // Opening with mode "w" writes the file from the start. A null descriptor
                        // is reported below instead of throwing.
                        val descriptor = context.contentResolver.openFileDescriptor(fileUri, "w")
                        if (descriptor != null) {
                            try {
                                try{
                                    FileOutputStream(descriptor.fileDescriptor).use { outStream ->
                                        fileResponse.body()?.byteStream()?.copyTo(outStream)
                                    }
                                    // This is posted even when the body is null and nothing was
                                    // copied, so a successful response always reports completion.
                                    downloadCompleteFileUri.postValue(fileUri)
                                }
                                catch (e: IOException){
                                    Timber.e(e)
                                    _message.postValue("Error writing to file: ${e.localizedMessage}")
                                }
                            } finally {
                                // A failure to close the descriptor is only logged
                                try {
                                    descriptor.close()
                                } catch (e: IOException) {
                                    Timber.e(e)
                                }
                            }
                        } else {
                            Timber.e(Throwable("Could not create file descriptor"))
                            _message.postValue("Could not create file descriptor")
                        }
                    } else{
                        // If the error body is null, the fallback string is the text "null".
                        val errMsg = fileResponse.errorBody()?.string() ?: fileResponse.errorBody().toString()
                        Timber.e(Throwable(errMsg))
                        _message.postValue("File download failed: $errMsg")
                    }
                }
            } catch (e: Exception){
                Timber.e(e)
                _message.value = e.localizedMessage ?: "File download failed"
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    companion object {
        private const val TAG = "QRScannerViewModel"

        /**
         * This is the shared prefs key used to access the scan history.
         */
        const val QR_SCANNER_HISTORY_KEY = "qrScannerHistoryKey"

        /**
         * This is the maximum number of scan history entries to save and load to shared prefs.
         */
        const val QR_SCANNER_MAX_SCAN_HISTORY = 10
    }
}
