/*
 * PartnerToolsHelpFragment's class selects this subcomponent's factory at injection time; create,
 * called with the fragment, returns the injector that sets its fields.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnertoolsfeedback.view.PartnerToolsHelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects PartnerToolsHelpFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePartnerToolsHelpFragment$app_release.PartnerToolsHelpFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePartnerToolsHelpFragment$app_release {
  private FragmentModule_ContributePartnerToolsHelpFragment$app_release() {}

  /**
   * The class key must be unique within the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PartnerToolsHelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PartnerToolsHelpFragmentSubcomponent.Factory builder);

  /**
   * Without modules of its own, it draws every binding from the parent graph.
   */
  @Subcomponent
  public interface PartnerToolsHelpFragmentSubcomponent extends AndroidInjector<PartnerToolsHelpFragment> {
    /**
     * create receives the fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerToolsHelpFragment> {}
  }
}
