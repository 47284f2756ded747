package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.cache.CacheTTL
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.data.userProfile.Ms3UserProfile
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class MySchedule3Repository(
    private val ioDispatcher: CoroutineDispatcher,
    internal val logileWebService: LogileWebService,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val networkCache: NetworkCache
) {

    /** Get the workflow for availability requests */
    suspend fun getAvailabilityRequestWorkflow(): RequestWorkflow =
        getRequestWorkflow(EmployeeRequestType.Availability.requestType, null)

    /** Get the request workflows of the current employee straight from the network */
    suspend fun getTimesheetRequestWorkflow(): List<RequestWorkflow> =
        handleRetrofitResponse({ logileWebService.api.getRequestWorkflowList(getLogileEmployeeId()) }, null)

    suspend fun getRequestWorkflow(requestTypeId: Int, payTypeId: Int? = null): RequestWorkflow {
        /** loads the request workflow from the network and adds it to the cache
         *
         * @return list of workflows
         */
        suspend fun loadFromNetwork(): List<RequestWorkflow> {
            val workflowList = handleRetrofitResponse({ logileWebService.api.getRequestWorkflowList(getLogileEmployeeId()) }, null)
            networkCache.save(
                "Workflow_Request_Cache_Key", workflowList.fromList(),
                CacheTTL.ONE_DAY
            )

            return workflowList
        }

        //try checking if we have a cache
        val cacheContent = networkCache.get("Workflow_Request_Cache_Key")

        val workflowList = if (cacheContent == null) {
            loadFromNetwork()
        } else {
            cacheContent.toList<RequestWorkflow>() ?: run {
                // something went wrong with the cache
                Timber.e("Unable to deserialize cached JSON for request workflow list, clearingand loading from network")
                networkCache.forceRefresh("Workflow_Request_Cache_Key")
                loadFromNetwork()
            }
        }

        return workflowList.first { it.requestTypeId == requestTypeId && it.payTypeId == payTypeId }
    }


    /** Get the reason codes for the employee request type */
    suspend fun getRequestReasonCodes(requestType: EmployeeRequestType): List<ConfigurationItem> =
        withContext(ioDispatcher) {
            handleRetrofitResponse({
                logileWebService.api.getRequestReasonCodes(
                    requestReasonsRequest = RequestReasonsRequest(listOf(requestType.getRequestDescription()))
                )
            }, null)
        }

    /** gets the pay codes for the employee request for a given request start date */
    suspend fun getEmployeeRequestPayTypes(requestStartDateFormatted: String): List<ConfigurationItem> =
        withContext(ioDispatcher) {
            handleRetrofitResponse({
                logileWebService.api.getEmployeeRequestPayTypes(
                    employeeRequestPayTypesRequest = EmployeeRequestPayTypesRequest(
                        requestStartDate = requestStartDateFormatted
                    )
                )
            }, null)
        }

    /** Fetch a list of user profiles for the ids provided
     * @param employeeIds the set of employee ids of the users whose profiles we want
     */
    suspend fun fetchUserProfiles(employeeIds: Set<String>): List<Ms3UserProfile> {
        val employeeIdListQuery = employeeIds.joinToString(prefix = "(", separator = ", ", postfix = ")")
        val query = """
        SELECT FirstName
        , Raw_LastName__c
        , FullPhotoUrl
        , IsProfilePhotoActive
        , Employee_ID__c
        FROM User
        WHERE Employee_ID__c IN $employeeIdListQuery
        """.trimIndent()

        val request = coreSalesforceWebService.getRequestForQuery(query)
        val response = coreSalesforceWebService.getSyncNonNullResponse(request)
        return try {
            JSONUtil.parseStringFromAttribute(response, "records")!!.toList<Ms3UserProfile>()!!
        } catch (e: Exception) {
            throw IllegalArgumentException("Couldn't convert response to list: ${response.asString()}")
        }
    }
}
