/*
 * Injection for PartnerToolsFeedbackFormFragment goes through this binding: its class keys the
 * map, the value is the subcomponent's factory, and that factory's create returns an injector for
 * the given fragment.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackFormFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects PartnerToolsFeedbackFormFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePartnerToolsFeedbackFormFragment$app_release.PartnerToolsFeedbackFormFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePartnerToolsFeedbackFormFragment$app_release {
  private FragmentModule_ContributePartnerToolsFeedbackFormFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PartnerToolsFeedbackFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PartnerToolsFeedbackFormFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment can only receive bindings from the enclosing graph.
   */
  @Subcomponent
  public interface PartnerToolsFeedbackFormFragmentSubcomponent extends AndroidInjector<PartnerToolsFeedbackFormFragment> {
    /**
     * create takes the fragment instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerToolsFeedbackFormFragment> {}
  }
}
