/*
 * Supplies an AnalyticsRepository by taking a Context and a web service from their providers and
 * passing them to RepositoryModule's provider method. get does this on every call, create is the
 * only way to build the factory, and the static method lets a caller pass the arguments directly
 * without a factory instance.
 */
package com.soldavex.partnernet.dagger.module;

import android.content.Context;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private RepositoryModule_ProvideAnalyticsRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  /**
   * Both providers are queried on every call and this class keeps nothing between calls, so
   * repeated calls run the module method again.
   */
  @Override
  public AnalyticsRepository get() {
    return provideAnalyticsRepository(module, contextProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideAnalyticsRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new RepositoryModule_ProvideAnalyticsRepositoryFactory(module, contextProvider, coreSalesforceWebServiceProvider);
  }

  public static AnalyticsRepository provideAnalyticsRepository(RepositoryModule instance,
      Context context, CoreSalesforceWebService coreSalesforceWebService) {
    // If the module method returns null, the call fails here with a NullPointerException instead
    // of handing null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(context, coreSalesforceWebService));
  }
}
