/*
 * Lookup by fragment class lands here for FocusedItemFragment: the map entry binds the
 * subcomponent factory, whose create call yields an injector for that fragment.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.returntool.view.FocusedItemFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects FocusedItemFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeFocusedItemFragment$app_release.FocusedItemFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFocusedItemFragment$app_release {
  /**
   * Blocks instantiation; the module works through its annotations alone.
   */
  private FragmentModule_ContributeFocusedItemFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(FocusedItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FocusedItemFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so it injects only from bindings its parent
   * exposes.
   */
  @Subcomponent
  public interface FocusedItemFragmentSubcomponent extends AndroidInjector<FocusedItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FocusedItemFragment> {}
  }
}
