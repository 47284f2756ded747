/*
 * MySuppliesDetailFragment is injected through a subcomponent whose factory sits in the fragment
 * map under that class; injection for the fragment looks the class up and asks this factory for an
 * injector.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.mysupplies.view.MySuppliesDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects MySuppliesDetailFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeMySuppliesDetailFragment$app_release.MySuppliesDetailFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMySuppliesDetailFragment$app_release {
  private FragmentModule_ContributeMySuppliesDetailFragment$app_release() {}

  /**
   * Duplicated class keys in this map are rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(MySuppliesDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MySuppliesDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MySuppliesDetailFragmentSubcomponent extends AndroidInjector<MySuppliesDetailFragment> {
    /**
     * Empty body: the inherited create method is all it needs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MySuppliesDetailFragment> {}
  }
}
