/*
 * Enters the AssetTransferFragmentSubcomponent Factory into the class-keyed
 * AndroidInjector.Factory map under AssetTransferFragment.class, making that fragment injectable
 * by its class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.assettransfer.view.AssetTransferFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeAssetTransferFragment$app_release.AssetTransferFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeAssetTransferFragment$app_release {
  private FragmentModule_ContributeAssetTransferFragment$app_release() {}

  /**
   * Separate from the AssetTransferScannerFragment entry. Each fragment class needs its own key,
   * and two modules binding the same key into the map would clash.
   */
  @Binds
  @ClassKey(AssetTransferFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssetTransferFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AssetTransferFragmentSubcomponent extends AndroidInjector<AssetTransferFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssetTransferFragment> {}
  }
}
