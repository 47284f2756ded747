package com.soldavex.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotator used to annotate the DispatcherMain. (This is used by Dependency Injection)
 */

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
