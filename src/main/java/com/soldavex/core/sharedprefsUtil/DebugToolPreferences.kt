/*
 * Holds developer and debug overrides, such as substitute employee ids, feature toggles, a theme
 * choice and a base URL override, split across two stores. Values on the DataStore keys live in
 * the "debug_tool_prefs" Preferences DataStore, where reads are Flows that emit again after every
 * change and writes are suspend edits. Values named by the companion constants go through
 * SharedPrefsUtil with plain synchronous getters and setters, so they are read at once and cannot
 * be observed. Nothing links the two stores, so a value written to one is never visible through
 * the other.
 */
package com.soldavex.core.sharedprefsUtil

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.soldavex.core.constants.LogileEnv
import com.soldavex.core.network.AppCloudClientSecretService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import timber.log.Timber

@Singleton
class DebugToolPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPrefsUtil: SharedPrefsUtil
) {

    /**
     * getAppTheme and setAppTheme deal in the raw themeValue ints, not the enum, so renumbering an
     * entry would change the meaning of settings that are already saved.
     */
    enum class AppTheme(val themeValue: Int) {
        LIGHT_THEME(1),
        DARK_THEME(2),
        SYSTEM_THEME(3)
    }

    /**
     * Key names for the SharedPrefsUtil store; renaming a string leaves values saved under the old
     * name unreachable.
     */
    companion object {
        const val LOGILE_BASE_URL_OVERRIDE = "logile_base_url_override"
        const val IS_PRODUCTION_SERVICE_NOW = "is_production_service_now"
        const val IMAGE_MODAL_REMINDER_FREQUENCY = "image_modal_reminder_frequency"
        const val IMAGE_MODAL_REMINDER_TOTAL_TIMES = "image_modal_reminder_total_times"

        private const val MSM_JSON_VIEW = "msm_json_view"
        private const val PARTNER_PROFILE_HEALTH_BENEFITS = "partner_profile_health_benefits"
        private const val PROFILE_IMAGE_REMINDER_ENABLED = "profile_image_reminder_enabled"
        private const val UPDATE_AVAILABLE_KEY = "update_available_key"

        private const val DEBUG_PILOT_KEY = "debug_pilot_flag"
    }

    /**
     * preferencesDataStore allows only one active DataStore per file name in a process, so this
     * member delegate relies on the class having a single Hilt instance; a second instance would
     * open the same file again.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "debug_tool_prefs"
    )

    /**
     * An unwritten key makes its Flow emit null, unless the getter supplies a default with ?:.
     */
    private val DEBUG_LOGILE_EMPLOYEE_ID = stringPreferencesKey("debug_logile_employee_id")
    private val DEBUG_HEALTH_EMPLOYEE_ID = stringPreferencesKey("debug_health_employee_id")
    private val DEBUG_LOGILE_EMPLOYEE_ID_OVERRIDE_ENABLED = booleanPreferencesKey("debug_logile_employee_id_override_enabled")
    private val FEATURE_FLAG_EMPLOYEE_ID = stringPreferencesKey("feature_flag_employee_id")
    private val FEATURE_FLAG_EMPLOYEE_ID_OVERRIDE_ENABLED = booleanPreferencesKey("feature_flag_employee_id_override_enabled")
    private val DEBUG_IN_APP_ANNOUNCEMENT_EMPLOYEE_ID = stringPreferencesKey("debug_in_app_announcement_employee_id")
    private val DEBUG_IN_APP_ANNOUNCEMENT_OVERRIDE_ENABLED = booleanPreferencesKey("debug_in_app_announcement_override_enabled")
    private val APP_THEME_SETTINGS = intPreferencesKey("app_theme_settings")
    private val KEY_ZALBETIA_SURVEY_OVERRIDE = booleanPreferencesKey("zalbetia_survey_override")
    private val DEBUG_MSM_EMPLOYEE_OVERRIDE_ENABLED = booleanPreferencesKey("debug_msm_employee_override_enabled")
    private val DEBUG_MSM_EMPLOYEE_ID_CHANGED = booleanPreferencesKey("debug_msm_employee_id_changed")
    private val DEBUG_MSM_EMPLOYEE_ID = stringPreferencesKey("debug_msm_employee_id")

    private val MOBILE_CLOCK_IN_LOCATION_OVERRIDE = booleanPreferencesKey("mobile_clock_in_location_override")

    // set once the MSM selections have been cleared for the current workday
    private val MSM_HAS_CLEARED_SELECTIONS_FOR_WORKDAY = booleanPreferencesKey("msm_has_cleared_selections_for_workday")

    /**
     * Emits null until setLogileEmployeeId has run, then the stored value, emitting again whenever
     * anything in this DataStore changes, even an unrelated key.
     */
    val logileEmployeeId: Flow<String?>
        get() = context.dataStore.data.mapLatest { it[DEBUG_LOGILE_EMPLOYEE_ID] }

    suspend fun setLogileEmployeeId(id: String) {
        context.dataStore.edit {
            it[DEBUG_LOGILE_EMPLOYEE_ID] = id
        }
    }

    /**
     * Nullable: emits null, not false, until setFeatureFlagOverrideEnabled has been called.
     */
    fun getFeatureFlagOverrideEnabled(): Flow<Boolean?> =
        context.dataStore.data.mapLatest { it[FEATURE_FLAG_EMPLOYEE_ID_OVERRIDE_ENABLED] }
    suspend fun setFeatureFlagOverrideEnabled(id: Boolean) {
        context.dataStore.edit {
            it[FEATURE_FLAG_EMPLOYEE_ID_OVERRIDE_ENABLED] = id
        }
    }
    fun getFeatureFlagEmployeeId(): Flow<String?> =
        context.dataStore.data.mapLatest { it[FEATURE_FLAG_EMPLOYEE_ID] }

    suspend fun setFeatureFlagEmployeeId(id: String) {
        context.dataStore.edit {
            it[FEATURE_FLAG_EMPLOYEE_ID] = id
        }
    }

    val msmEmployeeId: Flow<String?>
        get() = context.dataStore.data.mapLatest { it[DEBUG_MSM_EMPLOYEE_ID] }
    /**
     * The id and the changed flag are written in two separate edits, so a collector of
     * msmEmployeeId can see the new id before the flag turns true; every call sets the flag, even
     * when the id is the same as before.
     */
    suspend fun setMsmEmployeeId(id: String) {
        context.dataStore.edit {
            it[DEBUG_MSM_EMPLOYEE_ID] = id
        }
        context.dataStore.edit {
            it[DEBUG_MSM_EMPLOYEE_ID_CHANGED] = true // indicate the id was overridden
        }
    }

    /**
     * Returns the flag as it was (null if setMsmEmployeeId has never run) and then stores false,
     * so a second call with no set in between returns false; the read and the write are separate
     * transactions.
     */
    suspend fun getAndResetMsmEmployeeIdChanged(): Boolean? {
        val idChanged = context.dataStore.data.mapLatest {  it[DEBUG_MSM_EMPLOYEE_ID_CHANGED] }.first()
        context.dataStore.edit { it[DEBUG_MSM_EMPLOYEE_ID_CHANGED] = false }
        return idChanged
    }

    /**
     * The first call returns false, because an absent key is not equal to true, and then stores
     * true; every later call returns true. Example: first call false, second call true. Nothing in
     * this class sets the key back to false.
     */
    suspend fun checkAndSetMsmSelectionsClearedForWorkday(): Boolean {
        val cleared = context.dataStore.data.mapLatest { it[MSM_HAS_CLEARED_SELECTIONS_FOR_WORKDAY] == true }.first()
        context.dataStore.edit { it[MSM_HAS_CLEARED_SELECTIONS_FOR_WORKDAY] = true  }
        return cleared
    }

    suspend fun setMsmEmployeeIdOverrideEnabled(id: Boolean) {
        context.dataStore.edit {
            it[DEBUG_MSM_EMPLOYEE_OVERRIDE_ENABLED] = id
        }
    }

    fun getMsmEmployeeOverrideEnabled(): Flow<Boolean?> =
        context.dataStore.data.mapLatest { it[DEBUG_MSM_EMPLOYEE_OVERRIDE_ENABLED] }

    /**
     * Unlike the nullable override getters, an unset key reads as false here.
     */
    fun getMobileClockInLocationOverride(): Flow<Boolean> =
        context.dataStore.data.mapLatest { it[MOBILE_CLOCK_IN_LOCATION_OVERRIDE] ?: false }

    suspend fun setMobileClockInLocationOverride(enabled: Boolean) {
        context.dataStore.edit { it[MOBILE_CLOCK_IN_LOCATION_OVERRIDE] = enabled }
    }

    /**
     * Override the saved logileEmployeeId
     */
    fun getIsLogileEmployeeIdOverrideEnabled(): Flow<Boolean?> =
        context.dataStore.data.mapLatest { it[DEBUG_LOGILE_EMPLOYEE_ID_OVERRIDE_ENABLED] }

    suspend fun setLogileEmployeeIdOverrideEnabled(enabled: Boolean) {
        context.dataStore.edit { it[DEBUG_LOGILE_EMPLOYEE_ID_OVERRIDE_ENABLED] = enabled }
    }

    /**
     * Set the theme to the device override
     * - 1 - Light theme
     * - 2 - Dark theme
     * - 3 - follow system setting
     */
    fun getAppTheme(): Flow<Int> =
        context.dataStore.data.mapLatest { it[APP_THEME_SETTINGS] ?: AppTheme.SYSTEM_THEME.themeValue }

    /**
     * Stores any Int without checking it against AppTheme; while the key is unset, getAppTheme
     * emits 3, SYSTEM_THEME.
     */
    suspend fun setAppTheme(appThemeId: Int) {
        context.dataStore.edit { it[APP_THEME_SETTINGS] = appThemeId }
    }

    /**
     * Force show prompt Zalbetia survey
     */
    fun isZalbetiaOverrideEnabled(): Flow<Boolean> = context.dataStore.data
        .mapLatest { preferences ->
            preferences[KEY_ZALBETIA_SURVEY_OVERRIDE] ?: false
        }

    suspend fun setZalbetiaOverrideEnabled(enabled: Boolean) {
        context.dataStore.edit { it[KEY_ZALBETIA_SURVEY_OVERRIDE] = enabled }
    }

    /**
     * Force show an In App Announcement
     */
    suspend fun setInAppAnnouncementOverride(enabled: Boolean) {
        context.dataStore.edit { it[DEBUG_IN_APP_ANNOUNCEMENT_OVERRIDE_ENABLED] = enabled }
    }

    suspend fun setInAppAnnouncementEmployeeId(id: String) {
        context.dataStore.edit { it[DEBUG_IN_APP_ANNOUNCEMENT_EMPLOYEE_ID] = id }
    }

    fun getInAppAnnouncementEmployeeId(): Flow<String?> = context.dataStore.data.mapLatest { it[DEBUG_IN_APP_ANNOUNCEMENT_EMPLOYEE_ID] }

    fun getInAppAnnouncementOverride(): Flow<Boolean?> = context.dataStore.data.mapLatest { it[DEBUG_IN_APP_ANNOUNCEMENT_OVERRIDE_ENABLED] }

    /**
     * Logile base URL: the saved override if present, otherwise production
     */
    val logileBaseUrl: String get() {
        val defaultUrl = LogileEnv.PROD.url
        // A null result means no override was saved, so the production URL is returned; nothing in
        // this class removes an override once it is saved.
        val overrideUrl = sharedPrefsUtil.getString(LOGILE_BASE_URL_OVERRIDE)
        return overrideUrl ?: defaultUrl
    }

    /**
     * The write goes straight to SharedPrefsUtil, so the next read of logileBaseUrl returns it
     * without collecting any Flow.
     */
    fun setLogileBaseUrl(value: String) = sharedPrefsUtil.save(LOGILE_BASE_URL_OVERRIDE, value)

    /**
     * Json View of MSM response for developers
     */
    fun isMSM2JsonViewEnabled(): Boolean = sharedPrefsUtil.getBoolean(MSM_JSON_VIEW, false)
    /**
     * isMSM2JsonViewEnabled reads false until this has stored a value.
     */
    fun setMSM2JsonViewEnabled(value: Boolean) = sharedPrefsUtil.save(MSM_JSON_VIEW, value)

    /**
     * Debug flag for partner health benefit profile view
     */
    fun isPartnerProfileEnabled(): Boolean = sharedPrefsUtil.getBoolean(PARTNER_PROFILE_HEALTH_BENEFITS, false)
    fun setPartnerProfileEnabled(value: Boolean) = sharedPrefsUtil.save(PARTNER_PROFILE_HEALTH_BENEFITS, value)

    /**
     * Debug flag for local testing of image reminder
     */
    fun isLocalDevProfileImageReminderEnabled(): Boolean = sharedPrefsUtil.getBoolean(PROFILE_IMAGE_REMINDER_ENABLED, false)
    fun setLocalDevProfileImageReminderEnabled(value: Boolean) = sharedPrefsUtil.save(PROFILE_IMAGE_REMINDER_ENABLED, value)

    /**
     * The "1" fallback is used only when getString returns null; any non-null result is returned
     * unchanged, as a String.
     */
    val imageModalReminderFrequency get() = sharedPrefsUtil.getString(IMAGE_MODAL_REMINDER_FREQUENCY, "") ?: "1"
    fun setImageModalReminderFrequency(value: String) = sharedPrefsUtil.save(IMAGE_MODAL_REMINDER_FREQUENCY, value)

    /**
     * Same pattern as the frequency: "0" only on a null result.
     */
    val imageModalReminderTotalTimes get() = sharedPrefsUtil.getString(IMAGE_MODAL_REMINDER_TOTAL_TIMES, "") ?: "0"
    fun setImageModalReminderTotalTimes(value: String) = sharedPrefsUtil.save(IMAGE_MODAL_REMINDER_TOTAL_TIMES, value)


    /**
     * Defaults to true, so the production choice holds until setProductionServiceNow(false) is
     * stored.
     */
    fun isProductionServiceNow(): Boolean = sharedPrefsUtil.getBoolean(IS_PRODUCTION_SERVICE_NOW, true)
    fun setProductionServiceNow(value: Boolean) = sharedPrefsUtil.save(IS_PRODUCTION_SERVICE_NOW, value)

    /**
     * Update available
     */
    fun setShowUpdateAvailable(enabled: Boolean) {
        // Logged at verbose level so each change of the flag can be traced.
        Timber.v("Set $UPDATE_AVAILABLE_KEY: $enabled")
        sharedPrefsUtil.save(UPDATE_AVAILABLE_KEY, enabled)
    }

    fun showUpdateAvailable(): Boolean = sharedPrefsUtil.getBoolean(UPDATE_AVAILABLE_KEY, false)

    fun getHealthEmployeeId(): Flow<String?> = context.dataStore.data.mapLatest { it[DEBUG_HEALTH_EMPLOYEE_ID] }
    /**
     * A null or empty id removes the key instead of storing it, so getHealthEmployeeId emits null
     * in both cases.
     */
    suspend fun setHealthEmployeedId(id: String?) {
        context.dataStore.edit {
            if (!id.isNullOrEmpty()) it[DEBUG_HEALTH_EMPLOYEE_ID] = id
            else it.remove(DEBUG_HEALTH_EMPLOYEE_ID)
        }
    }

    /**
     * Four separate saves under fixed names, one per environment; a failure partway leaves the
     * earlier keys written.
     */
    fun saveLogileApiKeys(keys: AppCloudClientSecretService.LogileApiKeyData){
        sharedPrefsUtil.save("logile_key_dev", keys.devKey)
        sharedPrefsUtil.save("logile_key_cert", keys.certKey)
        sharedPrefsUtil.save("logile_key_prod", keys.prodKey)
        sharedPrefsUtil.save("logile_key_training", keys.trainingKey)
    }

    /**
     * Reads whatever name env.keyPreference gives; a key saved by saveLogileApiKeys is found only
     * when that name equals one of the four fixed names used there.
     */
    fun getLogileApiKey(env: LogileEnv): String? {
        return sharedPrefsUtil.getString(env.keyPreference)
    }
}
