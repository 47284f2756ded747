/*
 * Shows a partner's health benefits screen by hosting a Compose HealthBenefits view inside the
 * fragment's layout, with data from the activity-scoped PartnerProfileViewModel. Each tappable
 * entry first reports the tap through the view model's analytics call and then navigates with the
 * NavController. Most entries navigate to a destination id, while more resources navigates through
 * a generated action. When the view model holds no health benefits value at composition time,
 * HealthBenefits is not composed and an error is logged instead.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.PermissionUtils
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.healthbenefits.HealthBenefits
import com.soldavex.partnerprofile.compose.healthbenefits.benefitseligibility.NullHealthBenefits
import com.soldavex.partnerprofile.databinding.FragmentHealthBenefitsBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt generates Hilt_HealthBenefitsFragment as a subclass of DynamicMenuFragment, so this
 * fragment gets that base class through the generated class.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class HealthBenefitsFragment : Hilt_HealthBenefitsFragment(R.layout.fragment_health_benefits) {

    /**
     * Scoped to the activity, so every fragment in that activity that uses this view model shares
     * one instance and its loaded data.
     */
    private val viewModel: PartnerProfileViewModel by viewModels(ownerProducer = { requireActivity() })
    private val binding: FragmentHealthBenefitsBinding by viewBinding(FragmentHealthBenefitsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // fragment's view is destroyed rather than when the ComposeView leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The value is read inside the composition. If it is null, the elvis branch builds
                // a NullHealthBenefits and logs an UnexpectedDataError.
                viewModel.healthBenefits.value?.let {
                    AppTheme {
                        HealthBenefits(
                            healthBenefits = it,
                            phoneListener = { phone -> PermissionUtils.callPhone(phone, this@HealthBenefitsFragment) },
                            moreResourcesCallback = { goToMoreResources() },
                            onBenefitsOverviewClicked = {
                                viewModel.sendMenuPressedAmplitudeEvent(R.id.benefits_overview_destination)
                                findNavController().navigate(R.id.benefits_overview_destination)
                            },
                            onHealthCareFsaClicked = {
                                viewModel.sendMenuPressedAmplitudeEvent(R.id.healthcare_fsa_destination)
                                findNavController().navigate(R.id.healthcare_fsa_destination)
                            },
                            onBenefitsEligibilityClicked = {
                                viewModel.sendMenuPressedAmplitudeEvent(R.id.benefits_eligibility_destination)
                                findNavController().navigate(R.id.benefits_eligibility_destination)
                            },
                            onDayCareEligibilityClicked = {
                                viewModel.sendMenuPressedAmplitudeEvent(R.id.daycare_fsa_destination)
                                findNavController().navigate(R.id.daycare_fsa_destination)
                            }
                        )
                    }
                } ?: NullHealthBenefits().run {
                    Timber.e(UnexpectedDataError("Was expecting object of type ${Unit::class.java.simpleName}, but was null instead"))
                }
            }
        }
    }

    /**
     * Logs the action id rather than a destination id, then navigates through the generated
     * action.
     */
    private fun goToMoreResources() {
        val action = HealthBenefitsFragmentDirections.actionHealthBenefitsToMoreResources()
        viewModel.sendMenuPressedAmplitudeEvent(R.id.action_health_benefits_to_more_resources)
        findNavController().navigate(action)
    }

    companion object {
        private const val TAG = "HealthBenefitsFragment"
    }
}
