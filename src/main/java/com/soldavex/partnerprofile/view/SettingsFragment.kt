/*
 * Shows the partner profile settings menu by putting the Compose PartnerProfileSettings screen
 * into the ComposeView of this fragment's layout. It builds a click handler for each of the three
 * menu entries. Every handler first reports the press through the Amplitude manager. The alternate
 * location and notification handlers also log a named event to the analytics repository, then
 * navigate by a deep link URI through navToDeepLink. The theme settings handler navigates to a
 * destination id in the current navigation graph.
 */
package com.soldavex.partnerprofile.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.MobileProfileMenuPressed
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager
import com.soldavex.partnerprofile.compose.PartnerProfileSettings
import com.soldavex.partnerprofile.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    /**
     * Bound to the fragment's view, so it is only read from onViewCreated on, while that view
     * exists.
     */
    private val binding by viewBinding(FragmentSettingsBinding::bind)

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var partnerProfileAmplitudeManager: PartnerProfileAmplitudeManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // Analytics are sent before navigating, so the press is still recorded if
                    // navigate throws for a URI the graph does not match; the trailing Unit keeps
                    // the lambda's type () -> Unit whatever the last call returns.
                    val onAlternateLocation = {
                        partnerProfileAmplitudeManager.sendPartnerProfileMenuPressed(MobileProfileMenuPressed.MenuTitle.ALTERNATE_LOCATION)
                        analyticsRepository.logEvent("Profile Alternate Location Number")
                        navToDeepLink("module://app/alternateLocationNumber")
                        Unit
                    }
                    val onNotificationManagement = {
                        partnerProfileAmplitudeManager.sendPartnerProfileMenuPressed(MobileProfileMenuPressed.MenuTitle.NOTIFICATION_MANAGEMENT)
                        analyticsRepository.logEvent("Profile Notification Management")
                        navToDeepLink("module://app/notificationManagement")
                        Unit
                    }
                    // Unlike the other two entries, this one logs nothing to analyticsRepository
                    // and moves by destination id rather than by deep link.
                    val onThemeSettings = {
                        partnerProfileAmplitudeManager.sendPartnerProfileMenuPressed(MobileProfileMenuPressed.MenuTitle.THEME_SETTINGS)
                        findNavController().run {
                            navigate(R.id.fragment_partnerprofile_theme_settings_destination)
                        }
                        Unit
                    }
                    PartnerProfileSettings(
                        altLocationClick = onAlternateLocation,
                        manageNotificationClick = onNotificationManagement,
                        appThemeSettingsClick = onThemeSettings

                    )
                }
            }
        }
    }

    /**
     * The URI must match a deep link in the NavController's graph, or navigate throws
     * IllegalArgumentException.
     */
    private fun navToDeepLink(urlString: String) {
        val deepLinkUri = Uri.parse(urlString)
        findNavController().navigate(deepLinkUri)
    }
}
