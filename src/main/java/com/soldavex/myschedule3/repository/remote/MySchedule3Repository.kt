package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.features.common.SalesforceFeatureFlags
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.network.Synk
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.employeeschedule.EmployeeSchedule
import com.soldavex.myschedule3.repository.local.getMs3DataStore
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService
import com.soldavex.myschedule3.repository.remote.salesforce.PreferencesService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Repository for the schedule screens: feature flags and app settings come from Salesforce,
 * configuration items are cached in a local data store, and employee schedules come from Logile.
 */
class MySchedule3Repository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    internal val logileWebService: LogileWebService,
    private val app: Application,
    private val debugToolPreferences: DebugToolPreferences,
    internal val userProfileRepository: UserProfileRepository,
    private val baseSalesforceService: BaseSalesforceService,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val preferencesService: PreferencesService,
    private val networkCache: NetworkCache
) {
    companion object {
        // Configuration Items Constants
        private const val MS3_CONFIGURATION_ITEMS_INTERVAL = 1
        /**
         * Together with the interval above, measured in TimeUnit.DAYS, this makes configuration
         * items refresh at most once a day.
         */
        private const val MS3_CONFIGURATION_ITEMS_SYNK_KEY = "MS3_CONFIGURATION_ITEMS_SYNK_KEY"
        const val CONFIG_ITEM_DATASTORE_FILE_NAME = "MS3_Repo_DataStore.json"

        private const val MS3_LOGILE_ERROR = "WFM Error"
        private const val MS3_SOQL_QUERY_ERROR = "Salesforce Error"
        const val WORKFLOW_REQUEST_CACHE_KEY = "Workflow_Request_Cache_Key"

        private const val gigOrgRequest = 22
    }

    private var appSettings: SalesforceAppSettings? = null

    suspend fun getFeatureFlags(): SalesforceFeatureFlags =
        withContext(ioDispatcher) {
            val employeeId = getFeatureFlagEmployeeId()
            val featureFlags = coreSalesforceWebService.getFeatureFlags(employeeId)
            // fromJson returns a nullable value, so this cast throws if the body parses to null.
            JSONUtil.createMoshi().adapter<SalesforceFeatureFlags>(
                SalesforceFeatureFlags::class.java
            )
                .fromJson(featureFlags.asString()) as SalesforceFeatureFlags
        }

    suspend fun getAppSettings(): SalesforceAppSettings =
        withContext(ioDispatcher) {
            val ret = coreSalesforceWebService.getAppSettings()
            val settings = JSONUtil.createMoshi().adapter<SalesforceAppSettings>(
                SalesforceAppSettings::class.java
            ).fromJson(ret.asString()) as SalesforceAppSettings
            // Keeps the latest settings; every call overwrites them.
            appSettings = settings
            settings
        }

    //<editor-fold desc="Configuration Item Methods">
    suspend fun getConfigurationItems(): List<ConfigurationItem> =
        withContext(defaultDispatcher) {
            // Refresh the stored items from the server at most once per interval
            if (Synk.shouldSync(
                    MS3_CONFIGURATION_ITEMS_SYNK_KEY,
                    MS3_CONFIGURATION_ITEMS_INTERVAL,
                    TimeUnit.DAYS
                )
            ) {
                val configurationItems = handleRetrofitResponse(
                    fetchConfigurationItems(this@MySchedule3Repository),
                    MS3_CONFIGURATION_ITEMS_SYNK_KEY
                )
                // Replaces the stored items with the fresh list, so the read below returns them.
                app.applicationContext.getMs3DataStore().updateData { updateConfigurationItems(configurationItems) }
            }
            // When no refresh is due, this returns the items from the last successful sync, or
            // whatever the store holds before the first one.
            app.applicationContext.getMs3DataStore().data.first().items
        }

    /**
     * Unlike the overload above, this always hits the network and stores nothing, so no sync key
     * is passed.
     */
    suspend fun getConfigurationItems(configType: String): List<ConfigurationItem> =
        withContext(ioDispatcher) {
            handleRetrofitResponse(
                fetchConfigurationItemsByType(this@MySchedule3Repository, configType),
                null
            )
        }
    //</editor-fold>

    //<editor-fold desc="Employee Schedule Methods">
    suspend fun getEmployeeSchedule(
        startDateFormatted: String,
        endDateFormatted: String,
        payTypes: String
    ): List<EmployeeSchedule> {
        // The employee ID is looked up on the caller's dispatcher, before the switch to the IO
        // dispatcher.
        val employeeID = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                employeeScheduleRequest(
                    this@MySchedule3Repository,
                    employeeID,
                    startDateFormatted,
                    endDateFormatted,
                    payTypes
                ),
                null
            )
        }
    }

    //</editor-fold>
}
