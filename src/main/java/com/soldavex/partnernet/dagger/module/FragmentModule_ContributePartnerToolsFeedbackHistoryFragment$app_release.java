/*
 * Looks up by class: PartnerToolsFeedbackHistoryFragment keys the map entry whose value is this
 * subcomponent's factory, and create on that factory returns the injector that fills the
 * fragment's fields.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects PartnerToolsFeedbackHistoryFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePartnerToolsFeedbackHistoryFragment$app_release.PartnerToolsFeedbackHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePartnerToolsFeedbackHistoryFragment$app_release {
  /**
   * Instantiation is blocked; the module exists only as annotations.
   */
  private FragmentModule_ContributePartnerToolsFeedbackHistoryFragment$app_release() {}

  /**
   * A second binding with this class key in the same map would make the graph fail.
   */
  @Binds
  @IntoMap
  @ClassKey(PartnerToolsFeedbackHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PartnerToolsFeedbackHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartnerToolsFeedbackHistoryFragmentSubcomponent extends AndroidInjector<PartnerToolsFeedbackHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerToolsFeedbackHistoryFragment> {}
  }
}
