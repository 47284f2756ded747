/*
 * Makes QRScannerFragment injectable by binding its subcomponent factory into the map of injector
 * factories, keyed by the fragment's class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.qrscanner.view.QRScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeQRScannerFragment$app_release.QRScannerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeQRScannerFragment$app_release {
  private FragmentModule_ContributeQRScannerFragment$app_release() {}

  /**
   * Dagger rejects the build if another module binds the same class key into this map.
   */
  @Binds
  @IntoMap
  @ClassKey(QRScannerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QRScannerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface QRScannerFragmentSubcomponent extends AndroidInjector<QRScannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRScannerFragment> {}
  }
}
