/*
 * OnePassResetInstructionsFragment is keyed by its class in the injector map, with this
 * subcomponent's factory as value; injecting that fragment retrieves the factory, calls create
 * with the fragment and runs the resulting injector.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.onepassinstructions.view.OnePassResetInstructionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects OnePassResetInstructionsFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeOnePassResetInstructionsFragment$app_release.OnePassResetInstructionsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeOnePassResetInstructionsFragment$app_release {
  private FragmentModule_ContributeOnePassResetInstructionsFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OnePassResetInstructionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnePassResetInstructionsFragmentSubcomponent.Factory builder);

  /**
   * No modules of its own; it injects only from bindings the parent graph provides.
   */
  @Subcomponent
  public interface OnePassResetInstructionsFragmentSubcomponent extends AndroidInjector<OnePassResetInstructionsFragment> {
    /**
     * Nothing added beyond the inherited create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnePassResetInstructionsFragment> {}
  }
}
