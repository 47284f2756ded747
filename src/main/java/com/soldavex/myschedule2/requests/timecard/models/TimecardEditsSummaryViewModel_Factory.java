/*
 * Supplies TimecardEditsSummaryViewModel objects to Dagger. A factory built by create() keeps four
 * providers, and each get() draws one value from each provider and passes them in constructor
 * order to newInstance, which calls the constructor. Nothing is resolved when the factory is made,
 * so the repository, loading util, shared-prefs util and analytics manager are fetched only when a
 * view model is requested.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsSummaryViewModel_Factory implements Factory<TimecardEditsSummaryViewModel> {
  // Providers are stored rather than values, deferring each lookup to get().
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  // Private, so construction goes through create().
  private TimecardEditsSummaryViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  @Override
  public TimecardEditsSummaryViewModel get() {
    // All four providers are consulted again on every call; whether the returned objects are
    // shared between view models is decided by their bindings.
    return newInstance(timecardEditsRepositoryProvider.get(), loadingUtilProvider.get(), sharedPrefsUtilProvider.get(), amplitudeManagerProvider.get());
  }

  public static TimecardEditsSummaryViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new TimecardEditsSummaryViewModel_Factory(timecardEditsRepositoryProvider, loadingUtilProvider, sharedPrefsUtilProvider, amplitudeManagerProvider);
  }

  // Usable without Dagger when the four dependencies already exist; the argument order must follow
  // the view model's constructor.
  public static TimecardEditsSummaryViewModel newInstance(
      TimecardEditsRepository timecardEditsRepository, ViewModelLoadingUtil loadingUtil,
      SharedPrefsUtil sharedPrefsUtil, Ms2AmplitudeManager amplitudeManager) {
    return new TimecardEditsSummaryViewModel(timecardEditsRepository, loadingUtil, sharedPrefsUtil, amplitudeManager);
  }
}
