/*
 * Creates InAppAnnouncementsViewModel objects from debug-tool preferences, a coroutine dispatcher
 * and the user-profile repository. create captures one provider per dependency. get resolves the
 * three in order and delegates to newInstance, which invokes the constructor directly. Because the
 * dispatcher is injected rather than fixed inside the view model, a caller of newInstance can
 * supply any dispatcher.
 */
package com.soldavex.partnernet.features.debugtools.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppAnnouncementsViewModel_Factory implements Factory<InAppAnnouncementsViewModel> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private InAppAnnouncementsViewModel_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public InAppAnnouncementsViewModel get() {
    // Providers are resolved left to right: preferences, then dispatcher, then repository. If any
    // get throws, the later providers are not asked and no view model is built.
    return newInstance(debugToolPreferencesProvider.get(), defaultDispatcherProvider.get(), userProfileRepositoryProvider.get());
  }

  public static InAppAnnouncementsViewModel_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new InAppAnnouncementsViewModel_Factory(debugToolPreferencesProvider, defaultDispatcherProvider, userProfileRepositoryProvider);
  }

  // This can be used without providers when the three objects are already at hand, and it performs
  // no null checks.
  public static InAppAnnouncementsViewModel newInstance(
      DebugToolPreferences debugToolPreferences,
      CoroutineDispatcher defaultDispatcher,
      UserProfileRepository userProfileRepository) {
    return new InAppAnnouncementsViewModel(debugToolPreferences, defaultDispatcher, userProfileRepository);
  }
}
