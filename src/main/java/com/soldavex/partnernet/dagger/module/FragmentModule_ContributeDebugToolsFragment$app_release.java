/*
 * Each fragment class keys one injector factory in a shared map; the binding below files this
 * subcomponent's factory under DebugToolsFragment, so injecting that fragment finds its factory by
 * class and builds a subcomponent for it.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnernet.features.debugtools.DebugToolsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects DebugToolsFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeDebugToolsFragment$app_release.DebugToolsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDebugToolsFragment$app_release {
  /**
   * Never instantiated; only its annotations are read.
   */
  private FragmentModule_ContributeDebugToolsFragment$app_release() {}

  /**
   * The key must be unique in the map; another binding for FinishedShelvingFragment would fail the
   * graph.
   */
  @Binds
  @IntoMap
  @ClassKey(DebugToolsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugToolsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DebugToolsFragmentSubcomponent extends AndroidInjector<DebugToolsFragment> {
    /**
     * create takes the fragment and returns the injector that fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugToolsFragment> {}
  }
}
