/*
 * Hosts a step-by-step form for a new availability request. Its form state lives in a view model
 * scoped to the availability-changes nav graph, and the list of existing requests lives in a view
 * model scoped to the wider my-schedule graph. onCreateView inflates the binding, initView wires
 * the click handlers and restores saved choices, and subscribe observes the view models and then
 * fetches existing requests. Those requests are copied into the form model. The requestStep value
 * decides which sections show and whether Save is enabled. Saving submits through the form model,
 * which ends with navigateUp on success or hands the error to the exception handler.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFormFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.Ms2FragmentNewAvailabilityChangeRequestsBinding
import com.soldavex.myschedule2.logile.Duration
import com.soldavex.myschedule2.requests.availability.UseCaseAvailabilityRequests
import com.soldavex.myschedule2.requests.availability.adapters.AvailabilityByDayAdapter
import com.soldavex.myschedule2.requests.availability.models.AvailabilityChangeViewModel
import com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel
import com.soldavex.myschedule2.ui.SkipLastItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment to make a new availability request
 */
@AndroidEntryPoint(BaseFormFragment::class)
class NewAvailabilityRequestsFragment : Hilt_NewAvailabilityRequestsFragment() {
    /**
     * Assigned in onCreateView before initView and subscribe run, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: Ms2FragmentNewAvailabilityChangeRequestsBinding

    /**
     * Scoped to the availability-changes graph's back stack entry, so form choices survive trips
     * to the week picker and picklist destinations, and initView can restore them when the view is
     * recreated.
     */
    private val newAvailabilityRequestViewModel: NewAvailabilityViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_availability_changes)
    /**
     * Scoped to the my-schedule graph, so this model and its loaded requests outlive this form.
     */
    private val availabilityRequestViewModel: AvailabilityChangeViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_my_schedule)

    /**
     * Receives the error from any failed network result, from either view model.
     */
    @Inject lateinit var exceptionHandler: ExceptionHandler

    /**
     * Both analytics calls fire on every Save tap, before the empty-availability check, so a tap
     * that the user later cancels is still logged.
     */
    @Inject lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = Ms2FragmentNewAvailabilityChangeRequestsBinding.inflate(inflater, container, false)

        // Both calls touch binding views, so they must follow the inflate above.
        initView()
        subscribe()

        return binding.root
    }

    /**
     * Results arrive through the availabilityRequests and networkResult observers, which subscribe
     * registers before it calls this.
     */
    private fun fetchAvailabilityResults() {
        availabilityRequestViewModel.getAvailabilityRequests()
    }

    private fun initView() {
        // The temporary and permanent buttons act as a radio pair: each tap records the duration
        // and checks exactly one of the two checkboxes.
        binding.temporaryTextButton.setOnClickListener {
            newAvailabilityRequestViewModel.setDurationType(Duration.TEMPORARY)
            binding.temporarySelectedCheckBox.isChecked = true
            binding.permanentSelectedCheckBox.isChecked = false
        }
        binding.permanentTextButton.setOnClickListener {
            newAvailabilityRequestViewModel.setDurationType(Duration.PERMANENT)
            binding.temporarySelectedCheckBox.isChecked = false
            binding.permanentSelectedCheckBox.isChecked = true
        }
        // The allowed date bounds go to the picker as epoch milliseconds (Date.time) under the
        // companion keys.
        binding.weekPickerLayout.setOnClickListener {
            val bundle = Bundle().apply {
                putLong(MINIMUM_DATE_VALUE_ARG, newAvailabilityRequestViewModel.minimumDateAllowed.time)
                putLong(MAXIMUM_DATE_VALUE_ARG, newAvailabilityRequestViewModel.maximumDateAllowed.time)
            }
            findNavController().navigate(R.id.ms2_fragment_availability_week_picker_destination, bundle)
        }
        // Restores the switch from the form model. A null value counts as unchecked.
        binding.totallyAvailableSwitch.isChecked = newAvailabilityRequestViewModel.openAvailability.value == true
        // Tapping anywhere on the row flips the switch. The switch's current state is the source
        // of the toggle, and the new value is pushed to the model.
        binding.totallyAvailableLayout.setOnClickListener {
            val newCheckState = !binding.totallyAvailableSwitch.isChecked
            binding.totallyAvailableSwitch.isChecked = newCheckState
            newAvailabilityRequestViewModel.setOpenAvailability(newCheckState)
        }
        // The adapter is set only when the week's times already exist. Otherwise
        // showAvailabilityByDayLayout sets it later.
        newAvailabilityRequestViewModel.weekAvailableTimes.value?.run {
            binding.availabileDatesRecyclerView.adapter = AvailabilityByDayAdapter(requireContext(), this, ::onDayClicked)
        }
        binding.availabilityReasonCodeLayout.setOnClickListener {
            val bundle = Bundle().apply {
                // Tells the picklist destination which list to show.
                putString("picklist_type_key", "availabilityReasonCode")
            }
            findNavController().navigate(R.id.ms2_fragment_availability_picklist_destination, bundle)
        }
        binding.availabileDatesRecyclerView.addItemDecoration(SkipLastItemDecoration(requireContext()))
        binding.availabileDatesRecyclerView.hasFixedSize()

        // Save is disabled until requestStep moves past DURATION_TYPE.
        binding.buttonNewavailabilityrequestSave.setOnClickListener { saveNewAvailabilityRequest() }

        // selectedWeek is keyed by day name, with Monday as the start and Sunday as the end. With
        // no week selected, the formatter receives null.
        binding.weekPickerStartdate.text = UseCaseAvailabilityRequests.dateToStandardFormatShortYear(newAvailabilityRequestViewModel.selectedWeek.value?.get("Monday"))
        binding.weekPickerEnddate.text = UseCaseAvailabilityRequests.dateToStandardFormatShortYear(newAvailabilityRequestViewModel.selectedWeek.value?.get("Sunday"))
    }

    private fun subscribe() {
        // The loading indicator is driven by the isLoading flags of both view models together.
        LoadingIndicatorUtil
            .shouldShowLoadingIndicator(
                listOf(availabilityRequestViewModel.isLoading, newAvailabilityRequestViewModel.isLoading),
                loadingDialog,
                viewLifecycleOwner
            )
        // The dialog is dismissed on every result. A failure without an exception falls back to a
        // generic Throwable.
        availabilityRequestViewModel.networkResult.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            if (it.isFailure) exceptionHandler.handleException(requireActivity(), it.exceptionOrNull() ?: Throwable("unknown failure"))
        }
        newAvailabilityRequestViewModel.networkResult.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            // A successful creation closes the form.
            if (it.isFailure) exceptionHandler.handleException(requireActivity(), it.exceptionOrNull() ?: Throwable("unknown failure")) else findNavController().navigateUp()
        }

        // Sections appear cumulatively as the step advances. For example, REASON_CODE shows the
        // week picker, the reason code and the total-availability row. OPEN_AVAILABILITY hides the
        // per-day list and AVAILABILITY_BY_DAY shows it. Any other value, including null, reaches
        // else and throws.
        newAvailabilityRequestViewModel.requestStep.observe(viewLifecycleOwner) {
            when (it) {
                NewAvailabilityViewModel.RequestStep.DURATION_TYPE -> {
                    binding.buttonNewavailabilityrequestSave.isEnabled = false
                    showWeekPickerLayout()
                }
                NewAvailabilityViewModel.RequestStep.DURATION_RANGE -> {
                    binding.buttonNewavailabilityrequestSave.isEnabled = true
                    showWeekPickerLayout()
                    showReasonCodePicker()
                }
                NewAvailabilityViewModel.RequestStep.REASON_CODE -> {
                    binding.buttonNewavailabilityrequestSave.isEnabled = true
                    showWeekPickerLayout()
                    showReasonCodePicker()
                    showTotalAvailabilityLayout()
                }
                NewAvailabilityViewModel.RequestStep.OPEN_AVAILABILITY -> {
                    binding.buttonNewavailabilityrequestSave.isEnabled = true
                    showWeekPickerLayout()
                    showReasonCodePicker()
                    showTotalAvailabilityLayout()
                    hideAvailabilityByDayLayout()
                }
                NewAvailabilityViewModel.RequestStep.AVAILABILITY_BY_DAY -> {
                    binding.buttonNewavailabilityrequestSave.isEnabled = true
                    showWeekPickerLayout()
                    showReasonCodePicker()
                    showTotalAvailabilityLayout()
                    showAvailabilityByDayLayout()
                }
                else -> throw IllegalStateException("Not an actual step")
            }
        }

        availabilityRequestViewModel.availabilityRequests.observe(viewLifecycleOwner) {
            // Copies the existing requests into the form model. A null value throws here.
            newAvailabilityRequestViewModel.availabilityRequests = it!!
        }

        newAvailabilityRequestViewModel.availabilityReasonCode.observe(viewLifecycleOwner) {
            // Shows the chosen code's label. A null code sets the text to null.
            binding.availabilityReasonCodeTapToEditText.setText(it?.label)
        }

        // Called last so that every observer above is registered before results arrive.
        fetchAvailabilityResults()
    }

    private fun saveNewAvailabilityRequest() {
        analyticsRepository.logEvent("MS Availability Request Placed")
        amplitudeManager.sendAvailabilityRequestPlaced()
        // With no availability entered, the user must confirm in a dialog. Its positive action
        // submits the same request anyway.
        if (newAvailabilityRequestViewModel.hasAvailability()) {
            newAvailabilityRequestViewModel.createAvailabilityRequest()
        } else {
            showBlankAvailabilityDialog()
        }
    }

    private fun showBlankAvailabilityDialog() {
        DialogUtil.Builder()
            .setTitle(getString(com.soldavex.core.R.string.availability_create_request_no_availability_alert_title))
            .setMessage(getString(com.soldavex.core.R.string.availability_create_request_no_availability_alert_message))
            .setPositiveAction(getString(com.soldavex.core.R.string.availability_create_request_no_availability_alert_positive_action)) {
                newAvailabilityRequestViewModel.createAvailabilityRequest()
            }
            .setNegativeAction(getString(com.soldavex.core.R.string.availability_create_request_no_availability_alert_negative_action))
            .show(requireActivity(), TAG)
    }

    private fun showWeekPickerLayout() {
        binding.weekPickerTitle.visibility = View.VISIBLE
        binding.weekPickerLayout.visibility = View.VISIBLE
        // The dates row shows only once a week has been chosen. Until then the empty-state text
        // shows instead.
        if (newAvailabilityRequestViewModel.selectedWeek.value != null) {
            binding.weekPickerTextLayout.visibility = View.VISIBLE
            binding.weekPickerEmptyText.visibility = View.GONE
        } else {
            binding.weekPickerEmptyText.visibility = View.VISIBLE
            binding.weekPickerTextLayout.visibility = View.GONE
        }
    }

    private fun showReasonCodePicker() {
        binding.availabilityReasonCodeTitle.visibility = View.VISIBLE
        binding.availabilityReasonCodeBackground.visibility = View.VISIBLE
        binding.availabilityReasonCodeLayout.visibility = View.VISIBLE
    }

    private fun showTotalAvailabilityLayout() {
        binding.totalAvailabilityTitle.visibility = View.VISIBLE
        binding.totallyAvailableLayout.visibility = View.VISIBLE
    }

    private fun hideAvailabilityByDayLayout() {
        binding.availabileByDayTitle.visibility = View.GONE
        binding.availabileDatesRecyclerView.visibility = View.GONE
    }

    private fun showAvailabilityByDayLayout() {
        // The adapter is rebuilt each time this step is shown, so it reflects the current
        // weekAvailableTimes map.
        newAvailabilityRequestViewModel.weekAvailableTimes.value?.run {
            binding.availabileDatesRecyclerView.adapter = AvailabilityByDayAdapter(requireContext(), this, ::onDayClicked)
        }
        binding.availabileByDayTitle.visibility = View.VISIBLE
        binding.availabileDatesRecyclerView.visibility = View.VISIBLE
    }

    private fun onDayClicked(dayOfTheWeek: String?) {
        // A null map or a day missing from the map makes the tap do nothing.
        newAvailabilityRequestViewModel.weekAvailableTimes.value?.run {
            this[dayOfTheWeek]?.run {
                // Clear any earlier "any time" choice before editing the day
                isAnyTime = false

                // Defaults are filled in before the day entry is passed as a navigation argument
                // to the times screen.
                setInitialValuesIfUninitialized()
                val action = NewAvailabilityRequestsFragmentDirections.ms2ActionFragmentAvailabilityChangeToFragmentAvailableTimes(this, dayOfTheWeek!!)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Overrides the base form's back handling. Once the step's orderNumber is above 0, leaving
     * asks for confirmation. At order 0, or with no step, the fragment navigates up directly.
     */
    override fun onBackOrUpButtonPressed() {
        newAvailabilityRequestViewModel.requestStep.value?.run {
            when {
                orderNumber > 0 -> showConfirmCancelDialog()
                else -> findNavController().navigateUp()
            }
        } ?: findNavController().navigateUp()
    }

    /**
     * Only the positive action leaves the form. The negative action just closes the dialog.
     */
    private fun showConfirmCancelDialog() {
        DialogUtil.Builder()
            .setTitle(getString(com.soldavex.core.R.string.cancel_availability_request_title))
            .setMessage(getString(com.soldavex.core.R.string.cancel_availability_request_message))
            .setNegativeAction(getString(com.soldavex.core.R.string.cancel_availability_request_negative_action_text))
            .setPositiveAction(getString(com.soldavex.core.R.string.cancel_availability_request_positive_action_text)) {
                findNavController().navigateUp()
            }
            .show(requireActivity(), TAG)
    }

    companion object {
        /**
         * Used as the tag for both dialogs shown by this fragment.
         */
        private const val TAG = "NewAvailabilityRequestsFragment"
        /**
         * Argument keys for the date bounds sent to the week picker destination.
         */
        const val MINIMUM_DATE_VALUE_ARG = "minimumDate"
        const val MAXIMUM_DATE_VALUE_ARG = "maximumDate"
    }
}
