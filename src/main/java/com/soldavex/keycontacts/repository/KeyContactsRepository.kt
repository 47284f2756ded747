/*
 * Fetches key contacts and location records through the Salesforce service and parses each raw
 * JSON response with Moshi into a RestSoqlResponse wrapper, returning its records. Both methods
 * run their network and parsing work inside withContext. fetchKeyContacts uses the injected
 * dispatcher, while getLocationInformation uses Dispatchers.IO directly. No state is kept between
 * calls, and every call builds a fresh Moshi adapter.
 */
package com.soldavex.keycontacts.repository

import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.RestSoqlResponse
import com.soldavex.keycontacts.models.KeyContact
import com.soldavex.keycontacts.models.KeyContactLocationInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class KeyContactsRepository @Inject constructor(
    private val keyContactsSalesforceService: KeyContactsSalesforceService,
    private val ioDispatcher: CoroutineDispatcher
) : BaseDatabaseRepository() {

    suspend fun fetchKeyContacts(): List<KeyContact> = withContext(ioDispatcher) {
        val restResponse = keyContactsSalesforceService.getKeyContacts()
        // The generic type is built at runtime because RestSoqlResponse<KeyContact> is erased, and
        // Moshi needs the full type to decode each record as a KeyContact.
        val parameterizedResponseType: ParameterizedType =
            Types.newParameterizedType(
                RestSoqlResponse::class.java,
                KeyContact::class.java
            )
        val adapter: JsonAdapter<RestSoqlResponse<KeyContact>> =
            JSONUtil.createMoshi().adapter(parameterizedResponseType)
        // fromJson yields null for a literal JSON null body, and the !! turns that into a
        // NullPointerException that reaches the caller.
        val response = adapter.fromJson(restResponse.asString())!!

        response.records
    }

    suspend fun getLocationInformation(
        location: String
    ): KeyContactLocationInformation? = withContext(Dispatchers.IO) {
        val restRequestResponse = keyContactsSalesforceService.getLocationInformation(location)
        val parameterizedResponseType: ParameterizedType =
            Types.newParameterizedType(
                RestSoqlResponse::class.java,
                KeyContactLocationInformation::class.java
            )
        val adapter: JsonAdapter<RestSoqlResponse<KeyContactLocationInformation>> =
            JSONUtil.createMoshi().adapter(parameterizedResponseType)
        val response = adapter.fromJson(restRequestResponse.asString())!!

        // Only the first matching record is returned, and the result is null when the query
        // matched nothing.
        return@withContext response.records.firstOrNull()
    }

    companion object {
        private const val TAG = "KeyContactsRepository"
    }
}
