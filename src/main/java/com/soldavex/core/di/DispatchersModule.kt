/*
 * Binds coroutine dispatchers for Dagger: one unqualified binding plus three qualifier-tagged
 * ones. Each returns the shared kotlinx.coroutines dispatcher object.
 */
package com.soldavex.core.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine dispatchers. Most classes inject a plain CoroutineDispatcher (whether they name it
 * ioDispatcher or defaultDispatcher) and get the IO pool, which suits their network and database
 * work; the qualified ones give a specific dispatcher.
 */
@Module
object DispatchersModule {
    /**
     * Returns the same pool as the IoDispatcher binding, so unqualified and IO injections share
     * threads.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * In plain JVM tests Dispatchers.Main fails when used unless Dispatchers.setMain replaces it
     * first.
     */
    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
