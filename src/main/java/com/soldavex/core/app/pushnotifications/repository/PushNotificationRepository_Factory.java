/*
 * Builds a PushNotificationRepository by passing a NotificationsDao and a
 * PushNotificationSalesforceService to its constructor. No fields are injected afterwards. get
 * reads both providers on every call and always creates a new repository object. Any sharing comes
 * from how the DAO and service providers are bound.
 */
package com.soldavex.core.app.pushnotifications.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
  private final Provider<NotificationsDao> notificationsDaoProvider;

  private final Provider<PushNotificationSalesforceService> pushNotificationSalesforceServiceProvider;

  private PushNotificationRepository_Factory(Provider<NotificationsDao> notificationsDaoProvider,
      Provider<PushNotificationSalesforceService> pushNotificationSalesforceServiceProvider) {
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.pushNotificationSalesforceServiceProvider = pushNotificationSalesforceServiceProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // The argument order, DAO first and service second, must match the repository constructor's
    // parameter order.
    return newInstance(notificationsDaoProvider.get(), pushNotificationSalesforceServiceProvider.get());
  }

  public static PushNotificationRepository_Factory create(
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<PushNotificationSalesforceService> pushNotificationSalesforceServiceProvider) {
    return new PushNotificationRepository_Factory(notificationsDaoProvider, pushNotificationSalesforceServiceProvider);
  }

  /**
   * Lets callers build the repository with dependencies they already hold, without going through
   * providers.
   */
  public static PushNotificationRepository newInstance(NotificationsDao notificationsDao,
      PushNotificationSalesforceService pushNotificationSalesforceService) {
    return new PushNotificationRepository(notificationsDao, pushNotificationSalesforceService);
  }
}
