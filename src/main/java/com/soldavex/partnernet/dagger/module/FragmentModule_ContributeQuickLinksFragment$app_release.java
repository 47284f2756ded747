/*
 * Adds QuickLinksFragment to class-keyed fragment injection, with a subcomponent created for each
 * fragment instance through the bound factory.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.quicklinks.view.QuickLinksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeQuickLinksFragment$app_release.QuickLinksFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeQuickLinksFragment$app_release {
  private FragmentModule_ContributeQuickLinksFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(QuickLinksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuickLinksFragmentSubcomponent.Factory builder);

  /**
   * The fragment's bindings come from the component that installs this module, since the
   * subcomponent declares no modules of its own.
   */
  @Subcomponent
  public interface QuickLinksFragmentSubcomponent extends AndroidInjector<QuickLinksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuickLinksFragment> {}
  }
}
