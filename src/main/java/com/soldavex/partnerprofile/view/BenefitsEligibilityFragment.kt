/*
 * Shows a partner's health benefits eligibility by hosting a Compose tree inside the fragment's
 * layout. Once the view exists, the benefits are read from the activity-scoped view model inside
 * the app theme, and either the eligibility screen or a null placeholder is drawn.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.healthbenefits.benefitseligibility.BenefitsEligibility
import com.soldavex.partnerprofile.compose.healthbenefits.benefitseligibility.NullHealthBenefits
import com.soldavex.partnerprofile.databinding.FragmentBenefitsEligibilityBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefits
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(DynamicMenuFragment::class)
class BenefitsEligibilityFragment :
        Hilt_BenefitsEligibilityFragment(R.layout.fragment_benefits_eligibility) {

    /**
     * Built by handing the generated bind function to the viewBinding delegate; it is only read in
     * onViewCreated, after the layout exists.
     */
    val binding: FragmentBenefitsEligibilityBinding by viewBinding(FragmentBenefitsEligibilityBinding::bind)

    // Scoped to the host activity so the profile data is shared across screens
    val viewModel: PartnerProfileViewModel by viewModels({ requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view rather than its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    // Read during composition; the branch below depends only on whether this value
                    // is null.
                    val healthBenefits: HealthBenefits? = viewModel.healthBenefits.value

                    healthBenefits.let {
                        if (it == null) {
                            NullHealthBenefits()
                            // Logged from inside the composable, so it runs again whenever this
                            // branch is recomposed.
                            Timber.e(UnexpectedDataError("Was expecting object of type ${Unit::class.java.simpleName}, but was null instead"))
                        } else {
                            BenefitsEligibility(healthBenefits = it)
                        }
                    }
                }
            }
        }
    }
}
