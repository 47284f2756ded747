/*
 * Shows one of two Compose screens inside the layout's ComposeView, picked by the destination id
 * of the navigation back stack's current entry when the view is created. The App Information
 * screen reports a chosen destination id, which the fragment turns into navigation. The Version
 * and Details screen gets the fragment-scoped view model and a Play Store launch callback.
 */
package com.soldavex.partnerprofile.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.RemoteConfigUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.PartnerProfileAppInfo
import com.soldavex.partnerprofile.compose.PartnerProfileVersionAndDetails
import com.soldavex.partnerprofile.databinding.FragmentPartnerprofileComposeBinding
import com.soldavex.partnerprofile.models.VersionAndDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dynamically implements the appinformation destinations: App Information and Version and Details.
 *
 * The fragment determines which screen should be displayed based on the current destination.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class AppInformationFragment : Hilt_AppInformationFragment(R.layout.fragment_partnerprofile_compose) {
    /**
     * Hilt injects this before onViewCreated, so the Play Store callback below can use
     * remoteConfigUtil.
     */
    @Inject lateinit var exceptionHandler: ExceptionHandler
    @Inject lateinit var remoteConfigUtil: RemoteConfigUtil

    /**
     * Scoped to this fragment, and used only when the version-and-details destination is shown.
     */
    private val viewModel: VersionAndDetailsViewModel by viewModels()
    private val binding by viewBinding(FragmentPartnerprofileComposeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so the screen is fixed when the view is created; a null entry or an unmatched
        // id leaves the content empty, since the when has no else branch.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val composeView: ComposeView = binding.composeView
        composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme() {
                    when(navBackStackEntry?.destination?.id) {
                        // Display the App Information Screen
                        R.id.fragment_partnerprofile_appinfo_destination -> {
                            // Keying remember on the fragment keeps the same lambda instance
                            // across recompositions.
                            val onDestinationSelected = remember(this@AppInformationFragment) {
                                { destinationId: Int ->
                                    if (destinationId == R.id.fragment_partnerprofile_releasenotes_destination) {
                                        // Release notes are reached by deep link rather than by
                                        // id; NavController throws if no graph destination matches
                                        // this URI.
                                        val myUri = Uri.parse("module://app/releasenotes")
                                        findNavController().navigate(myUri)
                                    } else {
                                        findNavController().navigate(destinationId)
                                    }
                                    Unit
                                }
                            }
                            PartnerProfileAppInfo(clickListener = onDestinationSelected)
                        }

                        // Display the App Version > Version And Details Screen
                        R.id.fragment_partnerprofile_versionanddetails_destination -> {
                            // requireActivity is called at click time, while the fragment is
                            // attached, rather than while composing.
                            val onPlayStoreClick = remember(this@AppInformationFragment) {
                                { remoteConfigUtil.launchPlayStore(requireActivity()) }
                            }
                            PartnerProfileVersionAndDetails(viewModel, onPlayStoreClick)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "AppInformationFragment"
    }
}
