/*
 * Builds ShiftRequestDetailsViewModel instances from eight injected providers plus a
 * SharedViewModel that the caller passes at creation time. create stores the providers once. Each
 * get call then pulls a value from every provider and hands them, with the caller's
 * SharedViewModel, to newInstance, which calls the view model constructor. Because get asks each
 * provider anew, whether two view models share a dependency depends on how that provider is
 * scoped, not on this class.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShiftRequestDetailsViewModel_Factory {
  /**
   * Providers are kept instead of resolved values, so each value is fetched only when get runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so the static create method is the only way to obtain a factory.
   */
  private ShiftRequestDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.shiftsAmplitudeManagerProvider = shiftsAmplitudeManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  /**
   * sharedViewModel is the only argument not taken from a provider. It goes sixth into
   * newInstance, between the webContentUtil and loadingUtil values, because that is the view model
   * constructor's order.
   */
  public ShiftRequestDetailsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(appProvider.get(), repositoryProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), webContentUtilProvider.get(), sharedViewModel, loadingUtilProvider.get(), shiftsAmplitudeManagerProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * The parameter order here follows the fields and omits sharedViewModel, so it differs from the
   * order of newInstance and the constructor.
   */
  public static ShiftRequestDetailsViewModel_Factory create(
      Provider<Application> appProvider, Provider<MySchedule3Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ShiftRequestDetailsViewModel_Factory(appProvider, repositoryProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, webContentUtilProvider, loadingUtilProvider, shiftsAmplitudeManagerProvider, defaultDispatcherProvider);
  }

  /**
   * Takes already-resolved values, so a view model can be built without any providers. The order
   * must match the ShiftRequestDetailsViewModel constructor, which takes sharedViewModel sixth.
   */
  public static ShiftRequestDetailsViewModel newInstance(Application app,
      MySchedule3Repository repository, UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences, WebContentUtil webContentUtil,
      SharedViewModel sharedViewModel, ViewModelLoadingUtil loadingUtil,
      ShiftsAmplitudeManager shiftsAmplitudeManager, CoroutineDispatcher defaultDispatcher) {
    return new ShiftRequestDetailsViewModel(app, repository, userProfileRepository, debugToolPreferences, webContentUtil, sharedViewModel, loadingUtil, shiftsAmplitudeManager, defaultDispatcher);
  }
}
