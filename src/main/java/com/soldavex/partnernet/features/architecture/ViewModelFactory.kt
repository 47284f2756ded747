/*
 * Turns a requested ViewModel class into an instance by looking up its Dagger Provider in the
 * injected map and calling it, so every create call yields whatever that Provider returns.
 */
package com.soldavex.partnernet.features.architecture

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Creates the view models that ViewModelModule puts in the map, each through its Dagger provider;
 * asking for a supertype gets the first registered subclass.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact key is tried first, and the scan runs only on a miss; a class matching no key
        // throws.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
