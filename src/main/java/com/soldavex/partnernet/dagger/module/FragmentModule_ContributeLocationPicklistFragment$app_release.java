/*
 * Puts LocationPicklistFragment into the class-keyed map with this subcomponent's factory as its
 * value, so injection for that fragment class finds the factory and creates an injector from it.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.returntool.view.LocationPicklistFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects LocationPicklistFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeLocationPicklistFragment$app_release.LocationPicklistFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLocationPicklistFragment$app_release {
  private FragmentModule_ContributeLocationPicklistFragment$app_release() {}

  /**
   * Binds the concrete Factory as the wildcard factory type the map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationPicklistFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationPicklistFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LocationPicklistFragmentSubcomponent extends AndroidInjector<LocationPicklistFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationPicklistFragment> {}
  }
}
