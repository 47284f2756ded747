/*
 * PartnerToolsFeedbackSelectToolFragment gets its injector from this subcomponent: the binding
 * files the subcomponent's factory under the fragment's class, and injecting that fragment calls
 * create with it to get an injector.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackSelectToolFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects PartnerToolsFeedbackSelectToolFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePartnerToolsFeedbackSelectToolFragment$app_release.PartnerToolsFeedbackSelectToolFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePartnerToolsFeedbackSelectToolFragment$app_release {
  private FragmentModule_ContributePartnerToolsFeedbackSelectToolFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PartnerToolsFeedbackSelectToolFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PartnerToolsFeedbackSelectToolFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so its bindings all come from the parent graph.
   */
  @Subcomponent
  public interface PartnerToolsFeedbackSelectToolFragmentSubcomponent extends AndroidInjector<PartnerToolsFeedbackSelectToolFragment> {
    /**
     * Only the inherited create method, which takes the fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerToolsFeedbackSelectToolFragment> {}
  }
}
