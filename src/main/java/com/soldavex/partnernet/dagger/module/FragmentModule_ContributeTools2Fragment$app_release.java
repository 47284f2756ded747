/*
 * Binds the subcomponent factory for ToolsFragment into the class-keyed injector map, so the
 * injector can build a subcomponent for that fragment.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnernet.features.tools.view.ToolsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeTools2Fragment$app_release.ToolsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTools2Fragment$app_release {
  private FragmentModule_ContributeTools2Fragment$app_release() {}

  /**
   * The key is ToolsFragment, and Dagger reports a duplicate map key if any other installed module
   * binds that class as well.
   */
  @Binds
  @IntoMap
  @ClassKey(ToolsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ToolsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ToolsFragmentSubcomponent extends AndroidInjector<ToolsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToolsFragment> {}
  }
}
