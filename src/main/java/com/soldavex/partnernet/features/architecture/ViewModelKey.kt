/*
 * Declares a Dagger map key that tags ViewModel bindings with their class, so a multibound map can
 * be looked up by ViewModel type.
 */
package com.soldavex.partnernet.features.architecture

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Map Key attached to any generated ViewModels for Dagger
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
