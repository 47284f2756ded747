/*
 * The entry keyed by PartnerToolsFeedbackEntryFragment maps to this subcomponent's factory; at
 * injection time the class selects the factory, and create, given the fragment, returns the
 * injector that sets its dependencies.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackEntryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects PartnerToolsFeedbackEntryFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePartnerToolsFeedbackEntryFragment$app_release.PartnerToolsFeedbackEntryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePartnerToolsFeedbackEntryFragment$app_release {
  /**
   * Never constructed; only the annotations are read.
   */
  private FragmentModule_ContributePartnerToolsFeedbackEntryFragment$app_release() {}

  /**
   * Exposes the concrete factory as the map's wildcard factory type; the class key must be unique
   * in that map.
   */
  @Binds
  @IntoMap
  @ClassKey(PartnerToolsFeedbackEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PartnerToolsFeedbackEntryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartnerToolsFeedbackEntryFragmentSubcomponent extends AndroidInjector<PartnerToolsFeedbackEntryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerToolsFeedbackEntryFragment> {}
  }
}
