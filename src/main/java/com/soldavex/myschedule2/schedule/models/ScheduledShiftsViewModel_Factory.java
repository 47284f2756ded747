/*
 * Builds ScheduledShiftsViewModel objects for Dagger's dependency graph. It holds one Provider per
 * constructor argument and pulls a value from each whenever get is called. The static create wraps
 * the five providers in a factory. get resolves them in constructor order and hands the values to
 * newInstance. newInstance is the one place in this class that calls the view model constructor,
 * so callers that already hold the dependencies can skip the providers. No state is kept beyond
 * the final provider references.
 */
package com.soldavex.myschedule2.schedule.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository;
import com.soldavex.myschedule2.schedule.repository.MyScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduledShiftsViewModel_Factory implements Factory<ScheduledShiftsViewModel> {
  private final Provider<MyScheduleRepository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  /**
   * Private so that instances are made only through create; the fields are final and assigned
   * once, so one factory always supplies the same set of providers.
   */
  private ScheduledShiftsViewModel_Factory(Provider<MyScheduleRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public ScheduledShiftsViewModel get() {
    // Each provider's get runs on every call, in argument order. Whether the view model shares
    // dependencies with other objects therefore depends on how each provider is scoped, not on
    // this factory.
    return newInstance(repositoryProvider.get(), loadingUtilProvider.get(), userProfileRepositoryProvider.get(), preferencesRepositoryProvider.get(), debugToolPreferencesProvider.get());
  }

  public static ScheduledShiftsViewModel_Factory create(
      Provider<MyScheduleRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new ScheduledShiftsViewModel_Factory(repositoryProvider, loadingUtilProvider, userProfileRepositoryProvider, preferencesRepositoryProvider, debugToolPreferencesProvider);
  }

  /**
   * Takes ready dependencies directly; the arguments are positional, so their order must match the
   * view model constructor.
   */
  public static ScheduledShiftsViewModel newInstance(MyScheduleRepository repository,
      ViewModelLoadingUtil loadingUtil, UserProfileRepository userProfileRepository,
      PreferencesRepository preferencesRepository, DebugToolPreferences debugToolPreferences) {
    return new ScheduledShiftsViewModel(repository, loadingUtil, userProfileRepository, preferencesRepository, debugToolPreferences);
  }
}
