/*
 * Gives ShelveItemsFragment a subcomponent whose factory is bound into the class-keyed map used
 * for fragment injection.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.returntool.view.ShelveItemsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeShelveItemsFragment$app_release.ShelveItemsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeShelveItemsFragment$app_release {
  /**
   * A private constructor prevents instances; the abstract bindings need no module object at
   * runtime.
   */
  private FragmentModule_ContributeShelveItemsFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ShelveItemsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShelveItemsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShelveItemsFragmentSubcomponent extends AndroidInjector<ShelveItemsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShelveItemsFragment> {}
  }
}
