/*
 * Lets NotificationManagementFragment be injected by class: its class keys the map entry, the
 * value is this subcomponent's factory, and calling create with the fragment yields the injector
 * that sets its fields.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.settings.view.NotificationManagementFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects NotificationManagementFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNotificationManagementFragment$app_release.NotificationManagementFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNotificationManagementFragment$app_release {
  /**
   * The private constructor keeps this module from being instantiated.
   */
  private FragmentModule_ContributeNotificationManagementFragment$app_release() {}

  /**
   * Keys must not repeat across all bindings into this map.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationManagementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationManagementFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationManagementFragmentSubcomponent extends AndroidInjector<NotificationManagementFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationManagementFragment> {}
  }
}
