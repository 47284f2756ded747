/*
 * Loads a partner's profile, health benefits, user fields, paychecks, app settings and profile
 * picture from Salesforce services and turns the raw responses into models. Each public suspend
 * method moves to the IO dispatcher before it calls a service. Paycheck parsing also hops to the
 * default dispatcher for the JSON work. Health benefits need an employee id, which is read once
 * from debug tool preferences. The password reset link first probes a fixed sign-in site over HTTP
 * and falls back to a front door URL built from the app settings.
 */
package com.soldavex.partnerprofile.repository

import android.graphics.Bitmap
import android.net.Uri

import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ImageUtils
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.models.Paycheck
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefitsResponse
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.models.partnerprofile.User
import com.squareup.moshi.JsonDataException

import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Two dispatchers of the same type are injected: ioDispatcher wraps every service call, and
 * defaultDispatcher is used only for paycheck parsing.
 */
@Singleton
class PartnerProfileRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val salesforceService: PartnerProfileSalesforceService,
    private val webContentUtil: WebContentUtil,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val debugToolPreferences: DebugToolPreferences
) {

    /**
     * Get User's health employee id Pref.
     */
    private suspend fun getHealthEmployeeId(): String? {
        // first() takes the value current at call time and stops collecting, so a preference
        // change made later is not seen by this request.
        return getHealthEmployeeIdFlow().first()
    }

    private fun getHealthEmployeeIdFlow(): Flow<String?> {
        return debugToolPreferences.getHealthEmployeeId()
    }

    /**
     * Salesforce req Get Partner Profile data.
     * Re-maps SF json response to our PartnerProfile data obj.
     * @return PartnerProfile data obj
     */
    suspend fun getPartnerProfile(): PartnerProfile {
        return withContext(ioDispatcher) {
            val sfResponse = salesforceService.getPartnerProfile()
            // The cast turns a null result from fromJson, as for a literal JSON null body, into an
            // exception instead of a null profile. Malformed JSON makes Moshi throw, and that
            // exception reaches the caller.
            return@withContext JSONUtil.createMoshi().adapter(PartnerProfile::class.java).fromJson(sfResponse.asString()) as PartnerProfile
        }
    }

    /**
     * Salesforce req Get Partner Profile health/medical benefit data.
     * Re-maps SF json response to our Benefit data obj.
     * @return HealthBenefitsResponse data obj
     */
    suspend fun getPartnerHealthBenefits(): HealthBenefitsResponse {
        return withContext(ioDispatcher) {
            // A missing employee id is passed to the service as null, not rejected here.
            val sfResponse = salesforceService.getHealthBenefits(getHealthEmployeeId())
            return@withContext JSONUtil.createMoshi().adapter(HealthBenefitsResponse::class.java).fromJson(sfResponse.asString()) as HealthBenefitsResponse
        }
    }

    suspend fun getUserFields(userId: String): List<User> {
        return withContext(ioDispatcher) {
            val sfResponse = salesforceService.getUserFields(userId)
            return@withContext JSONUtil.convertSoqlResponseToList<User>(sfResponse)
        }
    }

    suspend fun updateUserObjectFields(fields: Map<String, String>): NetworkResult<out Any> {
        return withContext(ioDispatcher) {
            return@withContext salesforceService.updateUserObjectFields(fields)
        }
    }

    suspend fun getPaycheckInfo(): NetworkResult<out List<Paycheck>> {
        return withContext(ioDispatcher) {
            val sfResponse = salesforceService.getPaycheckInfo()

            // The nested context puts parsing on defaultDispatcher. The NetworkResult built there
            // is returned through both withContext blocks.
            return@withContext withContext(defaultDispatcher) {
                when (sfResponse) {
                    is NetworkResult.Success -> {
                        try {
                            val parsedList = JSONUtil
                                .getListTypeAdapter(Paycheck::class.java, JSONUtil.createMoshi())
                                .fromJson(sfResponse.data.asString())
                            // The list is accepted only if filtering keeps every element. For
                            // example, if 3 elements are parsed but only 2 are Paycheck, the sizes
                            // differ and JsonDataException is thrown. A null parse result also
                            // throws.
                            val list = parsedList
                                ?.filterIsInstance<Paycheck>()
                                ?.takeIf { it.size == parsedList?.size } // Every parsed element must be a Paycheck
                                ?: throw JsonDataException("Unable to parse JSON response as list")

                            NetworkResult.Success(list)
                        } catch (e: Exception) {
                            // Every exception is turned into a Failure instead of escaping to the
                            // caller, including the size-mismatch exception thrown above.
                            NetworkResult.Failure(e)
                        }
                    }
                    is NetworkResult.Failure -> NetworkResult.Failure(sfResponse.error)
                }
            }
        }
    }

    suspend fun getAppSettings(): SalesforceAppSettings {
        return withContext(ioDispatcher) {
            val appSettingsSfResponse = coreSalesforceWebService.getAppSettings()
            return@withContext JSONUtil.createMoshi().adapter(SalesforceAppSettings::class.java).fromJson(appSettingsSfResponse.asString()) as SalesforceAppSettings
        }
    }

    /**
     * Uses the OnePass site when it is reachable, otherwise the front door password reset url from app settings.
     */
    suspend fun getOnePassIntent(): Uri {
        return withContext(ioDispatcher) {
            val appSettings = getAppSettings()
            // A null passwordResetUrl becomes an empty string before it is handed to the front
            // door builder.
            val sfUrl = appSettings.mobileAppSettings.passwordResetUrl?.let { it } ?: ""
            val onePassURL = Uri.parse("https://signin.partner.example")
            // The probe makes a blocking HTTP request on the IO dispatcher. A false result or a
            // failed request falls through to the front door URL.
            if (onePassURL.canOpenConnection() == true) {
                return@withContext onePassURL
            } else {
                return@withContext Uri.parse(webContentUtil.getFrontDoorUriAsString(sfUrl))
            }
        }
    }

    private fun Uri.canOpenConnection(): Boolean? {
        // Redirects are not followed, so a 301 or 302 from the site counts as reachable. Any other
        // code, such as 404, gives false.
        val acceptCodes = listOf<Int>(200,202, 302, 301)
        val uri = URL(this.toString())
        try {
            with(uri.openConnection() as HttpURLConnection) {
                // Only the connect timeout is bounded. Reading responseCode is what sends the
                // request.
                connectTimeout = 5000
                instanceFollowRedirects = false
                return acceptCodes.contains(responseCode)
            }
        } catch (e: Exception) {
            // A connection or read failure counts as unreachable rather than propagating.
            return false
        }
    }



    suspend fun getPartnerProfilePicture(fullPhotoUrl: String?) = withContext(ioDispatcher) {
        // A null URL is sent to the download as an empty string.
        val sfResponse = coreSalesforceWebService.downloadPhotoFromUrl(fullPhotoUrl ?: "")
        // The method returns a nullable Bitmap. Download or decode errors are logged and produce
        // null, so callers must handle a missing picture.
        return@withContext try {
            sfResponse.consumeQuietly()
            ImageUtils.byteArrayToBitmap(sfResponse.asBytes())

        } catch (e: Exception) {
            Timber.e("Error getting profile picture bitmap: ${e.message}")
            null
        }
    }


}
