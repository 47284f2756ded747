/*
 * The fragment map gets an entry keyed by PartnerToolsFeedbackTypeFragment whose value is this
 * subcomponent's factory; create on that factory takes the fragment and returns the injector that
 * supplies its dependencies.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects PartnerToolsFeedbackTypeFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePartnerToolsFeedbackTypeFragment$app_release.PartnerToolsFeedbackTypeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePartnerToolsFeedbackTypeFragment$app_release {
  /**
   * Private so the module is never instantiated.
   */
  private FragmentModule_ContributePartnerToolsFeedbackTypeFragment$app_release() {}

  /**
   * The concrete factory is bound as the wildcard type the map stores; keys may not repeat.
   */
  @Binds
  @IntoMap
  @ClassKey(PartnerToolsFeedbackTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PartnerToolsFeedbackTypeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartnerToolsFeedbackTypeFragmentSubcomponent extends AndroidInjector<PartnerToolsFeedbackTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerToolsFeedbackTypeFragment> {}
  }
}
