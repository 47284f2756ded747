/*
 * Builds MyProductsRepository objects for dependency injection from six collaborators: the
 * Salesforce service, the shared-preferences helper, two coroutine dispatchers, the Application
 * and the user-profile repository. create captures one provider for each collaborator, and get
 * reads all six and passes them to newInstance, which forwards them unchanged to the repository
 * constructor. Argument order is the only link between each provider and its constructor
 * parameter.
 */
package com.soldavex.myproducts.repository;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.myproducts.network.MyProductsSalesforceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyProductsRepository_Factory implements Factory<MyProductsRepository> {
  private final Provider<MyProductsSalesforceService> myProductsSalesforceServiceProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  /**
   * Both dispatcher providers have the type Provider<CoroutineDispatcher>, so the compiler cannot
   * catch them being swapped; this one must stay paired with the ioDispatcher parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Pairs with defaultDispatcher, so keep its position after ioDispatcherProvider in the
   * constructor, in create and in the get call.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<Application> appProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private MyProductsRepository_Factory(
      Provider<MyProductsSalesforceService> myProductsSalesforceServiceProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Application> appProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.myProductsSalesforceServiceProvider = myProductsSalesforceServiceProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.appProvider = appProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public MyProductsRepository get() {
    // Each provider is read once per call in constructor order, so two repositories from the same
    // factory share a collaborator only if that provider returns the same object each time.
    return newInstance(myProductsSalesforceServiceProvider.get(), sharedPrefsUtilProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), appProvider.get(), userProfileRepositoryProvider.get());
  }

  public static MyProductsRepository_Factory create(
      Provider<MyProductsSalesforceService> myProductsSalesforceServiceProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Application> appProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new MyProductsRepository_Factory(myProductsSalesforceServiceProvider, sharedPrefsUtilProvider, ioDispatcherProvider, defaultDispatcherProvider, appProvider, userProfileRepositoryProvider);
  }

  /**
   * Lets callers that already hold the six values build a repository without providers; the
   * parameter order must match the repository constructor exactly.
   */
  public static MyProductsRepository newInstance(
      MyProductsSalesforceService myProductsSalesforceService, SharedPrefsUtil sharedPrefsUtil,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher, Application app,
      UserProfileRepository userProfileRepository) {
    return new MyProductsRepository(myProductsSalesforceService, sharedPrefsUtil, ioDispatcher, defaultDispatcher, app, userProfileRepository);
  }
}
