/*
 * Hosts the playground screen. The constructor names the layout, and onViewCreated fills that
 * layout's Compose view with a themed surface that has no content. The view model is created
 * lazily and is never read here.
 */
package com.soldavex.networkplayground.view

import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.networkplayground.R
import com.soldavex.networkplayground.databinding.FragmentNetworkPlaygroundBinding
import com.soldavex.networkplayground.model.NetworkPlaygroundViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_NetworkPlaygroundFragment as a subclass of DynamicMenuFragment, which is why
 * the fragment extends that generated name.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class NetworkPlaygroundFragment : Hilt_NetworkPlaygroundFragment(
    R.layout.fragment_network_playground
) {
    /**
     * ViewModel declaration
     */
    private val viewModel: NetworkPlaygroundViewModel by viewModels()

    /**
     * View binding for the fragment layout
     */
    private val binding: FragmentNetworkPlaygroundBinding by viewBinding(
        FragmentNetworkPlaygroundBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = binding.composeView
        composeView.apply {
            // Keeps the composition through view detach and reattach, and disposes it only when
            // the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // The empty content block means only the theme background is drawn.
                    Surface(color = MaterialTheme.colors.background) {

                    }
                }
            }
        }

    }
}
