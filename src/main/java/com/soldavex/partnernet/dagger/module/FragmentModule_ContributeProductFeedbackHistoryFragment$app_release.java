/*
 * Registers how ProductFeedbackHistoryFragment gets its dependencies: a subcomponent factory is
 * bound into a map keyed by the fragment's class, and the Android injector looks up that entry to
 * build one subcomponent per fragment instance.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.productfeedback.view.ProductFeedbackHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeProductFeedbackHistoryFragment$app_release.ProductFeedbackHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProductFeedbackHistoryFragment$app_release {
  /**
   * With a private constructor and only abstract bindings, Dagger never needs an instance of this
   * module.
   */
  private FragmentModule_ContributeProductFeedbackHistoryFragment$app_release() {}

  /**
   * The class key must be the fragment's exact runtime class, because the injector finds this
   * factory by that key and by nothing else.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductFeedbackHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductFeedbackHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFeedbackHistoryFragmentSubcomponent extends AndroidInjector<ProductFeedbackHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFeedbackHistoryFragment> {}
  }
}
