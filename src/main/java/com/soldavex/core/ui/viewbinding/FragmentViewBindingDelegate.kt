/*
 * Property delegate that caches one binding per fragment view. The first read calls bind on
 * requireView, and an observer on that view's lifecycle clears the cache on destroy. It must be
 * read only while the view exists, because viewLifecycleOwner and requireView throw otherwise.
 */
package com.soldavex.core.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first access and keeps the binding until that view is destroyed,
 * so a fragment coming back from the back stack binds its new view.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            binding?.let { return it }
            // Taken before bind, so the observer goes on the lifecycle of the view being bound.
            val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
            return bind(thisRef.requireView()).also { created ->
                binding = created
                viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }
    }
