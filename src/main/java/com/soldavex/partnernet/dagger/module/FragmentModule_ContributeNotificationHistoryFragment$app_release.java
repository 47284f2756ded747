/*
 * Class-keyed registration for NotificationHistoryFragment: the map entry points at this
 * subcomponent's factory, and that factory's create builds the injector that fills the fragment's
 * dependencies.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.notificationhistory.view.NotificationHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects NotificationHistoryFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNotificationHistoryFragment$app_release.NotificationHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNotificationHistoryFragment$app_release {
  private FragmentModule_ContributeNotificationHistoryFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationHistoryFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so everything injected into the fragment comes from the enclosing graph.
   */
  @Subcomponent
  public interface NotificationHistoryFragmentSubcomponent extends AndroidInjector<NotificationHistoryFragment> {
    /**
     * The inherited create takes the fragment instance itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationHistoryFragment> {}
  }
}
