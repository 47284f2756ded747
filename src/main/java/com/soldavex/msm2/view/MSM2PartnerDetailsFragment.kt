/*
 * Shows a partner's details screen by hosting a Compose tree inside the fragment's layout, with
 * light or dark colours taken from the system setting. Navigation arguments supply the employee id
 * and photo URL, which are handed to the view model inside invokeOrRepeatOnFailure once the
 * failure observer is attached. Network failures observed from the view model go to the injected
 * exception handler, and client-availability callbacks are forwarded to the view model.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.darkColorPalette
import com.soldavex.core.compose.theme.lightColorPalette
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.compose.Msm2PartnerDetails
import com.soldavex.msm2.databinding.FragmentMsm2PartnerDetailsBinding
import com.soldavex.msm2.models.MSM2PartnerDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(DynamicMenuFragment::class)
class MSM2PartnerDetailsFragment : Hilt_MSM2PartnerDetailsFragment(R.layout.fragment_msm2_partner_details), UseCaseLogDuration by UseCaseLogDurationImpl() {
    /**
     * Read lazily from the fragment's arguments bundle, so they are only available once the
     * fragment has been given its navigation arguments.
     */
    private val args : MSM2PartnerDetailsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentMsm2PartnerDetailsBinding::bind)
    private val viewModel by viewModels<MSM2PartnerDetailsViewModel>()

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration from the UseCaseLogDurationImpl delegate gets the application context
        // rather than the fragment's own context.
        register(this, requireContext().applicationContext)
        with(binding.composeView) {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme(colors = if (isSystemInDarkTheme()) darkColorPalette else lightColorPalette) {
                    Surface(
                        color = MaterialTheme.colors.background
                    ) {
                        Msm2PartnerDetails(viewModel)
                    }
                }
            }
        }
        subscribeUi()
        // The id is stored first and then used again for the profile request, together with the
        // photo URL.
        viewModel.invokeOrRepeatOnFailure {
            viewModel.setPartnerEmployeeId(args.employeeId)
            viewModel.getPartnerProfileInfo(args.employeeId, args.profilePhotoUrl)
        }
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed and
     * attaches a new one for each new view.
     */
    private fun subscribeUi() {
        // Observe Failure to handle and display exceptions
        viewModel.networkFailure.observe(viewLifecycleOwner) { failure ->
            exceptionHandler.handleException(requireActivity(), failure.error)
        }
    }

    override fun onSalesforceClientUpdated(hasClient: Boolean) {
        viewModel.onRestClientUpdate(hasClient)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.i("onViewStateRestored called")
        super.onViewStateRestored(savedInstanceState)
    }
}
