/*
 * Produces a PartnerProfileRepository by handing six dependencies to
 * RepositoryModule.providePartnerProfileRepository. These are two coroutine dispatchers, the
 * partner profile Salesforce service, a WebContentUtil, the core Salesforce web service and the
 * debug tool preferences. The constructor only stores the module and one Provider per dependency.
 * get() resolves every provider, left to right, on each call and delegates to the static
 * providePartnerProfileRepository, the single place the module is called. That static method
 * rejects a null result and can be used directly by code that already holds the dependencies.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvidePartnerProfileRepositoryFactory implements Factory<com.soldavex.partnerprofile.repository.PartnerProfileRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  /**
   * This provider and the next both yield a CoroutineDispatcher, so the I/O dispatcher is
   * identified only by coming first; reordering them anywhere in the chain would still compile.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<com.soldavex.partnerprofile.repository.PartnerProfileSalesforceService> partnerProfileSalesforceServiceProvider;

  /**
   * Provides the WebContentUtil, passed to the module between the profile service and the core web
   * service.
   */
  private final Provider<com.soldavex.core.utils.WebContentUtil> webContentUtilProvider;

  private final Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * The debug tool preferences provider is the last argument throughout, after the core web
   * service, unlike the MSM2 factory in this package, where it comes before that service.
   */
  private final Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider;

  /**
   * Private; create() is the only caller, and the six providers are stored as given without being
   * resolved.
   */
  private RepositoryModule_ProvidePartnerProfileRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.partnerprofile.repository.PartnerProfileSalesforceService> partnerProfileSalesforceServiceProvider, Provider<com.soldavex.core.utils.WebContentUtil> webContentUtilProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider, Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.partnerProfileSalesforceServiceProvider = partnerProfileSalesforceServiceProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public com.soldavex.partnerprofile.repository.PartnerProfileRepository get() {
    // All six providers are resolved again on each call, in argument order from ioDispatcher to
    // debugToolPreferences, and the module runs once per call; this factory keeps no repository
    // between calls.
    return providePartnerProfileRepository(module, ioDispatcherProvider.get(), defaultDispatcherProvider.get(), partnerProfileSalesforceServiceProvider.get(), webContentUtilProvider.get(), coreSalesforceWebServiceProvider.get(), debugToolPreferencesProvider.get());
  }

  /**
   * Static way to build the factory; the order of the provider arguments must match the
   * constructor, which matters most for the two dispatchers of the same type.
   */
  public static RepositoryModule_ProvidePartnerProfileRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.partnerprofile.repository.PartnerProfileSalesforceService> partnerProfileSalesforceServiceProvider, Provider<com.soldavex.core.utils.WebContentUtil> webContentUtilProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider, Provider<com.soldavex.core.sharedprefsUtil.DebugToolPreferences> debugToolPreferencesProvider) {
    return new RepositoryModule_ProvidePartnerProfileRepositoryFactory(module, ioDispatcherProvider, defaultDispatcherProvider, partnerProfileSalesforceServiceProvider, webContentUtilProvider, coreSalesforceWebServiceProvider, debugToolPreferencesProvider);
  }

  public static com.soldavex.partnerprofile.repository.PartnerProfileRepository providePartnerProfileRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, com.soldavex.partnerprofile.repository.PartnerProfileSalesforceService partnerProfileSalesforceService, com.soldavex.core.utils.WebContentUtil webContentUtil, com.soldavex.core.network.CoreSalesforceWebService coreSalesforceWebService, com.soldavex.core.sharedprefsUtil.DebugToolPreferences debugToolPreferences) {
    // Returns the module's repository unchanged, or throws a NullPointerException if the provider
    // method returned null.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerProfileRepository(ioDispatcher, defaultDispatcher, partnerProfileSalesforceService, webContentUtil, coreSalesforceWebService, debugToolPreferences));
  }
}
