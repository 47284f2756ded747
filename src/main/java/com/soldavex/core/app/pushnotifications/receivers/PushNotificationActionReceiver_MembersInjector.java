/*
 * Sets the two dependency fields of a PushNotificationActionReceiver that already exists. create
 * keeps one provider per field. injectMembers reads a value from each provider at that moment and
 * writes it into the receiver. The static inject methods do the actual field writes, so code that
 * already holds the values can call them directly without building an injector. Until injection
 * runs, both fields keep whatever value the receiver gave them itself.
 */
package com.soldavex.core.app.pushnotifications.receivers;

import android.app.Activity;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PushNotificationActionReceiver_MembersInjector implements MembersInjector<PushNotificationActionReceiver> {
  /**
   * Supplies the Activity written to the receiver's pushHandlingActivity field.
   */
  private final Provider<Activity> pushHandlingActivityProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private PushNotificationActionReceiver_MembersInjector(
      Provider<Activity> pushHandlingActivityProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.pushHandlingActivityProvider = pushHandlingActivityProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  public static MembersInjector<PushNotificationActionReceiver> create(
      Provider<Activity> pushHandlingActivityProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    return new PushNotificationActionReceiver_MembersInjector(pushHandlingActivityProvider, pushNotificationRepositoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationActionReceiver instance) {
    injectPushHandlingActivity(instance, pushHandlingActivityProvider.get());
    injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns. The direct write compiles only while
   * that field is not private.
   */
  @InjectedFieldSignature("com.soldavex.core.app.pushnotifications.receivers.PushNotificationActionReceiver.pushHandlingActivity")
  public static void injectPushHandlingActivity(PushNotificationActionReceiver instance,
      Activity pushHandlingActivity) {
    instance.pushHandlingActivity = pushHandlingActivity;
  }

  @InjectedFieldSignature("com.soldavex.core.app.pushnotifications.receivers.PushNotificationActionReceiver.pushNotificationRepository")
  public static void injectPushNotificationRepository(PushNotificationActionReceiver instance,
      PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }
}
