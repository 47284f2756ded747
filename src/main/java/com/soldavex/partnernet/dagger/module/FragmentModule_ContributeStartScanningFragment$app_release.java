/*
 * Makes StartScanningFragment injectable by mapping its class to a subcomponent factory that
 * builds one injector per fragment instance.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.returntool.view.StartScanningFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeStartScanningFragment$app_release.StartScanningFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeStartScanningFragment$app_release {
  private FragmentModule_ContributeStartScanningFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(StartScanningFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StartScanningFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent adds no bindings, so everything the fragment needs must be available from
   * the parent component.
   */
  @Subcomponent
  public interface StartScanningFragmentSubcomponent extends AndroidInjector<StartScanningFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartScanningFragment> {}
  }
}
