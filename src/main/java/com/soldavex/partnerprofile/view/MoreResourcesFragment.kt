/*
 * Shows a list of extra resource links in a Compose view inside this fragment's layout, and opens
 * a tapped link in an external browser. The list items come from health benefit data held in a
 * view model shared with the host activity, so another screen must load that data first. The
 * composable receives the click handler as a callback, and the handler passes the row's URL to the
 * injected web content helper.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.healthbenefits.moreresources.MoreResources
import com.soldavex.partnerprofile.databinding.FragmentMoreResourcesBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class MoreResourcesFragment :
    Hilt_MoreResourcesFragment(R.layout.fragment_more_resources) {

    private val binding: FragmentMoreResourcesBinding by viewBinding(FragmentMoreResourcesBinding::bind)
    /**
     * Scoped to the activity, not the fragment, so this screen reads the same health benefits
     * state that other fragments of that activity filled in.
     */
    private val viewModel: PartnerProfileViewModel by viewModels({ requireActivity() })

    @Inject lateinit var webContentUtil: WebContentUtil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, which ends before
            // the fragment itself when the fragment goes to the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Nothing is shown if health benefits have not been loaded before this screen opens.
                viewModel.healthBenefits.value?.let { MoreResources(it.moreResourcesItems, ::onRowItemClicked) }
            }
        }
    }

    /**
     * Called from a composable row; requireActivity throws if a click arrives after the fragment
     * has detached.
     */
    private fun onRowItemClicked(url: String) {
        webContentUtil.startExternalBrowser(requireActivity(), url)
    }

    companion object {
        private const val TAG = "MoreResourcesFragment"
    }
}
