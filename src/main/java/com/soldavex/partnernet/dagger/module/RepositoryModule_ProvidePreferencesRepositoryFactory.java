/*
 * Builds the PreferencesRepository binding by handing six dependencies to
 * RepositoryModule.providePreferencesRepository. create only stores the module and one Provider
 * per dependency. Each get() then resolves every Provider and passes the results to the static
 * providePreferencesRepository, which calls the module and refuses a null result. No instance is
 * kept here, so every get() asks the providers and the module afresh.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvidePreferencesRepositoryFactory implements Factory<com.soldavex.myschedule2.preferences.repository.PreferencesRepository> {
  /**
   * The module object itself rather than a Provider, so the same instance serves every get() for
   * this factory's lifetime.
   */
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  /**
   * The six Provider fields are resolved only inside get(), so no dependency is built until a
   * repository is requested.
   */
  private final Provider<com.soldavex.myschedule2.preferences.repository.PreferencesService> preferencesServiceProvider;

  private final Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * Private so that factories come only through create; it stores its arguments without calling
   * any of them.
   */
  private RepositoryModule_ProvidePreferencesRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myschedule2.preferences.repository.PreferencesService> preferencesServiceProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.module = module;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.logileProvider = logileProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public com.soldavex.myschedule2.preferences.repository.PreferencesRepository get() {
    // Providers are resolved left to right in the module method's parameter order; if one throws,
    // the later ones and the module are never reached.
    return providePreferencesRepository(module, preferencesServiceProvider.get(), logileProvider.get(), ioDispatcherProvider.get(), debugToolPreferencesProvider.get(), userProfileRepositoryProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  /**
   * Takes the module first, then the providers in the same order as the module method's
   * parameters.
   */
  public static RepositoryModule_ProvidePreferencesRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myschedule2.preferences.repository.PreferencesService> preferencesServiceProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new RepositoryModule_ProvidePreferencesRepositoryFactory(module, preferencesServiceProvider, logileProvider, ioDispatcherProvider, debugToolPreferencesProvider, userProfileRepositoryProvider, coreSalesforceWebServiceProvider);
  }

  /**
   * Also callable on its own when the dependencies are already at hand. checkNotNullFromProvides
   * throws a NullPointerException when the module method returns null, so get() never hands back
   * null.
   */
  public static com.soldavex.myschedule2.preferences.repository.PreferencesRepository providePreferencesRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.myschedule2.preferences.repository.PreferencesService preferencesService, com.soldavex.myschedule2.logile.LogileWebService logile, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, com.soldavex.core.sharedprefsUtil.DebugToolPreferences debugToolPreferences, com.soldavex.core.features.home.repository.UserProfileRepository userProfileRepository, com.soldavex.core.network.CoreSalesforceWebService coreSalesforceWebService) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesRepository(preferencesService, logile, ioDispatcher, debugToolPreferences, userProfileRepository, coreSalesforceWebService));
  }
}
