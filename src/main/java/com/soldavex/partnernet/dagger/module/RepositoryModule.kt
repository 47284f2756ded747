/*
 * Supplies Dagger with one shared instance of each repository the app's features use, plus the
 * database, the network cache and a scheduling web service that several repositories share. Every
 * provider is scoped @Singleton, so the component builds each object on first request and hands
 * the same instance to every later consumer. AppDatabase is the hub for local storage: each
 * provider that needs storage takes the database and passes its repository only the DAO it needs.
 * Dagger matches parameters by type and builds each dependency before the repository that takes
 * it. A dependency cycle among these providers fails at compile time.
 */
package com.soldavex.partnernet.dagger.module

import android.app.Application
import android.content.Context

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.app.pushnotifications.repository.PushNotificationSalesforceService
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.ipm.repository.IpmRepository
import com.soldavex.core.features.ipm.repository.IpmSalesforceService
import com.soldavex.core.features.ipm.repository.PointOfSaleWebService
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository
import com.soldavex.core.features.myfacility.repository.MyFacilitySalesforceService
import com.soldavex.core.features.storeLocations.repository.LocationsRepository
import com.soldavex.core.features.tools.repository.ToolsRepository
import com.soldavex.core.features.tools.repository.ToolsSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.repository.MSM2SalesforceService
import com.soldavex.myproducts.network.MyProductsSalesforceService
import com.soldavex.myproducts.repository.MyProductsMapRepository
import com.soldavex.myproducts.repository.MyProductsRepository
import com.soldavex.myschedule2.bids.repository.BidsRepository
import com.soldavex.myschedule2.legacy.repository.MyScheduleSalesforceService
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import com.soldavex.myschedule2.preferences.repository.PreferencesService
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffSalesforceService
import com.soldavex.myschedule2.schedule.repository.MyScheduleRepository
import com.soldavex.mysupplies.repository.MySuppliesRepository
import com.soldavex.mysupplies.repository.MySuppliesSalesforceService
import com.soldavex.news.repository.FeedRepository
import com.soldavex.news.repository.NewsFeedSalesforceService
import com.soldavex.partnernet.app.database.AppDatabase
import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckRepository
import com.soldavex.partnerprofile.repository.PartnerProfileRepository
import com.soldavex.partnerprofile.repository.PartnerProfileSalesforceService
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackSalesforceService
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository
import com.soldavex.productfeedback.repository.ProductFeedbackSalesforceService
import com.soldavex.returntool.network.ReturnToolSalesforceService
import com.soldavex.returntool.repository.ProductReturnLoggingRepository
import com.soldavex.returntool.repository.ProductReturnRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
class RepositoryModule {

    /**
     * Needs a Context binding in the graph. Because this instance is scoped, every DAO handed out
     * below comes from this one database object.
     */
    @Provides
    @Singleton
    fun providesAppDatabase(context: Context) = AppDatabase.buildDatabase(context)

    /**
     * Takes UserProfileRepository, so Dagger builds the profile repository, and through it the
     * analytics repository, before this one.
     */
    @Provides
    @Singleton
    fun provideToolsRepository(toolsSalesforceService: ToolsSalesforceService,
                               ioDispatcher: CoroutineDispatcher,
                               coreSalesforceWebService: CoreSalesforceWebService,
                               userProfileRepository: UserProfileRepository)
        = ToolsRepository(toolsSalesforceService, ioDispatcher, coreSalesforceWebService, userProfileRepository)

    /**
     * Only the news DAO is passed on. The repository receives a DAO rather than AppDatabase
     * itself, even though the provider takes the database.
     */
    @Provides
    @Singleton
    fun provideNewsRepository(feedSalesforceService: NewsFeedSalesforceService, appDatabase: AppDatabase) =
            FeedRepository(appDatabase.newsDao(), feedSalesforceService)

    /**
     * The constructor order (DAO, core web service, feedback service, profile repository,
     * dispatcher) differs from the parameter list. Arguments are positional, so any edit must
     * follow the constructor's order, not this list's.
     */
    @Provides
    @Singleton
    fun provideProductFeedbackEntryRepository(coreSalesforceWebService: CoreSalesforceWebService,
                                              productFeedbackSalesforceWebService: ProductFeedbackSalesforceService,
                                              appDatabase: AppDatabase,
                                              userProfileRepository: UserProfileRepository,
                                              ioDispatcher: CoroutineDispatcher) =
            ProductFeedbackEntryRepository(appDatabase.productFeedbackEntryDao(), coreSalesforceWebService,
                    productFeedbackSalesforceWebService, userProfileRepository, ioDispatcher)

    /**
     * Many providers here take this repository, and it takes AnalyticsRepository.
     * AnalyticsRepository therefore must not depend on any repository that needs the profile
     * repository, or Dagger reports a cycle.
     */
    @Provides
    @Singleton
    fun providesUserProfileRepository(coreSalesforceWebService: CoreSalesforceWebService,
                                      appDatabase: AppDatabase,
                                      debugToolPreferences: DebugToolPreferences,
                                      analyticsRepository: AnalyticsRepository
    ) =
            UserProfileRepository(appDatabase.userProfileDao(), debugToolPreferences, coreSalesforceWebService, analyticsRepository)

    /**
     * Does not touch the database. The call passes webContentUtil first, the reverse of the
     * parameter order.
     */
    @Provides
    @Singleton
    fun providesMyFacilityRepository(
            myFacilitySalesforceService: MyFacilitySalesforceService,
            webContentUtil: WebContentUtil
    ) = MyFacilityRepository(webContentUtil, myFacilitySalesforceService)

    /**
     * Gets the notifications DAO from the shared database, so stored notifications live alongside
     * the other features' tables.
     */
    @Provides
    @Singleton
    fun providePushNotificationRepository(appDatabase: AppDatabase,
                                          pushNotificationSalesforceService: PushNotificationSalesforceService) =
            PushNotificationRepository(appDatabase.notificationsDao(), pushNotificationSalesforceService)

    /**
     * Combines the supplies DAO with two remote services: the feature's own service and the core
     * web service.
     */
    @Provides
    @Singleton
    fun provideMySuppliesRepository(appDatabase: AppDatabase,
                                    mySuppliesSalesforceService: MySuppliesSalesforceService,
                                    coreSalesforceWebService: CoreSalesforceWebService
    ) =
            MySuppliesRepository(appDatabase.mySuppliesDao(), mySuppliesSalesforceService, coreSalesforceWebService)

    /**
     * Built only from Context and the core web service, with no repository dependency. That keeps
     * UserProfileRepository, which takes it, free of a cycle.
     */
    @Provides
    @Singleton
    fun provideAnalyticsRepository(context: Context,
                                   coreSalesforceWebService: CoreSalesforceWebService) =
            AnalyticsRepository(context, coreSalesforceWebService)

    @Provides
    @Singleton
    fun provideMyTimeOffRepository(myTimeOffSalesforceService: MyTimeOffSalesforceService) =
            MyTimeOffRepository(myTimeOffSalesforceService)

    /**
     * Takes two CoroutineDispatcher parameters of the same type. Swapping their positions in the
     * constructor call would still compile, so their order has to be checked by hand.
     */
    @Provides
    @Singleton
    fun provideMyProductsRepository(myProductsSalesforceService: MyProductsSalesforceService,
                                    sharedPrefsUtil: SharedPrefsUtil,
                                    ioDispatcher: CoroutineDispatcher,
                                    defaultDispatcher: CoroutineDispatcher,
                                    app: Application,
                                    userProfileRepository: UserProfileRepository
    ) =
            MyProductsRepository(myProductsSalesforceService, sharedPrefsUtil, ioDispatcher, defaultDispatcher, app, userProfileRepository)

    /**
     * Needs only Context and a dispatcher.
     */
    @Provides
    @Singleton
    fun provideMyProductsMapRepository(context: Context,
                                       ioDispatcher: CoroutineDispatcher
    ) = MyProductsMapRepository(context, ioDispatcher)

    /**
     * Has no arguments and draws nothing from the graph. The scope alone makes the instance
     * shared.
     */
    @Provides
    @Singleton
    fun provideSalesforceHealthCheckRepository() =
            SalesforceHealthCheckRepository()

    /**
     * Depends on the profile repository besides its own service.
     */
    @Provides
    @Singleton
    fun providePartnerToolsFeedbackRepository(partnerToolsFeedbackSalesforceService: PartnerToolsFeedbackSalesforceService,
                                               userProfileRepository: UserProfileRepository) =
            PartnerToolsFeedbackRepository(partnerToolsFeedbackSalesforceService, userProfileRepository)

    /**
     * The widest provider in the module, with eight dependencies. It receives the same scheduling
     * web service instance as the timecard, bids, schedule and preferences repositories.
     */
    @Provides
    @Singleton
    fun provideMSM2RepositoryRepository(context: Context,
                                       ioDispatcher: CoroutineDispatcher,
                                       defaultDispatcher: CoroutineDispatcher,
                                       msm2SalesforceService: MSM2SalesforceService,
                                       logile: LogileWebService,
                                       userProfileRepository: UserProfileRepository,
                                       debugToolPreferences: DebugToolPreferences,
                                       coreSalesforceWebService: CoreSalesforceWebService
    ) = MSM2Repository(context, ioDispatcher, defaultDispatcher, msm2SalesforceService, logile, userProfileRepository, debugToolPreferences, coreSalesforceWebService)

    @Provides
    @Singleton
    fun providePartnerProfileRepository(ioDispatcher: CoroutineDispatcher,
                                        defaultDispatcher: CoroutineDispatcher,
                                        partnerProfileSalesforceService: PartnerProfileSalesforceService,
                                        webContentUtil: WebContentUtil,
                                        coreSalesforceWebService: CoreSalesforceWebService,
                                        debugToolPreferences: DebugToolPreferences) =
        PartnerProfileRepository(ioDispatcher, defaultDispatcher, partnerProfileSalesforceService, webContentUtil, coreSalesforceWebService, debugToolPreferences)

    /**
     * Built only from DebugToolPreferences. As a singleton, this one instance is injected into
     * five repositories, so any state it holds is visible to all of them.
     */
    @Provides
    @Singleton
    fun provideLogileAPI(debugToolPreferences: DebugToolPreferences) = LogileWebService(debugToolPreferences)

    /**
     * Two types named TimecardEditsRepository are bound in this module. The simple name here is
     * the imported requests.timecard class. The legacy class below is written fully qualified, so
     * the two are distinct binding keys.
     */
    @Provides
    @Singleton
    fun provideMS2TimecardEditsRepository(ioDispatcher: CoroutineDispatcher,
                                          defaultDispatcher: CoroutineDispatcher,
                                          logileRepository: LogileRepository,
                                          logile: LogileWebService) =
        TimecardEditsRepository(ioDispatcher, defaultDispatcher, logileRepository, logile)

    /**
     * Builds the legacy TimecardEditsRepository. Its MyScheduleSalesforceService parameter is the
     * imported legacy type, whereas the bids and schedule providers take the network-package type
     * spelled out in full.
     */
    @Provides
    @Singleton
    fun provideMS2LegacyTimecardEditsRepository(myScheduleSalesforceService: MyScheduleSalesforceService,
                                                coreSalesforceWebService: CoreSalesforceWebService,
                                                userProfileRepository: UserProfileRepository) =
        com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository(myScheduleSalesforceService,coreSalesforceWebService,userProfileRepository)


    /**
     * Uses the network-package MyScheduleSalesforceService, not the imported legacy one. Mixing
     * the two up would change which binding Dagger injects.
     */
    @Provides
    @Singleton
    fun provideMySchedule2BidsRepository(ioDispatcher: CoroutineDispatcher,
                                         defaultDispatcher: CoroutineDispatcher,
                                         logileRepository: LogileRepository,
                                         logile: LogileWebService,
                                         salesforceService: com.soldavex.myschedule2.network.MyScheduleSalesforceService) =
        BidsRepository(ioDispatcher, defaultDispatcher, logileRepository, logile, salesforceService)

    /**
     * Takes the same five dependencies, in the same order, as the bids provider.
     */
    @Provides
    @Singleton
    fun provideMySchedule2ScheduleRepository(ioDispatcher: CoroutineDispatcher,
                                             defaultDispatcher: CoroutineDispatcher,
                                             logileRepository: LogileRepository,
                                             logile: LogileWebService,
                                             salesforceService: com.soldavex.myschedule2.network.MyScheduleSalesforceService) =
        MyScheduleRepository(ioDispatcher, defaultDispatcher, logileRepository, logile, salesforceService)

    /**
     * The repository is built from the io dispatcher, the point-of-sale service and its own
     * service, in that order.
     */
    @Provides
    @Singleton
    fun provideIpmRepository(ioDispatcher: CoroutineDispatcher,
                             defaultDispatcher: CoroutineDispatcher,
                             pointOfSaleWebService: PointOfSaleWebService,
                             ipmSalesforceService: IpmSalesforceService) =
        IpmRepository(ioDispatcher, pointOfSaleWebService, ipmSalesforceService)

    /**
     * Shares the scheduling web service, the profile repository and the core web service with
     * other repositories here, all as single instances.
     */
    @Provides
    @Singleton
    fun providePreferencesRepository(preferencesService: PreferencesService,
                                     logile: LogileWebService,
                                     ioDispatcher: CoroutineDispatcher,
                                     debugToolPreferences: DebugToolPreferences,
                                     userProfileRepository: UserProfileRepository,
                                     coreSalesforceWebService: CoreSalesforceWebService) =
        PreferencesRepository(preferencesService, logile, ioDispatcher, debugToolPreferences, userProfileRepository, coreSalesforceWebService)

    /**
     * The call passes the remote service first and the scanned-items DAO second, the reverse of
     * the parameter order.
     */
    @Provides
    @Singleton
    fun provideProductReturnRepository(appDatabase: AppDatabase,
                                       salesforceWebService: ReturnToolSalesforceService) =
            ProductReturnRepository(salesforceWebService, appDatabase.scannedItemsDao())

    /**
     * Passes two DAOs from the same database, trip log entries then item log entries. The
     * constructor relies on that order.
     */
    @Provides
    @Singleton
    fun provideProductReturnLoggingRepository(appDatabase: AppDatabase,salesforceWebService: ReturnToolSalesforceService) =
        ProductReturnLoggingRepository(salesforceWebService, appDatabase.productReturnTripLogEntryDao(), appDatabase.productReturnItemLogEntryDao())

    /**
     * Takes NetworkCache, which is declared after this provider. Dagger resolves bindings
     * regardless of where they appear in the module.
     */
    @Provides
    @Singleton
    fun provideHebStoreLocationsRepository(appDatabase: AppDatabase, salesforceWebService: CoreSalesforceWebService,
                                           networkCache: NetworkCache) =
        LocationsRepository(appDatabase.hebStoreLocationsDao(), salesforceWebService, networkCache)

    /**
     * Unlike the expression-bodied providers, this one states its return type. The
     * expression-bodied providers take the inferred type of their constructor call as their
     * binding key, while here the key is fixed by the signature.
     */
    @Provides
    @Singleton
    fun provideNetworkCache(context: Context) : NetworkCache {
        return NetworkCache(context)
    }
}
