/*
 * Builds ActionSheetDialogViewModel instances for Dagger from two providers, a push notification
 * repository and a coroutine dispatcher. create wraps the providers once, and each get call pulls
 * a value from both and hands them to newInstance, which calls the constructor directly.
 */
package com.soldavex.notificationhistory.models;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActionSheetDialogViewModel_Factory implements Factory<ActionSheetDialogViewModel> {
  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so instances come only through create.
   */
  private ActionSheetDialogViewModel_Factory(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ActionSheetDialogViewModel get() {
    // Each call constructs a new view model; whether the two dependencies are shared across calls
    // depends on the providers, not on this class.
    return newInstance(pushNotificationRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static ActionSheetDialogViewModel_Factory create(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ActionSheetDialogViewModel_Factory(pushNotificationRepositoryProvider, defaultDispatcherProvider);
  }

  public static ActionSheetDialogViewModel newInstance(
      PushNotificationRepository pushNotificationRepository, CoroutineDispatcher defaultDispatcher) {
    return new ActionSheetDialogViewModel(pushNotificationRepository, defaultDispatcher);
  }
}
