/*
 * Binds the subcomponent factory for MySuppliesFragment into the class-keyed fragment map; a
 * lookup by that class returns this factory, and its create call gives an injector for the given
 * fragment.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.mysupplies.view.MySuppliesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects MySuppliesFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeMySuppliesFragment$app_release.MySuppliesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMySuppliesFragment$app_release {
  /**
   * Not meant to be constructed.
   */
  private FragmentModule_ContributeMySuppliesFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(MySuppliesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MySuppliesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MySuppliesFragmentSubcomponent extends AndroidInjector<MySuppliesFragment> {
    /**
     * create receives the fragment to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MySuppliesFragment> {}
  }
}
