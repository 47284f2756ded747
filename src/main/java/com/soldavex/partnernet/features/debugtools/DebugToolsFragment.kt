/*
 * Hosts the debug tools screen as a Compose UI inside a view-based fragment. Dagger injects the
 * fragment in onAttach, and onCreateView then uses the injected factory to get the view model. It
 * inflates the binding, places the DebugOptions composable inside the app theme, and passes that
 * composable a callback for the network playground. The callback navigates with an implicit deep
 * link, not a generated direction.
 */
package com.soldavex.partnernet.features.debugtools

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.partnernet.databinding.FragmentDebugToolsBinding
import com.soldavex.partnernet.features.debugtools.compose.DebugOptions
import com.soldavex.partnernet.features.debugtools.models.DebugToolsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment for launching debugging overrides
 */
class DebugToolsFragment : BaseFragment() {

    private lateinit var binding: FragmentDebugToolsBinding
    private lateinit var viewModel: DebugToolsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webContentUtil: WebContentUtil

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreateView
        // reads it; otherwise reading the lateinit field would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDebugToolsBinding.inflate(inflater, container, false)

        // The provider is scoped to this fragment, so the same DebugToolsViewModel instance comes
        // back while the fragment stays in the store, even after a configuration change.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(DebugToolsViewModel::class.java)

        binding.composeView.apply {
            // Ties disposal of the composition to the destruction of the fragment's view
            // lifecycle, not to the view being detached, so the composition lives exactly as long
            // as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                AppTheme(
                    content = {
                        DebugOptions(
                            viewModel = viewModel,
                            networkPlayGroundOnClick = this@DebugToolsFragment::onNetworkPlaygroundClick
                        )
                    }
                )
            }
        }

        return binding.root
    }

    /**
     * The destination comes from the deep link URI that ImplicitDeepLinkBuilder builds, so this
     * fragment needs no nav graph action for the network playground.
     */
    private fun onNetworkPlaygroundClick() {
        findNavController().navigate(ImplicitDeepLinkBuilder.buildNetworkPlaygroundImplicitDeepLink())
    }

    companion object {
        private const val TAG = "DebugToolsFragment"
    }
}
