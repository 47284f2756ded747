/*
 * Supplies NotificationHistoryViewModel instances to Dagger from four providers: a web content
 * utility, a push notification repository, a user profile repository and a loading utility. create
 * stores the providers in a private instance, and get resolves all four on each call and passes
 * them to newInstance, which invokes the constructor. The static newInstance also lets callers
 * build the view model from values they already hold, without going through the providers.
 */
package com.soldavex.notificationhistory.models;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationHistoryViewModel_Factory implements Factory<NotificationHistoryViewModel> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private NotificationHistoryViewModel_Factory(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public NotificationHistoryViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order web
    // content, push notifications, user profile, loading, and each call yields a new view model.
    return newInstance(webContentUtilProvider.get(), pushNotificationRepositoryProvider.get(), userProfileRepositoryProvider.get(), loadingUtilProvider.get());
  }

  public static NotificationHistoryViewModel_Factory create(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new NotificationHistoryViewModel_Factory(webContentUtilProvider, pushNotificationRepositoryProvider, userProfileRepositoryProvider, loadingUtilProvider);
  }

  /**
   * Parameter order must match the NotificationHistoryViewModel constructor, because get passes
   * values positionally.
   */
  public static NotificationHistoryViewModel newInstance(WebContentUtil webContentUtil,
      PushNotificationRepository pushNotificationRepository,
      UserProfileRepository userProfileRepository, ViewModelLoadingUtil loadingUtil) {
    return new NotificationHistoryViewModel(webContentUtil, pushNotificationRepository, userProfileRepository, loadingUtil);
  }
}
