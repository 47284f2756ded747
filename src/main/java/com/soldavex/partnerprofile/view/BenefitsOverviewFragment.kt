/*
 * Shows a health benefits overview, drawn with Compose, inside a view-based fragment. The data
 * comes from a view model scoped to the hosting activity. onViewCreated fills the binding's
 * compose view. Link taps from the BenefitsOverview composable are routed to openExternalBrowser,
 * which passes the URL to the injected WebContentUtil.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.healthbenefits.benefitsoverview.BenefitsOverview
import com.soldavex.partnerprofile.databinding.FragmentBenefitsOverviewBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_BenefitsOverviewFragment as a subclass of DynamicMenuFragment, and this
 * class extends it.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class BenefitsOverviewFragment : Hilt_BenefitsOverviewFragment(R.layout.fragment_benefits_overview) {

    companion object {
        private const val TAG = "BenefitsOverviewFragment"
    }

    /**
     * Hilt fills this field during attach, so it is ready before the fragment's view exists.
     */
    @Inject
    lateinit var webContentUtil: WebContentUtil

    /**
     * Binds to the inflated layout view, so it is only valid between view creation and view
     * destruction.
     */
    val binding: FragmentBenefitsOverviewBinding by viewBinding(FragmentBenefitsOverviewBinding::bind)

    // Shared with the hosting activity
    val viewModel: PartnerProfileViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment
            // itself, so it is disposed when the view is torn down.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // Reads the shared view model's benefits once when content is set; nothing
                    // is shown if the activity has not loaded them before this fragment's view
                    // is created.
                    viewModel.healthBenefits.value?.let { BenefitsOverview(it, ::openExternalBrowser) }
                }
            }
        }
    }

    private fun openExternalBrowser(url: String) {
        // requireContext throws if the fragment is no longer attached when a link is tapped.
        webContentUtil.startExternalBrowser(requireContext(), url, false)
    }
}
