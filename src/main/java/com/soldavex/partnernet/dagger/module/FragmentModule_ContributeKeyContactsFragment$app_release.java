/*
 * Gives KeyContactsFragment its injector: the subcomponent factory is bound into the fragment map
 * under that class, and create on it returns an injector for one fragment instance.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.keycontacts.view.KeyContactsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects KeyContactsFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeKeyContactsFragment$app_release.KeyContactsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeKeyContactsFragment$app_release {
  private FragmentModule_ContributeKeyContactsFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(KeyContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KeyContactsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface KeyContactsFragmentSubcomponent extends AndroidInjector<KeyContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyContactsFragment> {}
  }
}
