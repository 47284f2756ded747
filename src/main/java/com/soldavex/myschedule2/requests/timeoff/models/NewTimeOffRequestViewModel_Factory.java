/*
 * Supplies NewTimeOffRequestViewModel to Dagger from four providers held as fields: a time-off
 * repository, a LogileRepository, a loading helper and a date-overlap use case. create() wraps the
 * providers once, and get() resolves all four and passes them to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get() builds a fresh view model.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.logile.UseCaseRequestDateOverlap;
import com.soldavex.myschedule2.logile.repository.LogileRepository;
import com.soldavex.myschedule2.requests.timeoff.repository.TimeOffRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewTimeOffRequestViewModel_Factory implements Factory<NewTimeOffRequestViewModel> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<UseCaseRequestDateOverlap> useCaseRequestDateOverlapProvider;

  /**
   * Private, so instances come only through create().
   */
  private NewTimeOffRequestViewModel_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UseCaseRequestDateOverlap> useCaseRequestDateOverlapProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.useCaseRequestDateOverlapProvider = useCaseRequestDateOverlapProvider;
  }

  @Override
  public NewTimeOffRequestViewModel get() {
    // Each dependency is fetched anew from its provider on every call. Whether that gives a shared
    // or a new object depends on that provider's binding, not on this class.
    return newInstance(timeOffRepositoryProvider.get(), logileRepositoryProvider.get(), loadingUtilProvider.get(), useCaseRequestDateOverlapProvider.get());
  }

  public static NewTimeOffRequestViewModel_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UseCaseRequestDateOverlap> useCaseRequestDateOverlapProvider) {
    return new NewTimeOffRequestViewModel_Factory(timeOffRepositoryProvider, logileRepositoryProvider, loadingUtilProvider, useCaseRequestDateOverlapProvider);
  }

  /**
   * Static entry that skips providers, for callers that already hold the four dependencies. Its
   * parameter order follows the view model's constructor.
   */
  public static NewTimeOffRequestViewModel newInstance(TimeOffRepository timeOffRepository,
      LogileRepository logileRepository, ViewModelLoadingUtil loadingUtil,
      UseCaseRequestDateOverlap useCaseRequestDateOverlap) {
    return new NewTimeOffRequestViewModel(timeOffRepository, logileRepository, loadingUtil, useCaseRequestDateOverlap);
  }
}
