/*
 * Binds the subcomponent Factory for PushNotificationReceiver into the class-keyed
 * AndroidInjector.Factory map. An injector that dispatches by class can then create a
 * PushNotificationReceiverSubcomponent and inject that receiver.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_ContributesPushNotificationReceiver$app_release.PushNotificationReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_ContributesPushNotificationReceiver$app_release {
  /**
   * Private constructor; the class is abstract and only holds the binding declaration.
   */
  private BroadcastReceiverModule_ContributesPushNotificationReceiver$app_release() {}

  @Binds
  @ClassKey(PushNotificationReceiver.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushNotificationReceiverSubcomponent.Factory builder);

  /**
   * Adds no modules or methods beyond the inject method it inherits from AndroidInjector.
   */
  @Subcomponent
  public interface PushNotificationReceiverSubcomponent extends AndroidInjector<PushNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNotificationReceiver> {}
  }
}
