/*
 * Registers ScanReturnItemsFragment for member injection: its subcomponent factory is stored in
 * the class-keyed factory map that the injector reads at injection time.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.returntool.view.ScanReturnItemsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeScanReturnItemsFragment$app_release.ScanReturnItemsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeScanReturnItemsFragment$app_release {
  private FragmentModule_ContributeScanReturnItemsFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ScanReturnItemsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScanReturnItemsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ScanReturnItemsFragmentSubcomponent extends AndroidInjector<ScanReturnItemsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScanReturnItemsFragment> {}
  }
}
