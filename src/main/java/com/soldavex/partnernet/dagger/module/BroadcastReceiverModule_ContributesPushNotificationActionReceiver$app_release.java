/*
 * Registers PushNotificationActionReceiver for member injection by binding its subcomponent
 * Factory into the class-keyed AndroidInjector.Factory map. Listing the subcomponent in the
 * module's subcomponents attribute is what lets the bound Factory be supplied.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.app.pushnotifications.receivers.PushNotificationActionReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_ContributesPushNotificationActionReceiver$app_release.PushNotificationActionReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_ContributesPushNotificationActionReceiver$app_release {
  private BroadcastReceiverModule_ContributesPushNotificationActionReceiver$app_release() {}

  @Binds
  @ClassKey(PushNotificationActionReceiver.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushNotificationActionReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface PushNotificationActionReceiverSubcomponent extends AndroidInjector<PushNotificationActionReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNotificationActionReceiver> {}
  }
}
