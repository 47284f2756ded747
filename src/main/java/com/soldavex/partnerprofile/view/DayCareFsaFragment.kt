/*
 * Shows the day care FSA screen by hosting a Compose view in the fragment's layout: the composable
 * gets day care FSA data from the activity-scoped profile view model and opens account detail
 * links in an external browser.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.healthbenefits.daycareandhealthcarefsa.Fsa
import com.soldavex.partnerprofile.databinding.FragmentDayCareFsaBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import com.soldavex.partnerprofile.models.healthbenefits.FsaType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class DayCareFsaFragment : Hilt_DayCareFsaFragment(R.layout.fragment_day_care_fsa) {

    val binding: FragmentDayCareFsaBinding by viewBinding(FragmentDayCareFsaBinding::bind)

    // Scoped to the host activity so the profile data is shared between screens
    val viewModel: PartnerProfileViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Hilt injects this field; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webContentUtil: WebContentUtil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    // Runs inside composition, so recomposition calls getFsa again.
                    val fsa = viewModel.getFsa(FsaType.DAY_CARE)
                    // The click callback uses requireContext, which throws if the fragment is
                    // detached when the link is tapped.
                    Fsa(
                        fsa = fsa,
                        viewAccountDetailsOnClick = { webContentUtil.startExternalBrowser(requireContext(), it) },
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
