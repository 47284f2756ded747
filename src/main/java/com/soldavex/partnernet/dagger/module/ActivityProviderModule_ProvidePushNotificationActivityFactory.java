/*
 * Supplies an Activity by delegating to ActivityProviderModule.providePushNotificationActivity
 * with an HEBHomeActivity. Each get() call reads the HEBHomeActivity provider and passes the
 * result to the static method, which calls the module method and rejects a null return.
 */
package com.soldavex.partnernet.dagger.module;

import android.app.Activity;

import com.soldavex.partnernet.features.home.view.HEBHomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityProviderModule_ProvidePushNotificationActivityFactory implements Factory<Activity> {
  private final ActivityProviderModule module;

  private final Provider<HEBHomeActivity> activityProvider;

  private ActivityProviderModule_ProvidePushNotificationActivityFactory(
      ActivityProviderModule module, Provider<HEBHomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return providePushNotificationActivity(module, activityProvider.get());
  }

  public static ActivityProviderModule_ProvidePushNotificationActivityFactory create(
      ActivityProviderModule module, Provider<HEBHomeActivity> activityProvider) {
    return new ActivityProviderModule_ProvidePushNotificationActivityFactory(module, activityProvider);
  }

  public static Activity providePushNotificationActivity(ActivityProviderModule instance,
      HEBHomeActivity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationActivity(activity));
  }
}
