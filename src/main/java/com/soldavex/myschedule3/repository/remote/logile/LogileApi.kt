/*
 * Declares, for Retrofit, the remote HTTP endpoints for employee requests, timesheets, schedules,
 * availability, shift posting and organization data. Each method is a suspend function, so the
 * caller resumes once the reply arrives. Returning Response rather than the bare body means
 * non-2xx statuses come back as values to check with isSuccessful, while I/O failures are thrown.
 * Paths have no leading slash, so they resolve against the base URL of the Retrofit instance.
 * Bodies and replies are converted by whatever converter that instance has.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.PunchesDepartment
import com.soldavex.myschedule3.models.data.PunchesStore
import com.soldavex.myschedule3.models.data.ScheduleStatusResponse
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse
import com.soldavex.myschedule3.models.data.availability.EmployeeWorkGroupResponse
import com.soldavex.myschedule3.models.data.availability.PreferredHoursRequest
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequest
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeDetail
import com.soldavex.myschedule3.models.data.employeeDetails.OrgDetails
import com.soldavex.myschedule3.models.data.employeeschedule.EmployeeSchedule
import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.data.settings.GigRequest
import com.soldavex.myschedule3.models.data.settings.GigResponse
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.models.data.timeoffrequests.UnpaidTimeOffRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetExceptionsRemote
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LogileApi {

    /**
     * Every optional parameter defaults to an empty string, so start, end, type and status are
     * still sent, with empty values, unless overridden. Passing null for statuses drops that key,
     * because Retrofit omits null query values.
     */
    @GET("schedulingapi/getEmployeeRequests")
    suspend fun getEmployeeRequests(
        @Query("eid") employeeId: String,
        @Query("start") startDate: String = "",
        @Query("end") endDate: String = "",
        @Query("type") types: String = "",
        @Query("status") statuses: String? = ""
    ): Response<List<EmployeeRequest>>

    /**
     * Same endpoint with nullable defaults: any query whose value is null is left out, so a call
     * with only eid sends just that key, and type is sent as a number.
     */
    @GET("schedulingapi/getEmployeeRequests")
    suspend fun getEmployeeRequests(
        @Query("eid") eid: String?,
        @Query("start") start: String? = null,
        @Query("end") end: String? = null,
        @Query("type") type: Int? = null,
    ): Response<List<EmployeeRequest>>

    /**
     * The request object becomes the JSON body, and the reply describes the stored request as an
     * EmployeeRequest.
     */
    @POST("schedulingapi/submitAvailabilityRequest")
    suspend fun submitAvailabilityRequest(
        @Body request: AvailabilityRequest,
    ): Response<EmployeeRequest>

    /**
     * Same body-in, EmployeeRequest-out pattern as submitAvailabilityRequest, with PunchRequest as
     * the body.
     */
    @POST("schedulingapi/submitPunchRequest")
    suspend fun submitPunchRequest(
        @Body request: PunchRequest,
    ): Response<EmployeeRequest>

    @POST("schedulingapi/submitTimeOffRequest")
    suspend fun submitTimeOffRequest(
        @Body request: UnpaidTimeOffRequest,
    ): Response<EmployeeRequest>

    @POST("schedulingapi/submitBenefitRequest")
    suspend fun submitBenefitRequest(
        @Body request: BenefitRequest
    ): Response<EmployeeRequest>
    /**
     * Both ids are placed into the path. The reply carries only requestStatus, which may be null.
     */
    @PUT("schedulingapi/cancelApprovedRequestByEmployee/{requestId}/employee/{employeeId}")
    suspend fun cancelApprovedRequest(
        @Path("requestId") requestId: Int,
        @Path("employeeId") employeeId: String,
    ): Response<CancelRequestResponse>

    /**
     * Shares the CancelRequestResponse reply with cancelApprovedRequest; source is a query value
     * that defaults to 1 when the caller omits it.
     */
    @DELETE("schedulingapi/deleteRequest/{requestId}/employee/{employeeId}")
    suspend fun deleteRequest(
        @Path("requestId") requestId: Int,
        @Path("employeeId") employeeId: String,
        @Query("source") source: Int = 1,
    ): Response<CancelRequestResponse>

    /**
     * isRequestable is a non-null Boolean, so it is always sent, as false unless the caller asks
     * otherwise.
     */
    @GET("commonapi/getConfigurationItems")
    suspend fun getConfigurationItems(
        @Query("type") type: String,
        @Query("isRequestable") isRequestable: Boolean = false,
    ): Response<List<ConfigurationItem>>

    /**
     * requestTypeId is required, and the reason codes come back in the same ConfigurationItem
     * shape as configuration items.
     */
    @GET("commonapi/getRequestReasonCodes")
    suspend fun getRequestReasonCodes(
        @Query("requestTypeId") requestTypeId: Int
    ): Response<List<ConfigurationItem>>

    /**
     * The single eid string is sent under the plural employeeIds key; start and end are passed
     * through exactly as given.
     */
    @GET("timesheetmanagerapi/getEmployeeTimesheets")
    suspend fun getEmployeeTimesheets(
        @Query("start") startDate: String,
        @Query("end") endDate: String,
        @Query("employeeIds") eid: String
    ): Response<List<TimesheetsData>>

    /**
     * Uses the same date window and employeeIds key as getEmployeeTimesheets, plus a required
     * dateFilterType string.
     */
    @GET("timesheetmanagerapi/getEmployeeAdjustments")
    suspend fun getEmployeeAdjustments(
        @Query("start") startDate: String,
        @Query("end") endDate: String,
        @Query("employeeIds") eid: String,
        @Query("dateFilterType") dateFilterType: String
    ): Response<List<EmployeeAdjustments>>

    /**
     * Sits under timesheetapi rather than timesheetmanagerapi and uses the eid key instead of
     * employeeIds.
     */
    @GET("timesheetapi/getEmployeeTimesheetException")
    suspend fun getEmployeeTimesheetsException(
        @Query("start") startDate: String,
        @Query("end") endDate: String,
        @Query("eid") eid: String
    ): Response<List<TimesheetExceptionsRemote>>

    /**
     * requestId fills a path segment, and Retrofit rejects a null path value with
     * IllegalArgumentException, so callers must pass it despite the null default. A null eid or
     * source is left out of the query.
     */
    @GET("schedulingapi/findEmployeeRequest/{requestId}")
    suspend fun findEmployeeRequest(
        @Path("requestId") requestId: Int? = null,
        @Query("eid") employeeId: String? = null,
        @Query("source") requestSource: Int? = 1
    ): Response<EmployeeRequest>

    @GET("schedulingapi/getEmployeeRequestPayTypes")
    suspend fun getEmployeeRequestPayTypes(
        @Query("eid") employeeId: String,
        @Query("requestStartDate") requestStartDate: String
    ): Response<List<ConfigurationItem>>

    @GET("schedulingapi/getPublishedScheduleWeeks")
    suspend fun getPublishedScheduleWeeks(
        @Query("eid") eid: String
    ): Response<List<PublishedScheduleWeek>>

    /**
     * payTypeCodes is sent as one string under the singular payTypeCode key, and all four queries
     * are required.
     */
    @GET("schedulingapi/getEmployeeSchedules")
    suspend fun getEmployeeSchedules(
        @Query("eid") eid: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("payTypeCode") payTypeCodes: String
    ): Response<List<EmployeeSchedule>>

    /**
     * Only an end bound is sent; this call has no start parameter.
     */
    @GET("schedulingapi/getEmployeeAvailableShifts")
    suspend fun getAvailableShifts(
        @Query("eid") eid: String,
        @Query("end") end: String
    ): Response<List<AvailableShift>>

    @GET("schedulingapi/getGigOrgs")
    suspend fun getGigOrgs(
        @Query("eid") eid: String
    ): Response<List<StoreData>>

    /**
     * Returns a single AvailabilityList object rather than a list.
     */
    @GET("schedulingapi/getEmployeeAvailability")
    suspend fun getEmployeeAvailability(
        @Query("eid") eid: String,
        @Query("start") startDate: String,
        @Query("end") endDate: String
    ): Response<AvailabilityList>

    /**
     * Uses the startDate key, unlike the start and end keys of getEmployeeAvailability.
     */
    @GET("schedulingapi/getEmployeePreferredHours")
    suspend fun getEmployeePreferredHours(
        @Query("eid") eid: String,
        @Query("startDate") startDate: String
    ): Response<EmployeePreferredHoursResponse>

    @GET("schedulingapi/getEmployeeWorkGroupValues")
    suspend fun getEmployeeWorkGroupValues(
        @Query("eid") eid: String
    ): Response<EmployeeWorkGroupResponse>

    /**
     * With Unit as the type, the reply body is not turned into a model, so success is judged from
     * the Response status alone.
     */
    @POST("schedulingapi/submitPreferredHoursRequest")
    suspend fun submitPreferredHoursRequest(
        @Body request: PreferredHoursRequest
    ): Response<Unit>

    /**
     * The v2 segment is part of the relative path, so moving to another version of this endpoint
     * means editing this string.
     */
    @POST("schedulingapi/postShift/v2")
    suspend fun postShift(
        @Body postShiftRequest: PostShiftRequest
    ): Response<PostShiftResponse>

    /**
     * postId and employeeId both go into the path, and this POST carries no body.
     */
    @POST("schedulingapi/bidShift/{postId}/employee/{employeeId}")
    suspend fun bidShift(
        @Path("postId") postId: Int,
        @Path("employeeId") employeeId: String
    ): Response<PostBidResponse>

    /**
     * When payTypeId is null, its key is left out and only eid and requestTypeId are sent.
     */
    @GET("schedulingmanagerapi/getRequestWorkflow")
    suspend fun getRequestWorkflow(
        @Query("eid") eid: String,
        @Query("requestTypeId") requestTypeId: Int,
        @Query("payTypeId") payTypeId: Int?
    ): Response<RequestWorkflow>

    @GET("schedulingmanagerapi/getRequestWorkflowList")
    suspend fun getRequestWorkflowList(
        @Query("eid") eid: String
    ): Response<List<RequestWorkflow>>

    /**
     * A single GigRequest body yields a list of GigResponse entries.
     */
    @POST("schedulingapi/submitGigRequest")
    suspend fun submitGigRequest(
        @Body request: GigRequest
    ): Response<List<GigResponse>>

    /**
     * All three filters, including week, are plain strings sent as required query values.
     */
    @GET("schedulingmanagerapi/getScheduleStatus")
    suspend fun getScheduleStatus(
        @Query("storeNum") storeNum: String,
        @Query("subDept") subDept: String,
        @Query("week") week: String
    ): Response<List<ScheduleStatusResponse>>

    @GET("commonapi/getOrgDetail")
    suspend fun getOrgDetails(
        @Query("id") id: String
    ): Response<OrgDetails>

    /**
     * Both filters are optional; with neither set, the call goes out with no query string.
     */
    @GET("commonapi/getAllChildrenOrgs")
    suspend fun getAllChildrenOrgs(
        @Query("pid") pid: Int? = null,
        @Query("pname") pname: String? = null
    ): Response<List<PunchesDepartment>>

    /**
     * level defaults to 5 when the caller passes nothing.
     */
    @GET("commonapi/getOrgsAtLevel")
    suspend fun getOrgsAtLevel(
        @Query("level") level: Int = 5
    ): Response<List<PunchesStore>>

    /**
     * activeOnly is always sent and is true unless the caller overrides it.
     */
    @GET("schedulingmanagerapi/getEmployeeDetail")
    suspend fun getEmployeeDetail(
        @Query("eid") eid: String,
        @Query("activeOnly") activeOnly: Boolean = true
    ): Response<EmployeeDetail>

}
