/*
 * Produces a MyProductsRepository by handing six dependencies to
 * RepositoryModule.provideMyProductsRepository. These are the MyProducts Salesforce service,
 * shared preferences, two coroutine dispatchers, the Application and the user profile repository.
 * The factory stores one Provider per dependency and resolves them only when get() runs, then
 * routes the call through the static provideMyProductsRepository. That static method is the one
 * place the module is invoked and the one place a null result is rejected.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMyProductsRepositoryFactory implements Factory<com.soldavex.myproducts.repository.MyProductsRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<com.soldavex.myproducts.network.MyProductsSalesforceService> myProductsSalesforceServiceProvider;

  private final Provider<com.soldavex.core.sharedprefsUtil.SharedPrefsUtil> sharedPrefsUtilProvider;

  /**
   * This dispatcher and the next share the type CoroutineDispatcher and differ only by position,
   * so the I/O one must stay ahead of the default one in the constructor, create() and the module
   * call.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * The module receives an android.app.Application here rather than a plain Context, so the bound
   * provider must yield the Application itself.
   */
  private final Provider<android.app.Application> appProvider;

  private final Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Private; create() is the only way to build one, and each Provider is stored unchanged for
   * later resolution.
   */
  private RepositoryModule_ProvideMyProductsRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myproducts.network.MyProductsSalesforceService> myProductsSalesforceServiceProvider, Provider<com.soldavex.core.sharedprefsUtil.SharedPrefsUtil> sharedPrefsUtilProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<android.app.Application> appProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.myProductsSalesforceServiceProvider = myProductsSalesforceServiceProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.appProvider = appProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public com.soldavex.myproducts.repository.MyProductsRepository get() {
    // Resolves all six providers on every call, left to right in argument order, and asks the
    // module for a new result each time. Any caching has to come from the providers or the module,
    // not from this factory.
    return provideMyProductsRepository(module, myProductsSalesforceServiceProvider.get(), sharedPrefsUtilProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), appProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Builds a factory from the module and six providers; the parameter order mirrors the
   * constructor and must not be rearranged, since the two dispatcher providers would be accepted
   * in either order.
   */
  public static RepositoryModule_ProvideMyProductsRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myproducts.network.MyProductsSalesforceService> myProductsSalesforceServiceProvider, Provider<com.soldavex.core.sharedprefsUtil.SharedPrefsUtil> sharedPrefsUtilProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<android.app.Application> appProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider) {
    return new RepositoryModule_ProvideMyProductsRepositoryFactory(module, myProductsSalesforceServiceProvider, sharedPrefsUtilProvider, ioDispatcherProvider, defaultDispatcherProvider, appProvider, userProfileRepositoryProvider);
  }

  public static com.soldavex.myproducts.repository.MyProductsRepository provideMyProductsRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.myproducts.network.MyProductsSalesforceService myProductsSalesforceService, com.soldavex.core.sharedprefsUtil.SharedPrefsUtil sharedPrefsUtil, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, android.app.Application app, com.soldavex.core.features.home.repository.UserProfileRepository userProfileRepository) {
    // Returns the module's repository, or throws a NullPointerException if the module method
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyProductsRepository(myProductsSalesforceService, sharedPrefsUtil, ioDispatcher, defaultDispatcher, app, userProfileRepository));
  }
}
