/*
 * Every profile write funnels into updateUserFields, which patches the User record in Salesforce
 * and then re-reads it through fetchCurrentUserProfileRemote, so after a successful write the
 * stored row matches the server. Reads pick between the stored row and a remote fetch by comparing
 * lastLocalRefreshTimestamp with the local clock. Both read paths also set the analytics user id
 * to the returned profile's id. A photo upload zeroes the stored timestamp so the next
 * fetchCurrentUserProfile goes to the server.
 */
package com.soldavex.core.features.home.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * The signed-in partner's profile: read from Salesforce's User record and kept in Room, so screens
 * can read it synchronously. A stored profile younger than [PROFILE_MAX_AGE_MILLIS] is reused.
 */
class UserProfileRepository(
    private val userProfileDao: UserProfileDao,
    private val debugToolPreferences: DebugToolPreferences,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val analyticsRepository: AnalyticsRepository
) {
    /**
     * Reads the DAO with no freshness check, so this can return a stale profile, or null before
     * the first remote fetch has stored one.
     */
    fun getPersistenceUserProfile(): UserProfile? = userProfileDao.getUserProfile()

    /** [getPersistenceUserProfile] read as a property, as about a third of the callers do. */
    val persistenceUserProfile: UserProfile?
        @JvmName("persistenceUserProfileProperty") get() = getPersistenceUserProfile()

    /** The stored profile while it is fresh, otherwise the one fetched from Salesforce. */
    suspend fun fetchCurrentUserProfile(): UserProfile {
        val stored = getPersistenceUserProfile()
        // Freshness uses the device clock. A profile stored at 10:00 is reused until just before
        // 11:00, and one whose timestamp is 0 (see uploadProfilePicture) is fetched again.
        if (stored != null && System.currentTimeMillis() - stored.lastLocalRefreshTimestamp < PROFILE_MAX_AGE_MILLIS) {
            analyticsRepository.setUserId(stored.id)
            return stored
        }
        return fetchCurrentUserProfileRemote()
    }

    suspend fun fetchCurrentUserProfileRemote(): UserProfile {
        // The user id is escaped before it goes between single quotes in the SOQL. Only the first
        // record is read, so an empty records array makes getJSONObject(0) throw JSONException and
        // nothing is stored.
        val userId = escape(SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId)
        val response = coreSalesforceWebService.query(
            "SELECT ${UserProfile.SOQL_FIELDS} FROM User WHERE Id = '$userId' LIMIT 1"
        )
        val record = JSONObject(response.asString()).getJSONArray("records").getJSONObject(0)
        val profile = UserProfile.fromJson(record, System.currentTimeMillis())
        // The row is written before analytics is told. If the query or parsing throws above, the
        // previously stored row stays as it was.
        userProfileDao.upsert(profile)
        analyticsRepository.setUserId(profile.id)
        return profile
    }

    /** Patches the given User fields (a null value clears one) and stores the profile as the User record now reads. */
    suspend fun updateUserFields(fields: Map<String, Any?>) {
        // Only the profile id is needed here, so a stale stored profile is used as is; a fetch
        // happens only when nothing is stored.
        val profile = getPersistenceUserProfile() ?: fetchCurrentUserProfile()
        coreSalesforceWebService.updateUser(profile.id, fields)
        // Re-reads the whole record instead of merging the patched fields locally. If updateUser
        // throws, this re-read does not run and the stored row is unchanged.
        fetchCurrentUserProfileRemote()
    }

    suspend fun updateAboutMe(fields: Map<String, Any?>) = updateUserFields(fields)

    suspend fun updateUserDeviceType() = updateUserFields(mapOf(DEVICE_TYPE_FIELD to DEVICE_TYPE_ANDROID))

    /** Stores the device language as the partner's Salesforce language (Spanish or English). */
    suspend fun updateLanguage() {
        // Any Spanish locale maps to "es" and every other language maps to "en_US". With no stored
        // profile the comparison is null != language, so the patch is sent.
        val language = if (Locale.getDefault().language == "es") "es" else "en_US"
        if (getPersistenceUserProfile()?.userLanguage != language) updateUserFields(mapOf(LANGUAGE_FIELD to language))
    }

    suspend fun updateDeviceInfo(context: Context) {
        // getPackageInfo throws NameNotFoundException for an unknown package. A null versionName
        // reaches updateUser as a null value, which clears that field. The device model joins
        // manufacturer and model with a space, so "Acme" and "X1" give "Acme X1".
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        updateUserFields(
            mapOf(
                APP_VERSION_FIELD to appVersion,
                OS_VERSION_FIELD to Build.VERSION.RELEASE,
                DEVICE_MODEL_FIELD to "${Build.MANUFACTURER} ${Build.MODEL}"
            )
        )
    }

    /**
     * The current user is read when the Single is subscribed, not when this property is read.
     */
    val salesforceUserAccountRx
        get() = Single.fromCallable { SalesforceSDKManager.getInstance().userAccountManager.currentUser }

    /**
     * Suspends until the preference flow emits its first value and returns that value.
     */
    suspend fun getAppThemeSettings(): Int = debugToolPreferences.getAppTheme().first()

    /** The WFM home location of the partner with [employeeId], or null when none is set. */
    suspend fun fetchUserHomeLocation(employeeId: String): String? {
        val response = coreSalesforceWebService.query(
            "SELECT WFM_Home_Location__c FROM User WHERE Employee_ID__c = '${escape(employeeId)}' LIMIT 1"
        )
        val records = JSONObject(response.asString()).getJSONArray("records")
        if (records.length() == 0) return null
        // isNull is true for a missing key as well as for a JSON null, so both cases give null,
        // just like an empty result.
        return records.getJSONObject(0).let { if (it.isNull("WFM_Home_Location__c")) null else it.getString("WFM_Home_Location__c") }
    }

    fun fetchProfilePhotoFromId(url: String): Single<Bitmap> =
        coreSalesforceWebService.downloadPhoto(url).map { response ->
            val bytes = response.asBytes()
            // Bytes that BitmapFactory cannot decode give null, which surfaces as an
            // IllegalStateException error on the Single.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalStateException("Not an image: $url")
        }

    /** Uploads the new profile photo; null when nobody is signed in to send it for. */
    fun uploadProfilePicture(file: File): Single<Unit>? {
        // The client is checked once, when the Single is built, not when it is subscribed.
        if (BaseSalesforceService.restClient == null) return null
        return coreSalesforceWebService.uploadProfilePhoto(file).map {
            // A failed upload becomes an IOException error. On success, any stored profile is
            // rewritten with timestamp 0 so the next fetchCurrentUserProfile reloads it from
            // Salesforce; when nothing is stored, nothing is written.
            if (!it.isSuccess) throw IOException(it.toString())
            getPersistenceUserProfile()?.let { userProfileDao.upsert(it.copy(lastLocalRefreshTimestamp = 0L)) }
        }
    }

    /** The stores a partner can pick, or the failure of the request or of reading its records. */
    suspend fun getUserLocations(): NetworkResult<List<Location>> =
        try {
            // Only an IOException is turned into a Failure here; any other exception propagates to
            // the caller.
            JSONUtil.handleSoqlQueryResponse<Location>(NetworkResult.Success(coreSalesforceWebService.query(Location.SOQL)))
        } catch (e: IOException) {
            NetworkResult.Failure(e)
        }

    /**
     * Backslashes are doubled first so that the backslashes added before quotes are not doubled
     * again: a'b\c becomes a\'b\\c.
     */
    private fun escape(value: String): String = value.replace("\\", "\\\\").replace("'", "\\'")

    companion object {
        // One hour, 3,600,000 ms. It is public, unlike the field names below.
        val PROFILE_MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(1)
        private const val DEVICE_TYPE_FIELD = "PNet_Device_Type__c"
        private const val DEVICE_TYPE_ANDROID = "Android"
        private const val LANGUAGE_FIELD = "LanguageLocaleKey"
        private const val APP_VERSION_FIELD = "PNet_App_Version__c"
        private const val OS_VERSION_FIELD = "PNet_OS_Version__c"
        private const val DEVICE_MODEL_FIELD = "PNet_Device_Model__c"
    }
}
