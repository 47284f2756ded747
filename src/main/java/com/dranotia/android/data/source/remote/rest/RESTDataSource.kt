package com.dranotia.android.data.source.remote.rest

import com.dranotia.android.Client
import com.dranotia.android.data.model.request.EnrollmentRequest
import com.dranotia.android.data.model.response.BaseResponse
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.utils.constant.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * This class handles data fetching from the REST API.
 */
class RESTDataSource(
    private val environment: Environment
) : RemoteDataSource {

    /**
     * Enrolls the device by sending a request to the server.
     *
     * @param token The token for device enrollment.
     * @param device_id The unique identifier for the device.
     * @return A [Flow] stream of [BaseResponse] containing either the successful response or an error.
     */
    override fun enroll(token: String, device_id: String): Flow<BaseResponse<Client>> = flow {
        // The catch covers the network call and body reads, so callers receive BaseResponse values
        // instead of exceptions.
        try {
            // Make the API call to enroll the device
            val response = MistClientEndpoint.getAPI(environment)
                ?.enroll(token, EnrollmentRequest(device_id))

            // Null here means getAPI returned no client; the request was never sent.
            if (response != null) {
                // isSuccessful means a 2xx code; body() can still be null, for example on 204, and
                // is emitted as is.
                if (response.isSuccessful) {
                    // Successful response, emit the body (Client data)
                    emit(BaseResponse.Success(response.body()))
                } else {
                    // Error response, log and emit error message
                    // The error body can only be consumed once
                    val errorBody = response.errorBody()?.string()
                    MistLogger.error(
                        "HTTPS: ${response.code()}  Error Body: $errorBody"
                    )
                    // The same text goes to the log and the error, e.g. "HTTPS: 401  Error Body:
                    // {...}".
                    emit(
                        BaseResponse.Error(
                            "HTTPS: ${response.code()}  Error Body: $errorBody"
                        )
                    )
                }
            } else {
                // Empty response
                MistLogger.error("Empty response")
                // Empty marks the no-client case, separate from HTTP and network errors.
                emit(BaseResponse.Empty)
            }
        } catch (e: Exception) {
            // Any failure is emitted as an error and then logged
            emit(BaseResponse.Error(e.toString()))
            // Logged after emitting, so a collector that throws or cancels during emit can skip
            // this log line.
            MistLogger.error("Network Error: $e")
        }
    }.flowOn(Dispatchers.IO)
}
