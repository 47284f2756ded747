/*
 * Offers the Application as a plain Context and a system clock for injection.
 */
package com.soldavex.partnernet.dagger.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import java.time.Clock

/**
 * Application-wide bindings: the plain Context that repositories and preferences ask for, and the
 * clock that NetworkCache dates its entries with.
 */
@Module
object ApplicationModule {
    @Provides
    fun provideContext(application: Application): Context = application

    /**
     * Default-zone clock, so dates follow the device's current time zone.
     */
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()
}
