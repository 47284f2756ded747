/*
 * Supplies ToolsRepository instances from four dependencies: a ToolsSalesforceService, a coroutine
 * dispatcher, a CoreSalesforceWebService and a UserProfileRepository. create stores one provider
 * for each, and get resolves all four at call time and passes them to newInstance, which forwards
 * them to the repository constructor in the same order. No state is kept besides the four
 * providers.
 */
package com.soldavex.core.features.tools.repository;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsRepository_Factory implements Factory<ToolsRepository> {
  private final Provider<ToolsSalesforceService> toolsSalesforceServiceProvider;

  // Whatever CoroutineDispatcher this provider returns becomes the repository's second constructor
  // argument; nothing here checks which dispatcher it is.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private ToolsRepository_Factory(Provider<ToolsSalesforceService> toolsSalesforceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.toolsSalesforceServiceProvider = toolsSalesforceServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ToolsRepository get() {
    // Providers are resolved left to right in argument order, so if one throws, the providers
    // after it are not queried and no repository is built.
    return newInstance(toolsSalesforceServiceProvider.get(), ioDispatcherProvider.get(), coreSalesforceWebServiceProvider.get(), userProfileRepositoryProvider.get());
  }

  public static ToolsRepository_Factory create(
      Provider<ToolsSalesforceService> toolsSalesforceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ToolsRepository_Factory(toolsSalesforceServiceProvider, ioDispatcherProvider, coreSalesforceWebServiceProvider, userProfileRepositoryProvider);
  }

  public static ToolsRepository newInstance(ToolsSalesforceService toolsSalesforceService,
      CoroutineDispatcher ioDispatcher, CoreSalesforceWebService coreSalesforceWebService,
      UserProfileRepository userProfileRepository) {
    return new ToolsRepository(toolsSalesforceService, ioDispatcher, coreSalesforceWebService, userProfileRepository);
  }
}
