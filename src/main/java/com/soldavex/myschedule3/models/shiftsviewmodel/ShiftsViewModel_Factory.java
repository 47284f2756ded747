/*
 * Builds ShiftsViewModel objects from one SharedViewModel given by the caller and eleven
 * dependencies held as Dagger providers. create stores the providers untouched, and get resolves
 * every provider at call time. newInstance then hands the twelve values to the constructor in one
 * fixed order. Because resolution happens on each get call, every view model request costs eleven
 * provider lookups, and whether instances are shared across view models is decided by each
 * provider's binding.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.features.storeLocations.repository.LocationsRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShiftsViewModel_Factory {
  /**
   * Every field is a provider, so no dependency is built until get runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * The field is named mobileClockInServiceProvider even though its type is
   * MobileClockInSalesforceService; create and the constructor use the same name.
   */
  private final Provider<MobileClockInSalesforceService> mobileClockInServiceProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Private, so the only way in is create, which passes the providers in the same order they are
   * listed here.
   */
  private ShiftsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<MobileClockInSalesforceService> mobileClockInServiceProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    // Assignment order has no effect; only the order of the constructor parameters matters to
    // create.
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.shiftsAmplitudeManagerProvider = shiftsAmplitudeManagerProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.mobileClockInServiceProvider = mobileClockInServiceProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * Worked example: one call resolves eleven providers in field order, from appProvider to
   * zalbetiaManagerProvider, and newInstance then receives twelve arguments with sharedViewModel
   * first. If any provider throws, the providers after it are not resolved and no view model is
   * created.
   */
  public ShiftsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), shiftsAmplitudeManagerProvider.get(), locationsRepositoryProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), coreAmplitudeManagerProvider.get(), mobileClockInServiceProvider.get(), zalbetiaManagerProvider.get());
  }

  /**
   * Only wraps the eleven providers; it neither calls them nor checks them for null, so a faulty
   * provider shows up on the first get.
   */
  public static ShiftsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<MobileClockInSalesforceService> mobileClockInServiceProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new ShiftsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, shiftsAmplitudeManagerProvider, locationsRepositoryProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, coreAmplitudeManagerProvider, mobileClockInServiceProvider, zalbetiaManagerProvider);
  }

  /**
   * The argument order must follow ShiftsViewModel's constructor, with sharedViewModel first and
   * zalbetiaManager last.
   */
  public static ShiftsViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, ShiftsAmplitudeManager shiftsAmplitudeManager,
      LocationsRepository locationsRepository, UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences, CoreAmplitudeManager coreAmplitudeManager,
      MobileClockInSalesforceService mobileClockInService, ZalbetiaManager zalbetiaManager) {
    // The values are passed without checks, so whatever the providers returned, null included,
    // reaches ShiftsViewModel unchanged.
    return new ShiftsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, shiftsAmplitudeManager, locationsRepository, userProfileRepository, debugToolPreferences, coreAmplitudeManager, mobileClockInService, zalbetiaManager);
  }
}
