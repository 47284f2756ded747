package com.dranotia.android.domain.usecase.service

import com.dranotia.android.Client
import com.dranotia.android.data.model.response.BaseResponse
import com.dranotia.android.data.repositories.EnrollmentRepository
import com.dranotia.android.utils.SharedPrefUtils

import kotlinx.coroutines.flow.Flow

/**
 * Direct implementation of MistClientService for Mist client/enrollment operations.
 *
 * @property enrollmentRepository Repository for enrollment and client operations.
 * @see MistClientService
 * @see EnrollmentRepository
 */
class RealMistClientService(
    private val enrollmentRepository: EnrollmentRepository
) : MistClientService {

    /**
     * {@inheritDoc}
     *
     * @throws Throwable if token is empty or blank
     */
    override suspend fun getClient(token: String, deviceId: String): Flow<BaseResponse<Client>> {
        // isBlank already covers the empty case; a whitespace-only token is rejected too.
        if (token.isEmpty() || token.isBlank()) throw (Throwable("invalidToken"))

        // The deviceId argument is not used; the stored client UUID is sent instead.
        return enrollmentRepository.getClient(token, SharedPrefUtils.getClientUUID())
    }
}
