/*
 * Binds the subcomponent factory for ReleaseNotesFragment under that fragment's class, so the
 * injector can build a subcomponent and inject the fragment.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.releasenotes.view.ReleaseNotesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeReleaseNotesFragment$app_release.ReleaseNotesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeReleaseNotesFragment$app_release {
  private FragmentModule_ContributeReleaseNotesFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ReleaseNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReleaseNotesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReleaseNotesFragmentSubcomponent extends AndroidInjector<ReleaseNotesFragment> {
    /**
     * The injector calls create with the fragment instance, and the resulting subcomponent injects
     * that same instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReleaseNotesFragment> {}
  }
}
