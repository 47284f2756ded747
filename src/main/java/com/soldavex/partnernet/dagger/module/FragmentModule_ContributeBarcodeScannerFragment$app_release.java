/*
 * Registers BarcodeScannerFragment for injection by binding
 * BarcodeScannerFragmentSubcomponent.Factory into the class-keyed AndroidInjector.Factory map.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.productfeedback.view.BarcodeScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeBarcodeScannerFragment$app_release.BarcodeScannerFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeBarcodeScannerFragment$app_release {
  private FragmentModule_ContributeBarcodeScannerFragment$app_release() {}

  /**
   * Without this map entry, a dispatching injector would find no factory keyed by
   * BarcodeScannerFragment's class, and injecting that fragment would fail at runtime.
   */
  @Binds
  @ClassKey(BarcodeScannerFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BarcodeScannerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BarcodeScannerFragmentSubcomponent extends AndroidInjector<BarcodeScannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BarcodeScannerFragment> {}
  }
}
