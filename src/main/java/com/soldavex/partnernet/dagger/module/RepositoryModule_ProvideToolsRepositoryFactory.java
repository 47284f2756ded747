/*
 * Produces a ToolsRepository from four dependencies: a tools web service, a coroutine dispatcher,
 * a core web service and a UserProfileRepository. get pulls each one from its provider and passes
 * them to RepositoryModule.provideToolsRepository in that order. create is the only way to build
 * the factory, and the static method accepts the four values already resolved. Because
 * UserProfileRepository is an input, resolving this repository also resolves that one through its
 * own provider.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.features.tools.repository.ToolsRepository;
import com.soldavex.core.features.tools.repository.ToolsSalesforceService;
import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_ProvideToolsRepositoryFactory implements Factory<ToolsRepository> {
  private final RepositoryModule module;

  private final Provider<ToolsSalesforceService> toolsSalesforceServiceProvider;

  /**
   * The module receives whatever dispatcher this provider yields; this class neither chooses nor
   * checks it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private RepositoryModule_ProvideToolsRepositoryFactory(RepositoryModule module,
      Provider<ToolsSalesforceService> toolsSalesforceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.toolsSalesforceServiceProvider = toolsSalesforceServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  /**
   * Arguments are resolved left to right: tools service, dispatcher, core service, then the user
   * profile repository. The module is invoked on every call with no caching. If the module returns
   * null, Preconditions throws NullPointerException.
   */
  @Override
  public ToolsRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideToolsRepository(toolsSalesforceServiceProvider.get(), ioDispatcherProvider.get(), coreSalesforceWebServiceProvider.get(), userProfileRepositoryProvider.get()));
  }

  public static RepositoryModule_ProvideToolsRepositoryFactory create(RepositoryModule module,
      Provider<ToolsSalesforceService> toolsSalesforceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new RepositoryModule_ProvideToolsRepositoryFactory(module, toolsSalesforceServiceProvider, ioDispatcherProvider, coreSalesforceWebServiceProvider, userProfileRepositoryProvider);
  }

  /**
   * Arguments are positional and must match the module method's parameter order. The two web
   * services have different types, so swapping them would not compile.
   */
  public static ToolsRepository provideToolsRepository(RepositoryModule instance,
      ToolsSalesforceService toolsSalesforceService, CoroutineDispatcher ioDispatcher,
      CoreSalesforceWebService coreSalesforceWebService,
      UserProfileRepository userProfileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideToolsRepository(toolsSalesforceService, ioDispatcher, coreSalesforceWebService, userProfileRepository));
  }
}
