/*
 * Registers AssetScannerFragment in the AndroidInjector.Factory map. Its subcomponent Factory is
 * bound under AssetScannerFragment.class, so injection by class can build the subcomponent.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.myfacility.view.AssetScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeAssetScannerFragment$app_release.AssetScannerFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeAssetScannerFragment$app_release {
  /**
   * Never instantiated; the module only carries the abstract binding and the nested subcomponent.
   */
  private FragmentModule_ContributeAssetScannerFragment$app_release() {}

  @Binds
  @ClassKey(AssetScannerFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssetScannerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AssetScannerFragmentSubcomponent extends AndroidInjector<AssetScannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssetScannerFragment> {}
  }
}
