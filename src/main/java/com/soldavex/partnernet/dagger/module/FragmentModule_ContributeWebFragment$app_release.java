/*
 * Puts WebFragment into class-keyed fragment injection by binding its subcomponent factory under
 * the fragment's class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.web.view.WebFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeWebFragment$app_release.WebFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWebFragment$app_release {
  private FragmentModule_ContributeWebFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(WebFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebFragmentSubcomponent.Factory builder);

  /**
   * Each WebFragment instance gets its own subcomponent, built from the factory below.
   */
  @Subcomponent
  public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebFragment> {}
  }
}
