/*
 * Writes the webContentUtil, pushNotificationRepository and context fields of a
 * PushNotificationReceiver. injectMembers pulls one value from each stored provider and hands it
 * to the matching static setter. PushNotificationReceiver_Factory calls the same setters right
 * after construction. That means this class's setters and the factory must agree on which fields
 * exist, and adding a field injection here also needs a matching call in the factory's get.
 */
package com.soldavex.core.app.pushnotifications.receivers;

import android.content.Context;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PushNotificationReceiver_MembersInjector implements MembersInjector<PushNotificationReceiver> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<Context> contextProvider;

  private PushNotificationReceiver_MembersInjector(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PushNotificationReceiver> create(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new PushNotificationReceiver_MembersInjector(webContentUtilProvider, pushNotificationRepositoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(PushNotificationReceiver instance) {
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each setter only assigns the field. It does no checks, so a null value from a provider is
   * stored as is.
   */
  @InjectedFieldSignature("com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver.webContentUtil")
  public static void injectWebContentUtil(PushNotificationReceiver instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver.pushNotificationRepository")
  public static void injectPushNotificationRepository(PushNotificationReceiver instance,
      PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }

  /**
   * Writes the Context the receiver uses. The direct assignment requires the context field to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver.context")
  public static void injectContext(PushNotificationReceiver instance, Context context) {
    instance.context = context;
  }
}
