/*
 * Puts the AppInformationFragmentSubcomponent Factory into the AndroidInjector.Factory map under
 * AppInformationFragment.class, so fragment injection can look it up by class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.appinformation.view.AppInformationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeAboutFragment$app_release.AppInformationFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeAboutFragment$app_release {
  private FragmentModule_ContributeAboutFragment$app_release() {}

  @Binds
  @ClassKey(AppInformationFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppInformationFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the fragment is injected only from bindings visible to the
   * parent component.
   */
  @Subcomponent
  public interface AppInformationFragmentSubcomponent extends AndroidInjector<AppInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppInformationFragment> {}
  }
}
