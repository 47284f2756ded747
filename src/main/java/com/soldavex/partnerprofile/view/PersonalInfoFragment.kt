/*
 * Shows one of five partner-profile screens inside a single ComposeView, choosing it by the
 * navigation destination the fragment sits on when its view is created. It starts the shared view
 * model, then observes its partnerProfile LiveData and draws nothing until that holds a value. On
 * the personal-info menu destination, each item click logs analytics and then navigates by action
 * id. The other four destinations get the loaded profile to display.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.AboutMeScreen
import com.soldavex.partnerprofile.compose.ContactInfoScreen
import com.soldavex.partnerprofile.compose.EmergencyContactScreen
import com.soldavex.partnerprofile.compose.MyPreferencesScreen
import com.soldavex.partnerprofile.compose.PartnerProfilePersonalInfo
import com.soldavex.partnerprofile.databinding.FragmentPartnerprofileComposeBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class PersonalInfoFragment : Hilt_PersonalInfoFragment(R.layout.fragment_partnerprofile_compose) {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    // Shared with the hosting activity so all profile screens see the same data
    private val viewModel: PartnerProfileViewModel by viewModels(ownerProducer = { requireActivity() })

    private val binding by viewBinding(FragmentPartnerprofileComposeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once per view creation, so every recomposition reads this same entry rather
        // than whatever the back stack holds later; a null entry matches no branch below and
        // leaves the screen empty.
        val currentDestination = findNavController().currentBackStackEntry

        // Runs on every view creation, including when the view is rebuilt after coming back from
        // the back stack, and always before the composition subscribes to partnerProfile.
        viewModel.init()

        binding.apply {
            composeView.apply {
                // Ties the composition to the fragment's view lifecycle, so it is torn down with
                // the view instead of outliving it.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // With no initial value this starts as null, and it stays null until the
                    // LiveData emits.
                    val personalInfo by viewModel.partnerProfile.observeAsState()
                    AppTheme {
                        // While the profile is null, no branch runs, so only the empty theme is
                        // drawn.
                        personalInfo?.let {
                            // A destination id outside these five cases draws nothing.
                            when (currentDestination?.destination?.id) {
                                R.id.fragment_partnerprofile_personal_info_destination -> {
                                    // Keyed on the fragment, so one listener instance survives
                                    // recompositions for as long as this fragment lives; the Int
                                    // it receives is a navigation action id, not a destination id.
                                    val onItemClick: (Int) -> Unit = remember(this@PersonalInfoFragment) {
                                        { action ->
                                            logPersonalInfoItemClick(action)
                                            // Navigation happens after logging, so the event is
                                            // recorded before this destination is left.
                                            findNavController().navigate(action)
                                        }
                                    }
                                    // The menu does not take the profile; a non-null profile only
                                    // decides whether it is shown.
                                    PartnerProfilePersonalInfo(
                                        clickListener = onItemClick
                                    )
                                }
                                R.id.fragment_partnerprofile_aboutme_destination -> {
                                    AboutMeScreen(
                                        partnerProfile = it
                                    )
                                }
                                R.id.fragment_partnerprofile_languageandprivacy_destination -> {
                                    MyPreferencesScreen(
                                        partnerProfile = it
                                    )
                                }
                                R.id.fragment_partnerprofile_contactinfo_destination -> {
                                    ContactInfoScreen(
                                        partnerProfile = it
                                    )
                                }
                                R.id.fragment_partnerprofile_emergencycontact_destination -> {
                                    EmergencyContactScreen(
                                        partnerProfile = it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every action id goes to the view model's menu event, but only the four personal-info actions
     * also log a named event; for example, an unknown id produces the view model call alone.
     */
    private fun logPersonalInfoItemClick(dest: Int) {
        viewModel.sendMenuPressedAmplitudeEvent(dest)
        when (dest) {
            R.id.action_personalinfo_to_aboutme -> analyticsRepository.logEvent("Profile About Me")
            R.id.action_personalinfo_to_languageandprivacy -> analyticsRepository.logEvent(
                "Profile Language And Privacy"
            )
            R.id.action_personalinfo_to_contactinfo -> analyticsRepository.logEvent("Profile Contact Info")
            R.id.action_personalinfo_to_emergencycontact -> analyticsRepository.logEvent("Profile Emergency Contact")
        }
    }

    companion object {
        private const val TAG = "PersonalInfoFragment"
    }
}
