/*
 * Dagger module supplying the library's top-level ampli object wherever Ampli is injected.
 */
package com.soldavex.core.di

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.ampli
import dagger.Module
import dagger.Provides

@Module
class AmpliModule {

    @Provides
    fun provideAmpli(): Ampli {
        return ampli
    }
}
