package com.soldavex.partnernet.dagger

import com.soldavex.core.di.AmpliModule
import com.soldavex.core.di.DispatchersModule
import com.soldavex.partnernet.dagger.module.ActivityModule
import com.soldavex.partnernet.dagger.module.ActivityProviderModule
import com.soldavex.partnernet.dagger.module.ApplicationModule
import com.soldavex.partnernet.dagger.module.BroadcastReceiverModule
import com.soldavex.partnernet.dagger.module.FragmentModule
import com.soldavex.partnernet.dagger.module.RepositoryModule
import com.soldavex.partnernet.dagger.module.ViewModelModule

import dagger.Module
import dagger.android.AndroidInjectionModule

/**
 * Aggregator dagger module for the application.
 */
@Module(includes = [
    AndroidInjectionModule::class,
    ApplicationModule::class,
    RepositoryModule::class,
    DispatchersModule::class,
    ViewModelModule::class,
    ActivityModule::class,
    ActivityProviderModule::class,
    BroadcastReceiverModule::class,
    FragmentModule::class,
    AmpliModule::class
])
/**
 * AndroidInjectionModule supplies the empty injector maps that every ContributesAndroidInjector
 * below adds to. Dropping it breaks injection of activities, receivers and fragments.
 */
interface AggregatorModule
