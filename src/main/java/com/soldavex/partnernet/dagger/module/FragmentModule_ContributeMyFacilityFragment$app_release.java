/*
 * A class-keyed entry for MyFacilityFragment whose value is this subcomponent's factory; the
 * factory's create takes the fragment and returns the injector that supplies its dependencies.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.myfacility.view.MyFacilityFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects MyFacilityFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeMyFacilityFragment$app_release.MyFacilityFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMyFacilityFragment$app_release {
  /**
   * Private constructor: the class is a module description, never an object.
   */
  private FragmentModule_ContributeMyFacilityFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(MyFacilityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyFacilityFragmentSubcomponent.Factory builder);

  /**
   * No modules listed, so only parent bindings reach the fragment.
   */
  @Subcomponent
  public interface MyFacilityFragmentSubcomponent extends AndroidInjector<MyFacilityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFacilityFragment> {}
  }
}
