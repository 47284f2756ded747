/*
 * Builds the ProductFeedbackEntryRepository binding by handing five dependencies to
 * RepositoryModule.provideProductFeedbackEntryRepository: two Salesforce-facing services, the
 * AppDatabase, the UserProfileRepository and a coroutine dispatcher. create only stores the module
 * and the providers. Each get() resolves all five providers in order and passes them to the static
 * provideProductFeedbackEntryRepository, which calls the module and refuses a null result. Nothing
 * is kept between calls, so every get() asks the providers and the module again.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideProductFeedbackEntryRepositoryFactory implements Factory<com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository> {
  /**
   * The same module instance is used for every get(); it is not resolved through a Provider.
   */
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * Holds a ProductFeedbackSalesforceService and fills the module method's second parameter, after
   * the CoreSalesforceWebService.
   */
  private final Provider<com.soldavex.productfeedback.repository.ProductFeedbackSalesforceService> productFeedbackSalesforceWebServiceProvider;

  /**
   * The database is read from its provider only at get() time, so creating the factory resolves no
   * database.
   */
  private final Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider;

  private final Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private so that factories are made only through create; it only stores references.
   */
  private RepositoryModule_ProvideProductFeedbackEntryRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider, Provider<com.soldavex.productfeedback.repository.ProductFeedbackSalesforceService> productFeedbackSalesforceWebServiceProvider, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.productFeedbackSalesforceWebServiceProvider = productFeedbackSalesforceWebServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository get() {
    // Arguments follow the module method's order: core service, feedback service, database,
    // profile repository, dispatcher. A provider that throws stops the call before the module
    // runs.
    return provideProductFeedbackEntryRepository(module, coreSalesforceWebServiceProvider.get(), productFeedbackSalesforceWebServiceProvider.get(), appDatabaseProvider.get(), userProfileRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Provider parameters come in the same order that the constructor and the module method use.
   */
  public static RepositoryModule_ProvideProductFeedbackEntryRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider, Provider<com.soldavex.productfeedback.repository.ProductFeedbackSalesforceService> productFeedbackSalesforceWebServiceProvider, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideProductFeedbackEntryRepositoryFactory(module, coreSalesforceWebServiceProvider, productFeedbackSalesforceWebServiceProvider, appDatabaseProvider, userProfileRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callable directly when the five dependencies are already at hand. A null from the module
   * raises a NullPointerException through checkNotNullFromProvides instead of reaching the caller.
   */
  public static com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository provideProductFeedbackEntryRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.core.network.CoreSalesforceWebService coreSalesforceWebService, com.soldavex.productfeedback.repository.ProductFeedbackSalesforceService productFeedbackSalesforceWebService, com.soldavex.partnernet.app.database.AppDatabase appDatabase, com.soldavex.core.features.home.repository.UserProfileRepository userProfileRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductFeedbackEntryRepository(coreSalesforceWebService, productFeedbackSalesforceWebService, appDatabase, userProfileRepository, ioDispatcher));
  }
}
