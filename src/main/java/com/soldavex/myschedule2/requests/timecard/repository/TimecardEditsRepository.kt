/*
 * Wraps the Logile web API calls behind timecard-edit requests: employee and org lookups, listing,
 * submitting and cancelling requests, and fetching picklist and reason-code data. Every public
 * method runs its call on an IO dispatcher, either the injected ioDispatcher or Dispatchers.IO,
 * and unwraps the Retrofit Response through handleResponse. handleResponse yields the body on
 * success and throws HttpException otherwise. Several methods switch to defaultDispatcher for that
 * unwrapping or for mapping the result. The employee id is read from logileRepository on each
 * call, so this class keeps no state of its own.
 */
package com.soldavex.myschedule2.requests.timecard.repository

import com.soldavex.core.sharedmodels.picklist.Picklist
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.myschedule2.logile.BenefitRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.PunchRequest
import com.soldavex.myschedule2.logile.cancelRequestCall
import com.soldavex.myschedule2.logile.fetchDepartments
import com.soldavex.myschedule2.logile.fetchOrgsAtLevel
import com.soldavex.myschedule2.logile.requestWorkflow
import com.soldavex.myschedule2.logile.storeLocations
import com.soldavex.myschedule2.logile.repository.LogileRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class TimecardEditsRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    internal val logileRepository: LogileRepository,
    internal val logile: LogileWebService
) {

    suspend fun getEmployeeDetail() = withContext(ioDispatcher) {
        logile.api
            .getEmployeeDetail(logileRepository.getEmployeeId())
            .let {
                withContext(defaultDispatcher) {
                    // The lambda only hands back the response already fetched on ioDispatcher, so
                    // nothing here touches the network. A successful response with no body comes
                    // back as null.
                    handleResponse { it }
                }
            }
    }

    suspend fun getParentOrgDetail(orgId: String) = withContext(ioDispatcher) {
        logile.api
            .getParentOrgDetail(orgId)
            .let {
                withContext(defaultDispatcher) {
                    handleResponse { it }
                }
            }
    }

    suspend fun getEmployeeRequests(
        startDate: Date,
        endDate: Date? = null,
        type: EmployeeRequestType? = null
    ) =
        (LogileDateUtils.apiDateFormat.format(startDate) to endDate?.let {
            LogileDateUtils.apiDateFormat.format(
                endDate
            )
        }).let {
            withContext(ioDispatcher) {
                logile.api
                    .getEmployeeRequests(
                        eid = logileRepository.getEmployeeId(),
                        start = it.first,
                        end = it.second,
                        type = type?.requestType
                    )
                    .let {
                        withContext(defaultDispatcher) {
                            handleResponse { it }
                        }
                    }
            }
        }

    /**
     * The return type is declared Unit, so any body from the cancel call is dropped. A failed call
     * still throws HttpException.
     */
    suspend fun cancelRequest(requestId: Int): Unit = withContext(Dispatchers.IO) {
        handleResponse { cancelRequestCall(requestId) }
    }

    suspend fun getStoreLocations() = withContext(Dispatchers.IO) {
        handleResponse { fetchOrgsAtLevel() }.let {
            withContext(defaultDispatcher) {
                // The unwrapped body, which may be null, is passed to storeLocations on
                // defaultDispatcher.
                storeLocations(it)
            }
        }
    }

    suspend fun getDepartmentPicklist(storeName: String) = withContext(Dispatchers.IO) {
        handleResponse { fetchDepartments(storeName) }.let {
            Picklist(
                name = "Department",
                entries = it?.map { department ->
                    PicklistEntry(
                        label = department.name,
                        value = department.id.toString()
                    )
                } ?: emptyList()
            )
        }
    }

    suspend fun getRequestWorkflow(requestType: Int, payTypeId: Int? = null) =
        withContext(Dispatchers.IO) {
            handleResponse { requestWorkflow(requestType, payTypeId) }
        }

    suspend fun getEntitlementsPicklist() = withContext(ioDispatcher) {
        logile.api
            .getEmployeeRequestPayTypes(logileRepository.getEmployeeId())
            .let {
                withContext(defaultDispatcher) {
                    handleResponse { it }
                }
            } ?: emptyList()
    }

    suspend fun getBenefitsReasonCodesList() =
        EmployeeRequestType.TimeOff.requestType.let { requestTypeId ->
            withContext(ioDispatcher) {
                logile.api
                    .getRequestReasonCodes(requestTypeId)
                    .let {
                        withContext(defaultDispatcher) {
                            handleResponse { it }
                        }
                    } ?: emptyList()
            }
        }

    suspend fun getPunchesReasonCodesList() = withContext(ioDispatcher) {
        logile.api
            .getRequestReasonCodes(EmployeeRequestType.Punches.requestType)
            .let {
                withContext(defaultDispatcher) {
                    handleResponse { it }
                }
            } ?: emptyList()
    }

    suspend fun submitPunchRequest(request: PunchRequest) = withContext(ioDispatcher) {
        logile.api.submitPunchRequest(request).let {
            withContext(defaultDispatcher) {
                handleResponse { it }
            }
        }
    }

    suspend fun submitBenefitRequest(request: BenefitRequest) = withContext(ioDispatcher) {
        logile.api.submitBenefitRequest(request).let {
            withContext(defaultDispatcher) {
                handleResponse { it }
            }
        }
    }

    // Returns the body of a successful response, otherwise throws HttpException.
    internal suspend fun <T> handleResponse(requestFunc: suspend () -> Response<T>): T? {
        // requestFunc runs in the caller's coroutine context, so the caller's dispatcher decides
        // where any network work inside it happens.
        val response = requestFunc()
        if (response.isSuccessful) {
            // body() can be null even when the response succeeds, which is why several callers
            // fall back to emptyList.
            return response.body()
        } else {
            throw HttpException(response)
        }
    }
}
