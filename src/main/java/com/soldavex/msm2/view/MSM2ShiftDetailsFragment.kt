/*
 * Shows the details of one shift in a Compose view inside a fragment. The shift is looked up by
 * its navigation argument id in a view model shared across the msm2 navigation graph. It is then
 * passed, with the selected date, to a fragment-scoped details view model. Network failures from
 * both view models go either to a retry dialog or to the injected exception handler.
 */
package com.soldavex.msm2.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.DialogUtil
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.compose.schedule.details.Msm2ShiftDetails
import com.soldavex.msm2.databinding.FragmentMsm2ShiftDetailsBinding
import com.soldavex.msm2.models.MSM2ShiftDetailsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class MSM2ShiftDetailsFragment : Hilt_MSM2ShiftDetailsFragment(R.layout.fragment_msm2_shift_details),
    UseCaseLogDuration by UseCaseLogDurationImpl() {
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private val args: MSM2ShiftDetailsFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentMsm2ShiftDetailsBinding::bind)

    /**
     * Shared by destinations in the navigation_msm2 graph, so shifts loaded elsewhere in the graph
     * can be read here by id.
     */
    private val viewModel by hiltNavGraphViewModels<MSM2ViewModel>(R.id.navigation_msm2)

    /**
     * Scoped to this fragment, so shift overrides held here do not outlive it.
     */
    private val detailsViewModel by viewModels<MSM2ShiftDetailsViewModel>()

    companion object {
        private const val TAG = "MSM2ShiftDetailsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        register(this, requireContext().applicationContext)
        // Ties disposal of the composition to the view tree lifecycle, so a fragment kept on the
        // back stack does not hold a composition for a destroyed view.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            val shift = viewModel.getShift(args.shiftId)
            // This runs in the composition body, so initShiftOverrides is called again on each
            // recomposition of this lambda, and only when both the shift and the date are
            // non-null.
            viewModel.date.value?.let { date ->
                if (shift != null) {
                    detailsViewModel.initShiftOverrides(shift, date)
                }
            }

            AppTheme {
                // When no shift matches the id, only the empty theme is shown.
                if (shift != null) {
                    Msm2ShiftDetails(
                        viewModel,
                        detailsViewModel,
                        args.hasMultiStaffGroups
                    )
                }
            }
        }
        subscribeUi()
    }

    private fun subscribeUi() {
        viewModel.networkFailure.observe(viewLifecycleOwner) {
            // Matches on the exact message text; any other message falls through to the generic
            // handler.
            when (it.error.message) {
                // Shift loading failed: offer a retry instead of the generic error handling
                "Attempt to get length of null array" -> {
                    // The dialog cannot be dismissed, so the user must either retry, which calls
                    // loadShifts(false), or cancel, which does nothing.
                    DialogUtil.Builder()
                        .setTitle(getString(R.string.msm_error_title))
                        .setMessage(getString(R.string.msm_error_body))
                        .setPositiveAction(getString(com.soldavex.core.R.string.error_try_again_button_text)) { viewModel.loadShifts(false) }
                        .setNegativeAction(getString(com.soldavex.core.R.string.negative_action)) { }
                        .setDismissible(false)
                        .show(
                            requireActivity(),
                            TAG
                        )
                }
                else -> {
                    exceptionHandler.handleException(requireActivity(), it.error)
                }
            }
        }
        // Failures from the details view model get no retry dialog.
        detailsViewModel.networkFailure.observe(viewLifecycleOwner) {
            exceptionHandler.handleException(requireActivity(), it.error)
        }
    }
}
