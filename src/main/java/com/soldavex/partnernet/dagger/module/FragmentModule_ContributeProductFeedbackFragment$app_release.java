/*
 * ProductFeedbackFragment keys an entry in the class-keyed fragment map holding this
 * subcomponent's factory, whose create takes the fragment and hands back the injector that fills
 * its fields.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.productfeedback.view.ProductFeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects ProductFeedbackFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeProductFeedbackFragment$app_release.ProductFeedbackFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProductFeedbackFragment$app_release {
  /**
   * Not instantiable; only the annotations matter.
   */
  private FragmentModule_ContributeProductFeedbackFragment$app_release() {}

  /**
   * Another binding keyed by ProductFeedbackFragment in this map would be rejected.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductFeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductFeedbackFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFeedbackFragmentSubcomponent extends AndroidInjector<ProductFeedbackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFeedbackFragment> {}
  }
}
