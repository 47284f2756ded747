/*
 * Lets ProductFeedbackTypeFragment be member-injected by putting its subcomponent factory into a
 * class-keyed map, which the injector consults when the fragment asks to be injected.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.productfeedback.view.ProductFeedbackTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeProductFeedbackTypeFragment$app_release.ProductFeedbackTypeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProductFeedbackTypeFragment$app_release {
  private FragmentModule_ContributeProductFeedbackTypeFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFeedbackTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductFeedbackTypeFragmentSubcomponent.Factory builder);

  /**
   * The parent is whichever component installs this module, so the fragment can receive any
   * binding that the parent exposes.
   */
  @Subcomponent
  public interface ProductFeedbackTypeFragmentSubcomponent extends AndroidInjector<ProductFeedbackTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFeedbackTypeFragment> {}
  }
}
