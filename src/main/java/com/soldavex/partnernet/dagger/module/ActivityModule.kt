/*
 * Registers a generated Dagger injector for the video player activity, letting it receive member
 * injection.
 */
package com.soldavex.partnernet.dagger.module

import com.soldavex.core.features.video.VideoPlayerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector
    internal abstract fun contributeVideoPlayerActivity(): VideoPlayerActivity
}
