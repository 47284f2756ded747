/*
 * Loads timecard requests from the repository, sorts them newest first and publishes them through
 * timecardRequests. The sort key is a start time taken from the entitlement date, or else from the
 * shift start. cancelRequest sends a status-only update for one request's salesforceRecordId.
 * Errors from loading reach exceptionHandler, which turns only UnknownHostException into a
 * networkFailure event; all other errors post nothing.
 */
package com.soldavex.myschedule2.legacy.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.DateUtils
import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository
import com.soldavex.myschedule2.legacy.util.TimecardUtil

import io.reactivex.Single

import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model to handle work with the TimecardEditsRepository.
 */
open class TimecardEditsViewModel @Inject constructor(private val timecardEditsRepository: TimecardEditsRepository): ViewModel() {

    companion object {
        private val TAG = TimecardEditsViewModel::class.simpleName
    }

    /**
     * Holds the latest loaded list, already sorted newest first; it stays unset until the first
     * successful refresh.
     */
    private val _timecardRequests: MutableLiveData<List<SEAManualShift>> = MutableLiveData()
    val timecardRequests: LiveData<List<SEAManualShift>> get() = _timecardRequests

    /**
     * Posts a failure when the host cannot be reached.
     */
    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    val networkFailure: LiveData<NetworkResult.Failure> get() = _networkFailure

    /**
     * The handler is installed in the coroutine context and is also called directly from the
     * Single's error callback, because Rx errors never reach the coroutine machinery.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // postValue is used because this coroutine runs on Dispatchers.Default, not on the
            // main thread.
            viewModelScope.launch(Dispatchers.Default) {
                if(exception is UnknownHostException) {
                    _networkFailure.postValue(NetworkResult.Failure(exception))
                }
            }
        }
    }

    /**
     * Obtain the Timecard requests using a Single.
     * Map the SEA Manual Shift list and sort it descending by the
     * start date in milliseconds of the employee's SEA Manual shift.
     */
    fun refreshTimecardRequests() {
        // The Single is subscribed here; its errors are passed to the exception handler.
        viewModelScope.launch(exceptionHandler) {
            // sortedByDescending treats a null key as smaller than any value. For example, keys 5,
            // null and 9 come out as 9, 5, null, so shifts with no usable date go to the end.
            timecardEditsRepository.getTimecardRequests().flatMap { results ->
                _timecardRequests.postValue(results.sortedByDescending {
                    getStartDateInMilliseconds(it)
                })
                Single.just(Unit)
            }.subscribe({}, { exceptionHandler.handleException(coroutineContext, it) })
        }
    }

    /**
     * Cancel SEA Manual shift request (Timecard Request).
     */
    fun cancelRequest(timecardEditRequest: SEAManualShift): Single<Unit> {
        // The request is matched only by salesforceRecordId. The repository's reply is discarded,
        // and callers get Unit on success or the error.
        return timecardEditsRepository.submitUpdatedTimecardRequest(timecardEditRequest.salesforceRecordId, mapTimecardEditForCancel()).flatMap {
            Single.just(Unit)
        }
    }

    private fun mapTimecardEditForCancel(): MutableMap<String, Any> {
        val timecardData: MutableMap<String, Any> = mutableMapOf()
        // The update body is a single field, so no other field of the record is sent.
        timecardData["Status__c"] = "Cancelled"
        return timecardData
    }

    /**
     * Start date of the Manual Shift in milliseconds, taken from the entitlement date
     * or else from the shift start.
     */
    internal fun getStartDateInMilliseconds(seaManualShift: SEAManualShift): Long? {
        // The entitlement date wins whenever it is non-null, even if startShift is also set. If
        // the entitlement date fails to parse, the result is null without trying startShift.
        return when {
            seaManualShift.entitlementDate != null -> {
                getEntitlementInMillis(seaManualShift.entitlementDate)
            }
            seaManualShift.startShift != null -> {
                getStartShiftInMillis(seaManualShift.startShift)
            }
            else -> null
        }
    }

    /**
     * Returns null when TimecardUtil cannot read the entitlement string.
     */
    private fun getEntitlementInMillis(entitlementDate: String): Long? {
        TimecardUtil.getEntitlementDateValues(entitlementDate)?.let { date ->
            val localDate = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
            // Only year, month and day are replaced. The time of day stays at the moment
            // getInstance was called, in the central time zone.
            localDate.set(Calendar.YEAR, date.year)
            localDate.set(Calendar.MONTH, date.monthOfYear)
            localDate.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
            return localDate.timeInMillis
        }
        return null
    }

    private fun getStartShiftInMillis(startShift: String): Long? {
        return try {
            // Expects text with milliseconds and a numeric offset. Text that does not match throws
            // ParseException, which becomes null.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            inputFormat.timeZone = DateUtils.CENTRAL_TIME_ZONE
            val date = inputFormat.parse(startShift)
            // The Calendar round trip returns the same epoch milliseconds as the parsed date.
            val retDate: Calendar = Calendar.getInstance()
            retDate.time = date
            retDate.timeInMillis
        } catch (e: ParseException) {
            null
        }
    }
}
