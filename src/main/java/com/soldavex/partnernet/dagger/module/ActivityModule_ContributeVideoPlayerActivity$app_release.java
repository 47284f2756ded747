/*
 * Registers a subcomponent factory for VideoPlayerActivity in the map of AndroidInjector factories
 * keyed by class. The @Binds method puts the subcomponent's Factory into that map under
 * VideoPlayerActivity.class, so a dispatching injector can find it by the activity's exact class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.features.video.VideoPlayerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeVideoPlayerActivity$app_release.VideoPlayerActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeVideoPlayerActivity$app_release {
  /**
   * Never instantiated.
   */
  private ActivityModule_ContributeVideoPlayerActivity$app_release() {}

  @Binds
  @ClassKey(VideoPlayerActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {}
  }
}
