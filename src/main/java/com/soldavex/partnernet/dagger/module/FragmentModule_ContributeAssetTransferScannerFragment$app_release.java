/*
 * Binds the subcomponent Factory for AssetTransferScannerFragment into the AndroidInjector.Factory
 * map keyed by class, so that fragment can be injected through the dispatching injector.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.assettransfer.view.AssetTransferScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeAssetTransferScannerFragment$app_release.AssetTransferScannerFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeAssetTransferScannerFragment$app_release {
  private FragmentModule_ContributeAssetTransferScannerFragment$app_release() {}

  @Binds
  @ClassKey(AssetTransferScannerFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssetTransferScannerFragmentSubcomponent.Factory builder);

  /**
   * Carries no modules, so AssetTransferScannerFragment sees only what its parent component
   * exposes.
   */
  @Subcomponent
  public interface AssetTransferScannerFragmentSubcomponent extends AndroidInjector<AssetTransferScannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssetTransferScannerFragment> {}
  }
}
