/*
 * Builds an MSM2Repository by passing eight resolved dependencies to the RepositoryModule provider
 * method of the same name. The constructor only stores the module and one Provider per dependency,
 * so nothing is resolved until get() runs. get() pulls a value from each Provider in parameter
 * order and hands them to the static provideMSM2RepositoryRepository, the single place the module
 * method is called. Because that static method takes plain values, code that already holds the
 * dependencies can call it without building a factory, and it still gets the null check on the
 * result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMSM2RepositoryRepositoryFactory implements Factory<com.soldavex.msm2.repository.MSM2Repository> {
  /**
   * Module whose provideMSM2RepositoryRepository method does the actual construction; the factory
   * only forwards to it.
   */
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<android.content.Context> contextProvider;

  /**
   * Both dispatcher providers have the type CoroutineDispatcher, so only their position separates
   * the I/O dispatcher from the default one. Swapping them in create() would still compile but
   * would hand each to the wrong parameter of the module method.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<com.soldavex.msm2.repository.MSM2SalesforceService> msm2SalesforceServiceProvider;

  /**
   * Holds the LogileWebService provider; the module method receives it as the logile parameter, in
   * fifth place after the Salesforce service.
   */
  private final Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider;

  private final Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * Private, so instances come only through create(); each argument is stored as given, with no
   * null check at this point.
   */
  private RepositoryModule_ProvideMSM2RepositoryRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<android.content.Context> contextProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.msm2.repository.MSM2SalesforceService> msm2SalesforceServiceProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider, Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.msm2SalesforceServiceProvider = msm2SalesforceServiceProvider;
    this.logileProvider = logileProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public com.soldavex.msm2.repository.MSM2Repository get() {
    // Every call asks each Provider for a value again and calls the module method again, so this
    // factory keeps no instance between calls; whether the same repository comes back depends on
    // those providers and the module. Java evaluates the arguments left to right, so context is
    // resolved first and coreSalesforceWebService last.
    return provideMSM2RepositoryRepository(module, contextProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), msm2SalesforceServiceProvider.get(), logileProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  /**
   * Static entry point that wires the module and the eight providers into a new factory; the
   * argument order must match the constructor exactly.
   */
  public static RepositoryModule_ProvideMSM2RepositoryRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<android.content.Context> contextProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.msm2.repository.MSM2SalesforceService> msm2SalesforceServiceProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider, Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new RepositoryModule_ProvideMSM2RepositoryRepositoryFactory(module, contextProvider, ioDispatcherProvider, defaultDispatcherProvider, msm2SalesforceServiceProvider, logileProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, coreSalesforceWebServiceProvider);
  }

  public static com.soldavex.msm2.repository.MSM2Repository provideMSM2RepositoryRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, android.content.Context context, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, com.soldavex.msm2.repository.MSM2SalesforceService msm2SalesforceService, com.soldavex.myschedule2.logile.LogileWebService logile, com.soldavex.core.features.home.repository.UserProfileRepository userProfileRepository, com.soldavex.core.sharedprefsUtil.DebugToolPreferences debugToolPreferences, com.soldavex.core.network.CoreSalesforceWebService coreSalesforceWebService) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws a
    // NullPointerException if the provider method returned null, so a null repository never
    // reaches callers of get().
    return Preconditions.checkNotNullFromProvides(instance.provideMSM2RepositoryRepository(context, ioDispatcher, defaultDispatcher, msm2SalesforceService, logile, userProfileRepository, debugToolPreferences, coreSalesforceWebService));
  }
}
