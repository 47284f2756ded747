/*
 * Makes AlternateLocationFragment injectable through the class-keyed AndroidInjector.Factory map.
 * The module lists AlternateLocationFragmentSubcomponent, and the @Binds method enters that
 * subcomponent's Factory under AlternateLocationFragment.class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.alternatelocation.view.AlternateLocationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeAlternateLocationFragment$app_release.AlternateLocationFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeAlternateLocationFragment$app_release {
  private FragmentModule_ContributeAlternateLocationFragment$app_release() {}

  @Binds
  @ClassKey(AlternateLocationFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlternateLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AlternateLocationFragmentSubcomponent extends AndroidInjector<AlternateLocationFragment> {
    /**
     * Takes no parameters beyond the fragment instance passed to the create method inherited from
     * AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlternateLocationFragment> {}
  }
}
