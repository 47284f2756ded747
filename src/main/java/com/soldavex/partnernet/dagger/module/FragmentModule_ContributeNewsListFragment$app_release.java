/*
 * NewsListFragment's class is the map key and this subcomponent's factory the value; injection
 * finds the factory by class, creates the subcomponent and fills the fragment's fields.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.news.view.NewsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects NewsListFragment through the fragment injector map.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNewsListFragment$app_release.NewsListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNewsListFragment$app_release {
  private FragmentModule_ContributeNewsListFragment$app_release() {}

  /**
   * One entry per class; a second NewsListFragment binding in the same map would fail.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsListFragment> {}
  }
}
