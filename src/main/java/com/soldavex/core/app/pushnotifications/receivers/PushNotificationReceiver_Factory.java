/*
 * Builds a PushNotificationReceiver in two steps. It first calls the constructor with the Activity
 * and the CoroutineDispatcher, then sets three more fields through the static setters of
 * PushNotificationReceiver_MembersInjector. get reads all five providers on every call, and
 * because it ends in new, each call returns a separate receiver. newInstance runs only the first
 * step, so a receiver made that way has its three field-injected members unset until someone
 * injects them.
 */
package com.soldavex.core.app.pushnotifications.receivers;

import android.app.Activity;
import android.content.Context;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;
import com.soldavex.core.utils.WebContentUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the five providers: two feed the constructor and three feed fields.
 */
public final class PushNotificationReceiver_Factory implements Factory<PushNotificationReceiver> {
  private final Provider<Activity> pushHandlingActivityProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<Context> contextProvider;

  private PushNotificationReceiver_Factory(Provider<Activity> pushHandlingActivityProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.pushHandlingActivityProvider = pushHandlingActivityProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationReceiver get() {
    // The constructor runs before any of the three field writes below. Code in the constructor
    // therefore cannot rely on webContentUtil, pushNotificationRepository or context.
    PushNotificationReceiver instance = newInstance(pushHandlingActivityProvider.get(), defaultDispatcherProvider.get());
    // Calls the injector's static setters, so no injector object has to be created. The fields are
    // filled in the order webContentUtil, pushNotificationRepository, context.
    PushNotificationReceiver_MembersInjector.injectWebContentUtil(instance, webContentUtilProvider.get());
    PushNotificationReceiver_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    PushNotificationReceiver_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PushNotificationReceiver_Factory create(
      Provider<Activity> pushHandlingActivityProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new PushNotificationReceiver_Factory(pushHandlingActivityProvider, defaultDispatcherProvider, webContentUtilProvider, pushNotificationRepositoryProvider, contextProvider);
  }

  /**
   * Only calls the constructor. Callers that use it directly must inject the three fields
   * themselves.
   */
  public static PushNotificationReceiver newInstance(Activity pushHandlingActivity,
      CoroutineDispatcher defaultDispatcher) {
    return new PushNotificationReceiver(pushHandlingActivity, defaultDispatcher);
  }
}
