/*
 * The ClassKey binding maps FinishedShelvingFragment to this subcomponent's factory, and the
 * subcomponent it creates injects that one fragment's members.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.returntool.view.FinishedShelvingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects FinishedShelvingFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeFinishedShelvingFragment$app_release.FinishedShelvingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFinishedShelvingFragment$app_release {
  private FragmentModule_ContributeFinishedShelvingFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(FinishedShelvingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinishedShelvingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FinishedShelvingFragmentSubcomponent extends AndroidInjector<FinishedShelvingFragment> {
    /**
     * Takes the fragment instance and returns an injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinishedShelvingFragment> {}
  }
}
