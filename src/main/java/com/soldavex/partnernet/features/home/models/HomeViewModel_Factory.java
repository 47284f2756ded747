/*
 * Constructs HomeViewModel from nine dependencies: the Application, an analytics web service, a
 * client-secret service, user-profile and tools repositories, two managers from the core analytics
 * package, the push-notification repository and a coroutine dispatcher. create stores a provider
 * for each, and get resolves them all and forwards them to newInstance, which calls the
 * constructor. Because providers rather than resolved objects are kept, nothing is created until a
 * view model is requested, and each request resolves every provider again.
 */
package com.soldavex.partnernet.features.home.models;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;
import com.soldavex.core.base.repository.AnalyticsSalesforceService;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.features.tools.repository.ToolsRepository;
import com.soldavex.core.network.AppCloudClientSecretService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // The nine provider fields are final and set once in the constructor. Their declaration order
  // matches the parameter order of the constructor, create and newInstance.
  private final Provider<Application> appProvider;

  private final Provider<AnalyticsSalesforceService> analyticsSalesforceServiceProvider;

  private final Provider<AppCloudClientSecretService> clientSecretServiceProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // The constructor is private, so instances come from create, which passes the providers through
  // unchanged without calling them.
  private HomeViewModel_Factory(Provider<Application> appProvider,
      Provider<AnalyticsSalesforceService> analyticsSalesforceServiceProvider,
      Provider<AppCloudClientSecretService> clientSecretServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.appProvider = appProvider;
    this.analyticsSalesforceServiceProvider = analyticsSalesforceServiceProvider;
    this.clientSecretServiceProvider = clientSecretServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolution follows the parameter order, from the Application down to the dispatcher. If one
    // provider throws, the ones after it are never asked and no HomeViewModel is built. Adding a
    // dependency to HomeViewModel means adding a field, a parameter to the constructor and to
    // create, and a get call here in the same position.
    return newInstance(appProvider.get(), analyticsSalesforceServiceProvider.get(), clientSecretServiceProvider.get(), userProfileRepositoryProvider.get(), coreAmplitudeManagerProvider.get(), zalbetiaManagerProvider.get(), toolsRepositoryProvider.get(), pushNotificationRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> appProvider,
      Provider<AnalyticsSalesforceService> analyticsSalesforceServiceProvider,
      Provider<AppCloudClientSecretService> clientSecretServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new HomeViewModel_Factory(appProvider, analyticsSalesforceServiceProvider, clientSecretServiceProvider, userProfileRepositoryProvider, coreAmplitudeManagerProvider, zalbetiaManagerProvider, toolsRepositoryProvider, pushNotificationRepositoryProvider, defaultDispatcherProvider);
  }

  // The arguments go straight to HomeViewModel's constructor in the same order with no null
  // checks. Callers that already hold the objects can build a view model this way without any
  // providers.
  public static HomeViewModel newInstance(Application app,
      AnalyticsSalesforceService analyticsSalesforceService,
      AppCloudClientSecretService clientSecretService,
      UserProfileRepository userProfileRepository, CoreAmplitudeManager coreAmplitudeManager,
      ZalbetiaManager zalbetiaManager, ToolsRepository toolsRepository,
      PushNotificationRepository pushNotificationRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new HomeViewModel(app, analyticsSalesforceService, clientSecretService, userProfileRepository, coreAmplitudeManager, zalbetiaManager, toolsRepository, pushNotificationRepository, defaultDispatcher);
  }
}
