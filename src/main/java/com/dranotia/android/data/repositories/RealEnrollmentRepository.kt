/*
 * Resolves an enrolled client for a token and device id, preferring the locally stored session
 * over a remote enrollment. A stored client is reused unless its authorization failed. A failed
 * one yields an error while isDifferenceLessThan24Hours holds against lastEnrolledAt, and
 * otherwise triggers a fresh remote enrollment. Results arrive as a single-value flow.
 */
package com.dranotia.android.data.repositories

import com.dranotia.android.Client
import com.dranotia.android.data.model.response.BaseResponse
import com.dranotia.android.data.source.local.LocalDataSource
import com.dranotia.android.data.source.remote.rest.RemoteDataSource
import com.dranotia.android.domain.model.isDifferenceLessThan24Hours
import com.dranotia.android.domain.usecase.logging.MistLogger

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RealEnrollmentRepository(
    internal val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
): EnrollmentRepository {

    override suspend fun getClient(token: String, device_id: String): Flow<BaseResponse<Client>> {

        val lastEnrolledSession = localDataSource.session
        val response = lastEnrolledSession?.client
        // A null session and a session without a client both go straight to remote enrollment.
        if(response!=null) {
            return if (!lastEnrolledSession.isAuthorizationFailed()) {
                flow {
                    MistLogger.verbose("Used last enrolled session")
                    emit(BaseResponse.Success(lastEnrolledSession.client))
                }.flowOn(Dispatchers.IO)
            } else {
                if (Date().isDifferenceLessThan24Hours(lastEnrolledSession.lastEnrolledAt)) {
                    flow {
                        emit(BaseResponse.Error("Authorization failure - it has been less than 24 hours since the last successfull enrollment"))
                        MistLogger.error("Authorization failure - it has been less than 24 hours since the last successfull enrollment")
                    }.flowOn(Dispatchers.IO)
                } else {
                    getEnrollmentDoneRemotely(token, device_id)
                }
            }
        }else{
            return getEnrollmentDoneRemotely(token, device_id)
        }
    }

    private suspend fun getEnrollmentDoneRemotely(token: String, device_id: String): Flow<BaseResponse<Client>> {
        var serverResponse: BaseResponse<Client>? = null
        MistLogger.verbose("Enrolled a new session")
        // The remote flow is collected to completion here, before the returned flow is collected,
        // and only its last emission is kept.
        remoteDataSource.enroll(token,device_id).collect {
            serverResponse = it

        }
        return flow {
            // If the remote flow emitted nothing, the returned flow completes empty.
            serverResponse?.let { emit(it) }
        }
    }

}
