/*
 * Supplies a PushNotificationRepository by passing the database and a push-notification web
 * service to RepositoryModule.providePushNotificationRepository. The factory only holds the module
 * and two providers. Because the constructor is private, create is its sole entry point, and get
 * does the work on demand.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;
import com.soldavex.core.app.pushnotifications.repository.PushNotificationSalesforceService;
import com.soldavex.partnernet.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidePushNotificationRepositoryFactory implements Factory<PushNotificationRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PushNotificationSalesforceService> pushNotificationSalesforceServiceProvider;

  private RepositoryModule_ProvidePushNotificationRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PushNotificationSalesforceService> pushNotificationSalesforceServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.pushNotificationSalesforceServiceProvider = pushNotificationSalesforceServiceProvider;
  }

  /**
   * On every call this resolves the database provider, then the service provider, and calls the
   * module with both. Any sharing of instances therefore depends on those providers, not on this
   * class. Preconditions turns a null return from the module into a NullPointerException.
   */
  @Override
  public PushNotificationRepository get() {
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationRepository(appDatabaseProvider.get(), pushNotificationSalesforceServiceProvider.get()));
  }

  public static RepositoryModule_ProvidePushNotificationRepositoryFactory create(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider,
      Provider<PushNotificationSalesforceService> pushNotificationSalesforceServiceProvider) {
    return new RepositoryModule_ProvidePushNotificationRepositoryFactory(module, appDatabaseProvider, pushNotificationSalesforceServiceProvider);
  }

  /**
   * This applies the same null check without providers, for callers that already hold the two
   * dependencies.
   */
  public static PushNotificationRepository providePushNotificationRepository(
      RepositoryModule instance, AppDatabase appDatabase,
      PushNotificationSalesforceService pushNotificationSalesforceService) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationRepository(appDatabase, pushNotificationSalesforceService));
  }
}
