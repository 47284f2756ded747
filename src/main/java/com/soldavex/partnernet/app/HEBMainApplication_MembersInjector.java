/*
 * Fills the injected fields of an HEBMainApplication from four providers. create only stores the
 * providers. injectMembers calls get() on each provider once per call and writes the value into
 * the instance. The first value goes through
 * DaggerApplication_MembersInjector.injectAndroidInjector, and the other three go through the
 * static inject methods of this class. Each of those methods assigns one field and can also be
 * called on its own. Two providers share the DispatchingAndroidInjector<Object> type but fill
 * different fields, so the compiler cannot catch them being swapped, and their argument order in
 * create matters.
 */
package com.soldavex.partnernet.app;

import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class HEBMainApplication_MembersInjector implements MembersInjector<HEBMainApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PushNotificationReceiver> pushNotificationReceiverProvider;

  /**
   * Same type as androidInjectorProvider but a separate provider: this one feeds the
   * dispatchingAndroidInjector field, while the other is handed to injectAndroidInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private HEBMainApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PushNotificationReceiver> pushNotificationReceiverProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pushNotificationReceiverProvider = pushNotificationReceiverProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  @Override
  public void injectMembers(HEBMainApplication instance) {
    // This value is set through DaggerApplication_MembersInjector rather than a method of this
    // class. It is injected before the three fields below.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPushNotificationReceiver(instance, pushNotificationReceiverProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
  }

  public static MembersInjector<HEBMainApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PushNotificationReceiver> pushNotificationReceiverProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new HEBMainApplication_MembersInjector(androidInjectorProvider, pushNotificationReceiverProvider, dispatchingAndroidInjectorProvider, zalbetiaManagerProvider);
  }

  /**
   * Assigns the value exactly as given with no null check, so a null argument leaves the field
   * null.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.app.HEBMainApplication.pushNotificationReceiver")
  public static void injectPushNotificationReceiver(HEBMainApplication instance,
      PushNotificationReceiver pushNotificationReceiver) {
    instance.pushNotificationReceiver = pushNotificationReceiver;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.app.HEBMainApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(HEBMainApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.app.HEBMainApplication.zalbetiaManager")
  public static void injectZalbetiaManager(HEBMainApplication instance,
      ZalbetiaManager zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }
}
