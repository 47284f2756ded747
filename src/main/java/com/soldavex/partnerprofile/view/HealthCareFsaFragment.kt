/*
 * Shows the health care FSA screen, built in Compose, inside a view-based fragment. When the view
 * is created, the layout's compose view is given content that reads the FSA from the
 * activity-scoped view model. Clicks on account details open the given value in an external
 * browser through the injected web content util.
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
import com.soldavex.partnerprofile.compose.healthbenefits.daycareandhealthcarefsa.Fsa
import com.soldavex.partnerprofile.databinding.FragmentHealthCareFsaBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import com.soldavex.partnerprofile.models.healthbenefits.FsaType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class HealthCareFsaFragment : Hilt_HealthCareFsaFragment(R.layout.fragment_health_care_fsa) {
	/**
	 * Owned by the activity, so every fragment using this owner shares one PartnerProfileViewModel
	 * instance.
	 */
	private val viewModel: PartnerProfileViewModel by viewModels(ownerProducer = { requireActivity() })
	private val binding by viewBinding(FragmentHealthCareFsaBinding::bind)
	@Inject
	lateinit var webContentUtil: WebContentUtil
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding.composeView.also {
			// Disposes the composition with the fragment's view lifecycle rather than the
			// fragment's, so a recreated view starts a fresh composition.
			it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			it.setContent  {
				// getFsa runs inside the composable content, so it is evaluated again whenever
				// this scope recomposes.
				Fsa(
					fsa = viewModel.getFsa(FsaType.HEALTH_CARE) ,
					viewAccountDetailsOnClick = {
						 webContentUtil.startExternalBrowser(requireContext(), it)
					},
					viewModel = viewModel
				)
			}
		}
	}
}
