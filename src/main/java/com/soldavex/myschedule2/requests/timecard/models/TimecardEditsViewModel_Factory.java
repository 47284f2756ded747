/*
 * Supplies TimecardEditsViewModel objects to Dagger, using the same four dependency types as the
 * summary view model's factory. create() stores the four providers, and each get() takes one value
 * from each provider and passes them to newInstance, which calls the constructor. No dependency is
 * resolved until a view model is requested.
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
public final class TimecardEditsViewModel_Factory implements Factory<TimecardEditsViewModel> {
  // Each field is a provider, so resolution happens on each get() call and not when the factory is
  // created.
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  // Private, so a factory is built only through create().
  private TimecardEditsViewModel_Factory(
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
  public TimecardEditsViewModel get() {
    // The four providers are queried on each call in constructor order; whether the results are
    // shared is up to their bindings.
    return newInstance(timecardEditsRepositoryProvider.get(), loadingUtilProvider.get(), sharedPrefsUtilProvider.get(), amplitudeManagerProvider.get());
  }

  public static TimecardEditsViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new TimecardEditsViewModel_Factory(timecardEditsRepositoryProvider, loadingUtilProvider, sharedPrefsUtilProvider, amplitudeManagerProvider);
  }

  // Constructor arguments in order: timecard edits repository, loading util, shared-prefs util,
  // analytics manager.
  public static TimecardEditsViewModel newInstance(
      TimecardEditsRepository timecardEditsRepository, ViewModelLoadingUtil loadingUtil,
      SharedPrefsUtil sharedPrefsUtil, Ms2AmplitudeManager amplitudeManager) {
    return new TimecardEditsViewModel(timecardEditsRepository, loadingUtil, sharedPrefsUtil, amplitudeManager);
  }
}
