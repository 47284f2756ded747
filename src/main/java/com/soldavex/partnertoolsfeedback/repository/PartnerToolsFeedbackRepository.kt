/*
 * Fetches partner tools and the current user's feedback submissions from the Salesforce-backed
 * service, and submits new feedback through it. Each call runs on the IO dispatcher. A failure
 * from the service is passed on as a new Failure carrying the same error. On success, the two
 * fetches pull the "records" attribute out of the response and turn it into a typed list with the
 * shared Moshi adapter. If that list cannot be produced, they return ConversionFailure. Submission
 * instead parses the whole response body into a DigitalProductSubmissionResponse.
 */
package com.soldavex.partnertoolsfeedback.repository

import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.partnertoolsfeedback.models.DigitalProductSubmissionResponse
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackTypes
import com.soldavex.partnertoolsfeedback.utils.ToolsFeedbackMoshiUtil
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Class that provides a clean api for submitting app feedback
 */
class PartnerToolsFeedbackRepository @Inject constructor(
    private val partnerToolsFeedbackSalesforceService: PartnerToolsFeedbackSalesforceService,
    private val userProfileRepository: UserProfileRepository
) {
    companion object {
        private const val TAG = "PartnerToolsFeedbackRepository"
    }

    /**
     * This method retrieves the partner tool feedback that the user has submitted and returns a
     * list of [PartnerToolFeedbackSubmission]
     */
    suspend fun getPartnerToolFeedbackSubmissions(): NetworkResult<List<PartnerToolFeedbackSubmission>> {
        return withContext(Dispatchers.IO) {
            // When no user profile is persisted, the request still goes out, with an empty string
            // in place of the user id.
            val userId = userProfileRepository.getPersistenceUserProfile()?.id ?: ""
            val result = partnerToolsFeedbackSalesforceService.getPartnerToolsFeedbackSubmissions(userId)
            val moshi = ToolsFeedbackMoshiUtil.moshiAdapter
            when (result) {
                is NetworkResult.Success -> {
                    var list: List<PartnerToolFeedbackSubmission>? = null
                    // A missing "records" attribute yields null here, which leaves list null and
                    // ends in ConversionFailure without attempting any parsing.
                    val recordsJsonString = JSONUtil.parseStringFromAttribute(result.data, "records")
                    if (recordsJsonString != null) {
                        try {
                            val converted = JSONUtil.getListTypeAdapter(PartnerToolFeedbackSubmission::class.java, moshi).fromJson(recordsJsonString)
                            // The list is accepted only when fromJson returns a non-null result
                            // whose every element has the expected type. A null result compares
                            // false against true, so list stays null.
                            if (converted?.all { obj -> obj is PartnerToolFeedbackSubmission } == true) {
                                @Suppress("UNCHECKED_CAST")
                                list = converted as List<PartnerToolFeedbackSubmission>
                            }
                        } catch (ex: JsonDataException) {
                            // Only JsonDataException is caught and logged here; any other
                            // exception thrown while parsing propagates out of this suspend
                            // function to the caller.
                            Timber.e(ex, "Failed convert JSON to list")
                        }
                    }
                    // If the parsing was successful return the list
                    if (list != null) {
                        NetworkResult.Success(list)
                    }
                    else {
                        // Reached in three cases: "records" was absent, the conversion returned
                        // null or had mismatched elements, or a JsonDataException was thrown.
                        NetworkResult.ConversionFailure()
                    }
                }
                is NetworkResult.Failure -> NetworkResult.Failure(result.error)
            }
        }
    }

    /**
     * This method retrieves the available partner tools and returns a list of [PartnerToolFeedbackTypes] objects
     */
    suspend fun getPartnerTools(): NetworkResult<List<PartnerToolFeedbackTypes>> {
        return withContext(Dispatchers.IO) {
            val result = partnerToolsFeedbackSalesforceService.getDigitalProductFeedbackTypes()
            val moshi = ToolsFeedbackMoshiUtil.moshiAdapter
            // Follows the same extract-records, convert, validate flow as the submissions fetch,
            // but the service call takes no user id.
            return@withContext when (result) {
                is NetworkResult.Success -> {
                    var list: List<PartnerToolFeedbackTypes>? = null
                    // The records are expected as a JSON array of tool entries that the list
                    // adapter can read.
                    val recordsJsonString = JSONUtil.parseStringFromAttribute(result.data, "records")
                    if (recordsJsonString != null) {
                        try {
                            val converted =
                                JSONUtil.getListTypeAdapter(PartnerToolFeedbackTypes::class.java, moshi).fromJson(recordsJsonString)
                            if (converted?.all { obj -> obj is PartnerToolFeedbackTypes } == true) {
                                @Suppress("UNCHECKED_CAST")
                                list = converted as List<PartnerToolFeedbackTypes>
                            }
                        } catch (ex: JsonDataException) {
                            Timber.e(ex, "Failed convert JSON to list")
                        }
                    }
                    // If the parsing was successful return the list
                    if (list != null) {
                        NetworkResult.Success(list)
                    } else {
                        NetworkResult.ConversionFailure()
                    }
                }
                is NetworkResult.Failure -> NetworkResult.Failure(result.error)
            }
        }
    }

    /**
     * This method submits the users feedback to salesforce and returns a [DigitalProductSubmissionResponse]
     * object to let the user know if the submission was successful
     */
    suspend fun submitDigitalProductFeedback(feedbackSubmission: PartnerToolFeedbackSubmission) : NetworkResult<DigitalProductSubmissionResponse> {
        return withContext(Dispatchers.IO) {
            // Only the raw RestResponse is obtained here; whether the submission actually
            // succeeded is decided by parsing its body in getSubmissionResponse.
            val result = partnerToolsFeedbackSalesforceService.submitDigitalProductFeedback(feedbackSubmission)
            when(result) {
                is NetworkResult.Success -> getSubmissionResponse(result.data)
                is NetworkResult.Failure -> NetworkResult.Failure(result.error)
            }
        }
    }

    /**
     * This method attempts to parse the response received after submission to see if it was successful and
     * returns a [DigitalProductSubmissionResponse] or a failure [NetworkResult]
     */
    private fun getSubmissionResponse(response: RestResponse): NetworkResult<DigitalProductSubmissionResponse> {
        val moshi = ToolsFeedbackMoshiUtil.moshiAdapter
        return try {
            // The response body is read with asString() and converted in a single step, so both a
            // malformed body and a null conversion end in the catch below.
            val converted = JSONUtil.getTypeAdapter(DigitalProductSubmissionResponse::class.java, moshi).fromJson(response.asString())
            // Casting a null conversion result to the non-null type throws, so an empty or
            // literal-null body becomes a Failure rather than a Success holding null.
            NetworkResult.Success(converted as DigitalProductSubmissionResponse)
        } catch (ex: Exception) {
            // Any exception is turned into a Failure whose Throwable message is the raw response
            // body, so callers can show or log what the server returned.
            NetworkResult.Failure(Throwable(response.asString()))
        }
    }
}
