/*
 * Supplies TimeOffRequestsViewModel to Dagger from three providers: the time-off repository, a
 * loading helper and shared-preferences access. create() stores the providers, and get() resolves
 * each one and hands them to newInstance, which invokes the constructor. Every get() call
 * therefore produces a separate view model.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.requests.timeoff.repository.TimeOffRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeOffRequestsViewModel_Factory implements Factory<TimeOffRequestsViewModel> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private TimeOffRequestsViewModel_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public TimeOffRequestsViewModel get() {
    // Resolved on each call. Whether the repository or the preferences object is shared across
    // view models is decided by their own bindings.
    return newInstance(timeOffRepositoryProvider.get(), loadingUtilProvider.get(), sharedPrefsUtilProvider.get());
  }

  public static TimeOffRequestsViewModel_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new TimeOffRequestsViewModel_Factory(timeOffRepositoryProvider, loadingUtilProvider, sharedPrefsUtilProvider);
  }

  /**
   * Passes straight through to the constructor, and its parameter order mirrors the constructor's.
   */
  public static TimeOffRequestsViewModel newInstance(TimeOffRepository timeOffRepository,
      ViewModelLoadingUtil loadingUtil, SharedPrefsUtil sharedPrefsUtil) {
    return new TimeOffRequestsViewModel(timeOffRepository, loadingUtil, sharedPrefsUtil);
  }
}
