/*
 * Fills the brightcoveRepository field of an existing VideoPlayerActivity rather than constructing
 * one: create wraps a repository provider, and injectMembers pulls a repository from it and writes
 * it through injectBrightcoveRepository.
 */
package com.soldavex.core.features.video;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<BrightcoveRepository> brightcoveRepositoryProvider;

  private VideoPlayerActivity_MembersInjector(
      Provider<BrightcoveRepository> brightcoveRepositoryProvider) {
    this.brightcoveRepositoryProvider = brightcoveRepositoryProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<BrightcoveRepository> brightcoveRepositoryProvider) {
    return new VideoPlayerActivity_MembersInjector(brightcoveRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    injectBrightcoveRepository(instance, brightcoveRepositoryProvider.get());
  }

  // Assigns the field directly, so the field must be accessible from this package and any earlier
  // value is overwritten; the annotation records which field this method targets.
  @InjectedFieldSignature("com.soldavex.core.features.video.VideoPlayerActivity.brightcoveRepository")
  public static void injectBrightcoveRepository(VideoPlayerActivity instance,
      BrightcoveRepository brightcoveRepository) {
    instance.brightcoveRepository = brightcoveRepository;
  }
}
