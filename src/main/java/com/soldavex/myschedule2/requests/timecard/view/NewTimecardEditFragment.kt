/*
 * Drives the form for a new timecard request, which is either a punch-time edit or an entitlement
 * (benefit) request, with its state held in a view model shared across a navigation graph.
 * onCreateView wires click listeners, subscribes LiveData observers that copy view-model state
 * into the views, loads any previous edit from the navigation arguments, and then picks the
 * request type from those arguments. Location, department, reason-code and entitlement-type
 * choices are made on a separate pick-list destination, and the fragment reads the chosen values
 * only through view-model LiveData it observes. Nearly every observer and picker callback ends in
 * validateForm, which enables the submit button only when the view model reports the form
 * complete. Submitting first checks the times, then shows either a certification dialog or, after
 * an overlap warning, submits directly.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soldavex.core.R as CoreR
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFormFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerTimeDuration
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.CENTRAL_TIME_ZONE
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.core.utils.getPnetStandard
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2FragmentNewTimecardEditBinding
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.requests.timecard.adapters.RequestByDayAdapter
import com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import com.soldavex.myschedule2.requests.timecard.models.toDate
import com.soldavex.myschedule2.ui.SkipLastItemDecoration
import com.soldavex.myschedule2.ui.TimeDurationPickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the fields below when the fragment attaches, so they are ready by the time
 * onCreateView runs; the base class named in the annotation supplies loadingDialog and
 * onBackOrUpButtonPressed, which this class uses or overrides.
 */
@AndroidEntryPoint(BaseFormFragment::class)
class NewTimecardEditFragment : Hilt_NewTimecardEditFragment() {
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var sharedPrefsUtil: SharedPrefsUtil

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var webContentUtil: WebContentUtil

    /**
     * Assigned in onCreateView on every view creation, so it must not be read before that call or
     * after the view is gone.
     */
    private lateinit var binding: Ms2FragmentNewTimecardEditBinding

    /**
     * The view model is scoped to the timecard-edits navigation graph rather than to this
     * fragment. It outlives this fragment's view, so values chosen while another destination in
     * that graph is on screen are still there when the view is rebuilt.
     */
    private val viewModel: NewTimecardEditViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_timecard_edits)


    /**
     * Created lazily on first use, so only the Benefit path, which calls setUpRecyclerView, builds
     * it up front. Each row tap hands its position to openNumberPicker.
     */
    private val requestByDayAdapter by lazy {
        RequestByDayAdapter(
            ::openNumberPicker
        )
    }

    /**
     * Carries timecardRequestType, which fixes Benefit or Punch behaviour, and timecardEdit, which
     * holds an optional earlier request to edit.
     */
    private val args: NewTimecardEditFragmentArgs by navArgs()

    /**
     * Runs again each time the user comes back from a pick list, so every listener and observer
     * here is rebound to the new view and the new viewLifecycleOwner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is created before anything else touches views. initView, subscribe and
        // initPreviousTimecardEdit all read it.
        binding = Ms2FragmentNewTimecardEditBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        // The callback is registered with enabled set to false and tied to the view lifecycle, so
        // it does not intercept system back presses unless something enables it. The up button
        // reaches the same handler through onOptionsItemSelected.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            onBackOrUpButtonPressed()
        }

        // Order matters. Listeners and observers exist before initPreviousTimecardEdit loads the
        // earlier request and before setType below emits, so those emissions reach the views and
        // validateForm.
        initView()
        subscribe()
        initPreviousTimecardEdit()

        // A Benefit request starts on the entitlement type and gets its per-day list and title.
        // Every other request type starts on a timecard edit.
        if (args.timecardRequestType == TimecardRequestType.Benefit) {
            binding.entitlementSelectedCheckBox.isChecked = true
            viewModel.setType(NewTimecardEditViewModel.SelectedType.ENTITLEMENT)
            // Only the Benefit path attaches the per-day adapter to the RecyclerView here.
            setUpRecyclerView()
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.ms2_ms_entitlement_new_request_title))
        } else {
            binding.timecardSelectedCheckBox.isChecked = true
            viewModel.setType(NewTimecardEditViewModel.SelectedType.TIMECARD_EDIT)
        }

        return binding.root
    }

    /**
     * Order inside is only about wiring. No listener fires during this call.
     */
    private fun initView() {
        initType()
        initDepartment()
        initTimeCardLayout()
        initEntitlementLayout()
        setupCommentsSection()

        // Submit is reached only through this button and the overlap dialog. Its enabled state is
        // driven by validateForm.
        binding.buttonNewtimecardeditSubmit.setOnClickListener {
            submitNewTimecardEdit()
        }
    }

    /**
     * Adds the divider decoration on each call. That is fine because each call gets a newly
     * inflated RecyclerView.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpRecyclerView() {
        binding.requestDatesRecyclerView.addItemDecoration(SkipLastItemDecoration(requireContext()))
        binding.requestDatesRecyclerView.adapter = requestByDayAdapter
        // Feeds the adapter the current list, which may be null before the view model has built
        // one.
        requestByDayAdapter.submitList(viewModel.separateDayValues.value)

        // The per-day section is shown only when a list exists and both entitlement dates are set.
        // Otherwise it keeps the GONE state set in initEntitlementLayout.
        if (viewModel.separateDayValues.value != null && viewModel.hasStartAndEndDate()) {
            binding.requestByDaysTitle.visibility = View.VISIBLE
            binding.requestDatesRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers from a destroyed view are removed when
     * onCreateView runs again.
     */
    private fun subscribe() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            loadingDialog.apply {
                if (isLoading) show() else hide()
            }
        }

        // Only failures are acted on. A null exception inside a failed result is replaced by a
        // generic Throwable so the handler always gets a value.
        viewModel.networkResult.observe(viewLifecycleOwner) {
            if (it.isFailure) {
                exceptionHandler.handleException(
                    requireActivity(),
                    it.exceptionOrNull() ?: Throwable("unknown failure")
                )
            }
        }

        // Any emission, regardless of its value, counts as success and leaves the form.
        viewModel.submitSuccess.observe(viewLifecycleOwner) {
            navigateToStartDestination()
        }

        //Manually opting out.  We control the enable/disable state of this item
        binding.buttonNewtimecardeditSubmit.isEnabled = false

        // The warning starts hidden until isOverlappingRequest emits.
        binding.overlappingDatesLayout.isVisible = false
        viewModel.isOverlappingRequest.observe(viewLifecycleOwner) { isOverlapping ->
            binding.overlappingDatesLayout.isVisible = isOverlapping
        }

        viewModel.overlappingRequestDates.observe(viewLifecycleOwner) { overlappingDates ->
            binding.overlappingDatesWarning.text = getOverlappingDatesString(overlappingDates)
        }

        // The dialog text joins the current overlap dates with the prompt. Choosing submit calls
        // submitNewTimecardEdit(true), which skips the certification dialog and submits with
        // overlaps allowed.
        viewModel.showOverlappingRequestDialog.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                val message = getOverlappingDatesString() + " " +
                        getString(R.string.ms2_request_overlap_warning_prompt)
                DialogUtil.Builder()
                    .setDismissible(true)
                    .setTitle(getString(R.string.ms2_request_overlap_warning_title))
                    .setMessage(message)
                    .setPositiveAction(getString(CoreR.string.submit)) {
                        submitNewTimecardEdit(true)
                    }
                    .setNegativeAction(getString(CoreR.string.cancel))
                    .show(requireActivity(), TAG)
            }
        }

        // The remaining subscriptions are grouped by the part of the form they feed. The time-card
        // group also starts the punch workflow load for Punch requests.
        subscribeTimeOffData()
        subscribeTypeData()
        subscribeTimeCardData()
        subscribeLocationData()
        subscribeEntitlementData()
    }

    /**
     * The default argument reads the view model's current dates, so the dialog path above can call
     * this with no argument.
     */
    private fun getOverlappingDatesString(
        dates: List<Date>? = viewModel.overlappingRequestDates.value
    ): String {
        // joinToString uses its default ", " separator, so two dates become "first, second", each
        // formatted by getPnetStandard. With no dates the value is null.
        val overlappingDateStr = dates?.joinToString(transform = {getPnetStandard(it)})
        return getString(R.string.ms2_request_overlap_warning_text, overlappingDateStr)
    }

    /**
     * Passes the navigation argument to the view model. When it marks an existing edit, the type
     * can no longer be switched.
     */
    private fun initPreviousTimecardEdit() {
        viewModel.setPreviousTimecardToEdit(args.timecardEdit)
        if (viewModel.isExistingEdit()) {
            binding.entitlementSelectedCheckBox.isEnabled = false
            binding.timecardSelectedCheckBox.isEnabled = false
            binding.timecardTextButton.isEnabled = false
            binding.entitlementTextButton.isEnabled = false
            // Both comment fields get the stored notes, because either field may be the visible
            // one depending on the type.
            binding.notesEditText.setText(viewModel.notes)
            binding.commentEditText.setText(viewModel.notes)
        }
        // Runs the first validation after the earlier request has been loaded into the view model.
        validateForm()
    }

    /**
     * Each text button sets the type in the view model and flips both checkboxes itself, so
     * exactly one checkbox is checked. The selectedTypeLiveData observer then sets them again in
     * showTypeLayout.
     */
    private fun initType() {
        binding.timecardTextButton.apply {
            setOnClickListener {
                viewModel.setType(NewTimecardEditViewModel.SelectedType.TIMECARD_EDIT)
                binding.timecardSelectedCheckBox.isChecked = true
                binding.entitlementSelectedCheckBox.isChecked = false
            }
        }

        binding.entitlementTextButton.apply {
            setOnClickListener {
                viewModel.setType(NewTimecardEditViewModel.SelectedType.ENTITLEMENT)
                binding.timecardSelectedCheckBox.isChecked = false
                binding.entitlementSelectedCheckBox.isChecked = true
            }
        }
    }

    /**
     * Both buttons open the same pick-list destination. The "picklist_type_key" string tells it
     * which list to show, and the title argument sets its heading.
     */
    private fun initDepartment() {
        binding.departmentLocation.setOnClickListener {
            val args = Bundle()
            args.putString("picklist_type_key", "location")
            args.putString(PICKLIST_TITLE_NAME_ARG, getString(CoreR.string.select_store_picker_label))
            findNavController().navigate(
                R.id.ms2_fragment_picklist_destination,
                args
            )
        }

        binding.departmentStaffGroup.setOnClickListener {
            val args = Bundle()
            args.putString("picklist_type_key", "department")
            args.putString(PICKLIST_TITLE_NAME_ARG, getString(CoreR.string.select_department_picker_label))
            findNavController().navigate(
                R.id.ms2_fragment_picklist_destination,
                args
            )
        }
    }

    /**
     * Each punch row asks the view model for a dialog bound to that punch. The chosen time comes
     * back through the matching punch LiveData observed in subscribeTimeCardData.
     */
    private fun initTimeCardLayout() {
        binding.startShiftLayout.setOnClickListener {
            viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.START_SHIFT)
                .show(requireActivity().supportFragmentManager, TAG)
        }

        binding.startLunchLayout.setOnClickListener {
            viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.START_LUNCH)
                .show(requireActivity().supportFragmentManager, TAG)
        }

        binding.endLunchLayout.setOnClickListener {
            viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.END_LUNCH)
                .show(requireActivity().supportFragmentManager, TAG)
        }

        binding.endShiftLayout.setOnClickListener {
            viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.END_SHIFT)
                .show(requireActivity().supportFragmentManager, TAG)
        }

        // Opens the policy page in an external browser.
        binding.textviewTimecardPolicyLink.setOnClickListener {
            webContentUtil.startExternalBrowser(
                requireContext(),
                url = "https://intranet.example/lightning/cmp/c__FilePreview?c__contentVersionId=CONTENT_VERSION_ID&c__showPreview=true"
            )
        }

        // The punch reason-code picker gets no title argument, unlike the location and department
        // pickers.
        binding.punchReasonCodeLayout.setOnClickListener {
            val args = Bundle()
            args.putString("picklist_type_key", "punchReasonCode")
            findNavController().navigate(
                R.id.ms2_fragment_picklist_destination,
                args
            )
        }
    }

    /**
     * Entitlement type and benefit reason code are picked on the shared pick-list destination.
     * Their results arrive through payType and benefitsReasonCode.
     */
    private fun initEntitlementLayout() {
        binding.entitlementTypeLayout.setOnClickListener {
            val args = Bundle()
            args.putString("picklist_type_key", "entitlements")
            findNavController().navigate(
                R.id.ms2_fragment_picklist_destination,
                args
            )
        }

        binding.benefitReasonCodeLayout.setOnClickListener {
            val args = Bundle()
            args.putString("picklist_type_key", "benefitsReasonCode")
            findNavController().navigate(
                R.id.ms2_fragment_picklist_destination,
                args
            )
        }

        binding.entitlementStartDateLayout.setOnClickListener {
            showEntitlementStartDateDialog()
        }

        binding.entitlementEndDateLayout.setOnClickListener {
            showEntitlementEndDateDialog()
        }

        binding.textviewEntitlementPolicyLink.setOnClickListener {
            webContentUtil.startExternalBrowser(
                requireContext(),
                url = "https://intranet.example/lightning/cmp/c__FilePreview?c__contentVersionId=CONTENT_VERSION_ID&c__showPreview=true"
            )
        }

        // Dates, reason code and the per-day list stay hidden until an entitlement type is chosen,
        // which makes getMinimumAndMaximumAllowedDates show them. Because this runs on every view
        // rebuild, they are hidden again until payType re-emits its stored value to the new
        // observer.
        binding.entitlementStartDateLayout.isVisible = false
        binding.entitlementStartDateTitle.isVisible = false
        binding.entitlementEndDateLayout.isVisible = false
        binding.entitlementEndDateTitle.isVisible = false
        binding.benefitReasonCodeLayout.isVisible = false
        binding.benefitReasonCodeTitle.isVisible = false

        //Visibility of Request by Days recyclerview and title
        binding.requestDatesRecyclerView.isVisible = false
        binding.requestByDaysTitle.isVisible = false
    }

    /**
     * Bounds come from the view model's benefit workflow strings. A string that does not parse, or
     * a missing one, yields a null bound.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showEntitlementStartDateDialog() {
        // The pattern expects an ISO-style timestamp with a zone offset. Only the millisecond
        // value of the parsed calendar is used.
        val minimumDateAllowed =
            LogileDateUtils.getCalendarFromDateStringWithFormatType(
                "yyyy-MM-dd'T'HH:mm:ssX",
                viewModel.benefitsMinimumDateAllowed.value
            )?.timeInMillis

        val maximumDateAllowed =
            LogileDateUtils.getCalendarFromDateStringWithFormatType(
                "yyyy-MM-dd'T'HH:mm:ssX",
                viewModel.benefitsMaximumDateAllowed.value
            )?.timeInMillis
        // Equal bounds, including both being null, remove the upper limit. For example, min and
        // max both at the same instant give maxDate null, so the picker is bounded only below.
        val finalMaximumDateAllowed =
            if (minimumDateAllowed == maximumDateAllowed) null else maximumDateAllowed

        val lastSelectedEntitlementStartDate = viewModel.entitlementStartDateLiveData.value
        // The two positional arguments are passed to HEBDatePickerDialog exactly as they stand.
        // The previous start date is preselected when there is one.
        val calendarDialog = HEBDatePickerDialog(
            minDate = minimumDateAllowed,
            maxDate = finalMaximumDateAllowed,
            2,
            false,
            selectedDate = lastSelectedEntitlementStartDate?.toDate()
        )

        calendarDialog.dateSelectedCallback = object : HEBDatePickerDialog.DateSelectedCallback {
            override fun onDateChanged(pickerDate: PickerDate) {
                // The old value must be read before setEntitlementStartDate replaces it, because
                // the change check below compares against it.
                val previousEntitlementLocalDate = viewModel.entitlementStartDateLiveData.value
                viewModel.setEntitlementStartDate(pickerDate)

                // Changing the start date while an end date exists clears the end date and
                // rebuilds the per-day list, since the end date's allowed range depends on the
                // start date.
                if (viewModel.hasStartAndEndDate() &&
                    viewModel.hasStartDateChanged(previousEntitlementLocalDate)) {
                    viewModel.setEntitlementEndDate(null)
                    resetSeparateDayValuesAndTotalRequestedHoursText()
                }

                validateForm()
                calendarDialog.dismiss()
            }
        }
        calendarDialog.show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     * The end date's range runs from the chosen start date up to the Sunday computed below.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showEntitlementEndDateDialog() {
        // Latest selectable end date: the Sunday ending the start date's week
        fun getMaximumSelectableDateAndDayOfWeek(): Long {
            // With no start date the calendar keeps the current time in central time, so the limit
            // is measured from today.
            val date = viewModel.entitlementStartDateLiveData.value
            val calendar = Calendar.getInstance(CENTRAL_TIME_ZONE)

            date?.toDate()?.let { calendar.time = it }

            // A Sunday start returns the start date itself as the limit. For any other day, 7 days
            // are added and the day of week is then set to Sunday inside that later week. Which
            // Sunday that is depends on the calendar's first day of week, taken from the default
            // locale.
            if (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, 7)
                calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            }
            return calendar.timeInMillis
        }

        // A null start date leaves the picker with no lower bound.
        val minimumDateAllowed = viewModel.entitlementStartDateLiveData.value?.toDate()?.time
        val maximumDateAllowed = getMaximumSelectableDateAndDayOfWeek()
        val lastSelectedEntitlementEndDate = viewModel.entitlementEndDateLiveData.value?.toDate()
        val calendarDialog = HEBDatePickerDialog(
            minDate = minimumDateAllowed,
            maxDate = maximumDateAllowed,
            2,
            false,
            selectedDate = lastSelectedEntitlementEndDate
        )
        calendarDialog.dateSelectedCallback = object : HEBDatePickerDialog.DateSelectedCallback {
            override fun onDateChanged(pickerDate: PickerDate) {
                // The previous end date is captured before it is replaced so the change check can
                // compare against it.
                val previousEndLocalDate = viewModel.entitlementEndDateLiveData.value
                viewModel.setEntitlementEndDate(pickerDate)
                if (viewModel.hasStartAndEndDate() && viewModel.hasEndDateChanged(previousEndLocalDate)) {
                    resetSeparateDayValuesAndTotalRequestedHoursText()
                }
                // Once an end date is picked, the per-day title and list are shown
                // unconditionally.
                binding.requestByDaysTitle.visibility = View.VISIBLE
                binding.requestDatesRecyclerView.visibility = View.VISIBLE

                validateForm()
                calendarDialog.dismiss()
            }
        }
        calendarDialog.show(requireActivity().supportFragmentManager, TAG)

    }

    /**
     * Asks the view model to rebuild the per-day entries, which reach the adapter through the
     * separateDayValues observer, and resets the hours label to its initial text.
     */
    private fun resetSeparateDayValuesAndTotalRequestedHoursText() {
        viewModel.createRequestDaysObjectsList()
        binding.benefitHoursValueText.text =
            getString(CoreR.string.ms_timecard_entitlement_init_requested_hours_text)
    }

    private fun subscribeTimeOffData() {
        viewModel.myTimeOff.observe(viewLifecycleOwner) {
            setAvailableTimeOff()
        }
    }

    /**
     * Each type change reruns setViewState, which drives layout visibility and validation.
     */
    private fun subscribeTypeData() {
        viewModel.selectedTypeLiveData.observe(viewLifecycleOwner) {
            setViewState()
        }
    }

    private fun subscribeLocationData() {
        viewModel.searchParamDepartment.observe(viewLifecycleOwner) {
            // A null department falls back to the staff-group placeholder text.
            binding.departmentStaffGroup.text =
                    it?.label ?: getString(CoreR.string.ms_timecard_staff_group)
        }

        viewModel.searchParamLocation.observe(viewLifecycleOwner) {
            // The location observer reads locationName without a null check, so this LiveData is
            // expected never to emit null.
            binding.departmentLocation.text = it.locationName
            validateForm()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun subscribeTimeCardData() {
        // The !! asserts that punch values are never null. A null emission would throw here. Each
        // update revalidates the form.
        viewModel.startShiftPunchLiveData.observe(viewLifecycleOwner) {
            binding.startShiftTapToEditText.text =
                viewModel.getDisplayedDateTime(it!!)
            validateForm()
        }

        viewModel.startLunchPunchLiveData.observe(viewLifecycleOwner) {
            binding.startLunchTapToEditText.text =
                viewModel.getDisplayedDateTime(it!!)
            validateForm()
        }

        viewModel.endLunchPunchLiveData.observe(viewLifecycleOwner) {
            binding.endLunchTapToEditText.text =
                viewModel.getDisplayedDateTime(it!!)
            validateForm()
        }

        viewModel.endShiftPunchLiveData.observe(viewLifecycleOwner) {
            binding.endShiftTapToEditText.text =
                viewModel.getDisplayedDateTime(it!!)
            validateForm()
        }

        // The week text is written into the start-date field, and the per-day section is shown
        // whenever this emits.
        viewModel.selectedWeekText.observe(viewLifecycleOwner) {
            binding.entitlementStartDateText.text = it
            binding.requestByDaysTitle.visibility = View.VISIBLE
            binding.requestDatesRecyclerView.visibility = View.VISIBLE
            validateForm()
        }

        // notifyDataSetChanged after submitList forces a full rebind even when the same list
        // instance is submitted again. An empty list hides only the title, not the RecyclerView.
        viewModel.separateDayValues.observe(viewLifecycleOwner) {
            requestByDayAdapter.submitList(it)
            requestByDayAdapter.notifyDataSetChanged()
            if (it.isEmpty()) {
                binding.requestByDaysTitle.visibility = View.GONE
            }

        }

        // The hours label is replaced whole by the view model's text.
        viewModel.hoursToBeUsedText.observe(viewLifecycleOwner) {
            binding.benefitHoursValueText.text = it
        }

        // Punch requests load their request workflow up front
        if (args.timecardRequestType == TimecardRequestType.Punch) {
            viewModel.getPunchesRequestWorkflow()
        }
    }

    private fun subscribeEntitlementData() {

        // Formats the start date as day number, full US-English month name and year, separated by
        // spaces. No date shows the tap-to-edit prompt.
        viewModel.entitlementStartDateLiveData.observe(viewLifecycleOwner) {
            val localDate = viewModel.entitlementStartDateLiveData.value
            binding.entitlementStartDateText.text = if (localDate != null) {
                // The calendar only supplies the month name. Its month field is set from
                // localDate.monthOfYear as is, and that field decides which name is printed.
                val calendar = Calendar.getInstance()
                calendar[Calendar.DAY_OF_MONTH] = localDate.dayOfMonth
                calendar[Calendar.MONTH] = localDate.monthOfYear
                calendar[Calendar.YEAR] = localDate.year
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.MILLISECOND] = 0
                val month = SimpleDateFormat("MMMM",  Locale.US).format(calendar.time)

                "${localDate.dayOfMonth} $month ${localDate.year}"
            } else {
                getString(CoreR.string.ms_timecard_tap_to_edit)
            }
            validateForm()
        }

        // Uses the same formatting as the start date, applied to the end date field.
        viewModel.entitlementEndDateLiveData.observe(viewLifecycleOwner) {
            val localDate = viewModel.entitlementEndDateLiveData.value
            binding.entitlementEndDateText.text = if (localDate != null) {
                val calendar = Calendar.getInstance()
                calendar[Calendar.DAY_OF_MONTH] = localDate.dayOfMonth
                calendar[Calendar.MONTH] = localDate.monthOfYear
                calendar[Calendar.YEAR] = localDate.year
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.MILLISECOND] = 0
                val month = SimpleDateFormat("MMMM",  Locale.US).format(calendar.time)
                "${localDate.dayOfMonth} $month ${localDate.year}"
            } else {
                getString(CoreR.string.ms_timecard_tap_to_edit)
            }
            validateForm()
        }

        viewModel.entitlementHoursLiveData.observe(viewLifecycleOwner) {
            validateForm()
        }

        // A blank pay-type value only updates the label. A non-blank one must parse as an integer,
        // or parseInt throws, and it then loads the benefit workflow and shows the date and
        // reason-code fields.
        viewModel.payType.observe(viewLifecycleOwner) {
            setEntitlementTypeText(it!!)
            if (it.value.isNotBlank()) {
                getMinimumAndMaximumAllowedDates(Integer.parseInt(it.value))
            }
            validateForm()
        }

        // The !! requires the reason code never to be null when emitted.
        viewModel.benefitsReasonCode.observe(viewLifecycleOwner) {
            setBenefitReasonCodeText(it!!)
            validateForm()
        }

        // A null punch reason code clears the label text.
        viewModel.punchReasonCode.observe(viewLifecycleOwner) {
            binding.punchReasonCodeTapToEditText.text = it?.label
        }

        // Any change to the maximum-hours value refreshes the carry-over, maximum and
        // available-hours rows.
        viewModel.benefitTypeMaxHours.observe(viewLifecycleOwner) {
            setAvailableTimeOff()
        }
    }

    /**
     * Called by the adapter with the row position. The picker caps hours at
     * MAX_REQUESTABLE_HOURS_PER_DAY, and the choice is written back to that row through the view
     * model.
     */
    fun openNumberPicker(position: Int) {
        val numberPicker = TimeDurationPickerDialog(maxHours = MAX_REQUESTABLE_HOURS_PER_DAY )
        numberPicker.timeDurationSelectedCallback = object : TimeDurationPickerDialog.TimeDurationSelectedCallback {
            override fun numberSelected(pickerTimeDuration: PickerTimeDuration) {
                val hours = pickerTimeDuration.hours
                val minutes = pickerTimeDuration.minutes
                viewModel.setHourAndMinutesValuesFromDialogPicker(hours, minutes, position)
            }
        }
        numberPicker.show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     * Starts the benefit workflow request for the pay type, then reveals the fields that
     * initEntitlementLayout hid.
     */
    private fun getMinimumAndMaximumAllowedDates(payTypeId: Int) {
        viewModel.getBenefitsRequestWorkflow(payTypeId)
        binding.entitlementStartDateLayout.isVisible = true
        binding.entitlementStartDateTitle.isVisible = true
        binding.entitlementEndDateLayout.isVisible = true
        binding.entitlementEndDateTitle.isVisible = true
        binding.benefitReasonCodeLayout.isVisible = true
        binding.benefitReasonCodeTitle.isVisible = true
    }

    /**
     * Type visibility is applied first. The request-type overrides below then hide controls that
     * do not apply, so they always win over showTypeLayout.
     */
    private fun setViewState() {
        val value = viewModel.selectedTypeLiveData.value
        if (value != null) {
            binding.departmentLayout.visibility = View.VISIBLE
            binding.departmentTitle.visibility = View.VISIBLE
            showTypeLayout(value)
        } else {
            binding.departmentLayout.visibility = View.GONE
            binding.departmentTitle.visibility = View.GONE
            binding.entitlementsLayout.visibility = View.GONE
            binding.timecardEditsLayout.visibility = View.GONE
        }
        // Benefit requests hide the department section and the timecard choice. Punch requests
        // hide only the entitlement choice.
        if (args.timecardRequestType == TimecardRequestType.Benefit) {
            binding.departmentLayout.visibility = View.GONE
            binding.departmentTitle.visibility = View.GONE
            binding.timecardTextButton.visibility = View.GONE
            binding.timecardSelectedCheckBox.visibility = View.GONE
        } else if (args.timecardRequestType == TimecardRequestType.Punch) {
            binding.entitlementSelectedCheckBox.visibility = View.GONE
            binding.entitlementTextButton.visibility = View.GONE
        }
        validateForm()
    }

    /**
     * Keeps the checkboxes and the two sections in step with the type. NONE hides both sections
     * but leaves the checkboxes as they are.
     */
    private fun showTypeLayout(selectedType: NewTimecardEditViewModel.SelectedType) {
        when (selectedType) {
            NewTimecardEditViewModel.SelectedType.NONE -> {
                binding.timecardEditsLayout.visibility = View.GONE
                binding.entitlementsLayout.visibility = View.GONE
            }
            NewTimecardEditViewModel.SelectedType.TIMECARD_EDIT -> {
                binding.timecardSelectedCheckBox.isChecked = true
                binding.entitlementSelectedCheckBox.isChecked = false
                binding.timecardEditsLayout.visibility = View.VISIBLE
                binding.entitlementsLayout.visibility = View.GONE
            }
            NewTimecardEditViewModel.SelectedType.ENTITLEMENT -> {
                binding.timecardSelectedCheckBox.isChecked = false
                binding.entitlementSelectedCheckBox.isChecked = true
                binding.timecardEditsLayout.visibility = View.GONE
                binding.entitlementsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * validate the form and set the enabled state of the submit button accordingly.
     */
    private fun validateForm() {
        // This is the only place the submit button is enabled, and every field change calls it.
        binding.buttonNewtimecardeditSubmit.isEnabled = viewModel.validForSubmission()
    }

    private fun setEntitlementTypeText(
        picklistItem: PicklistEntry
    ) {
        // Shows the chosen label and switches the text from its placeholder colour to primary
        // black.
        binding.entitlementTypeTapToEditText.text = picklistItem.label
        binding.entitlementTypeTapToEditText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                CoreR.color.dls_primary_text_black
            )
        )
        // The bereavement note appears only for these two exact label strings. Any other label,
        // including one that differs in case, hides it.
        binding.bereavementText.isVisible = picklistItem.label == "Funeral Pay Immediate Family" || picklistItem.label == "Funeral Pay Non-Immediate Family"
        setAvailableTimeOff()
    }

    private fun setBenefitReasonCodeText(
        picklistItem: PicklistEntry
    ) {
        binding.benefitReasonCodeTapToEditText.text = picklistItem.label
        binding.benefitReasonCodeTapToEditText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                CoreR.color.dls_primary_text_black
            )
        )
        setAvailableTimeOff()
    }

    /**
     * Each of the three rows shows only when the view model has a value for it, otherwise it is
     * hidden.
     */
    private fun setAvailableTimeOff() {
        val carryOverHours = viewModel.getCarryOverHours()
        // Carry-over hours are shown only when greater than zero.
        if (carryOverHours > 0) {
            binding.entitlementCarryoverHoursAmount.text = carryOverHours.toString()
            binding.entitlementCarryoverHoursTitle.visibility = View.VISIBLE
            binding.entitlementCarryoverHoursAmount.visibility = View.VISIBLE
        } else {
            binding.entitlementCarryoverHoursTitle.visibility = View.GONE
            binding.entitlementCarryoverHoursAmount.visibility = View.GONE
        }

        // A missing maximum counts as 0 and hides the row. For example, maxHours 40 shows "40
        // hours" and asks the view model to recolour the requested total.
        val maxHours = viewModel.benefitTypeMaxHours.value?.maxHours ?: 0
        if (maxHours != 0) {
            binding.maxRequestableHoursText.text = "$maxHours hours"
            binding.maxRequestableHoursText.visibility = View.VISIBLE
            binding.maxRequestableHoursTitle.visibility = View.VISIBLE
            viewModel.refreshTotalHoursRequestedTextColor()
        } else {
            binding.maxRequestableHoursText.text = ""
            binding.maxRequestableHoursTitle.visibility = View.GONE
            binding.maxRequestableHoursText.visibility = View.GONE
        }

        // A null or empty available-hours string hides the row. Otherwise the string is shown with
        // " hours" appended and the total is recoloured against it.
        val hours = viewModel.getAvailableHours()
        if (!hours.isNullOrEmpty()) {
            binding.entitlementAvailableHoursAmount.text = "$hours hours"
            binding.entitlementAvailableHoursTitle.visibility = View.VISIBLE
            binding.entitlementAvailableHoursAmount.visibility = View.VISIBLE
            viewModel.refreshTotalHoursRequestedTextColor()
        } else {
            binding.entitlementAvailableHoursAmount.text = ""
            binding.entitlementAvailableHoursTitle.visibility = View.GONE
            binding.entitlementAvailableHoursAmount.visibility = View.GONE
        }
    }

    /**
     * The times check runs first on every path, including the retry from the overlap dialog, so
     * invalid times always stop submission with an explanation.
     */
    private fun submitNewTimecardEdit(allowOverlappingDates: Boolean = false) {

            if (!viewModel.validTimecardTimes()) {
                DialogUtil.Builder()
                    .setTitle(getString(CoreR.string.ms_timecard_edit_certify_time_title))
                    .setMessage(getString(R.string.ms2_ms_timecard_edit_invalid_times_message))
                    .setPositiveAction(getString(CoreR.string.ok))
                    .show(requireActivity(), TAG)
                return
            }

        // Reached only from the overlap dialog. The user has already confirmed there, so the
        // certification dialog is skipped.
        if (allowOverlappingDates) {
            viewModel.submitRequest(true)
            return
        }

        // A first submission goes through certification and is sent without permission to overlap.
        // If the view model then finds overlaps, it raises the overlap dialog.
        DialogUtil.Builder()
            .setTitle(getString(CoreR.string.ms_timecard_edit_certify_time_title))
            .setMessage(getString(CoreR.string.ms_timecard_edit_certify_time_body))
            .setPositiveAction(getString(CoreR.string.yes)) {
                viewModel.submitRequest(false)
            }
            .setNegativeAction(getString(CoreR.string.no))
            .show(requireActivity(), TAG)
    }

    /**
     * The inclusive flag is false, so the requests screen stays and everything above it in the
     * back stack is removed.
     */
    private fun navigateToStartDestination() {
        // pop back stack to the requests screen
        findNavController().popBackStack(R.id.ms2_fragment_requests_destination, false)
    }

    private fun setupCommentsSection() {
        binding.commentEditText.apply {
            // A raw text input type keeps the Done action working for a field that could otherwise
            // take multiple lines.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(editActionListener)
            // add watcher to notify the view model of the notes
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Both comment fields write to the same viewModel.notes. Each one writes only
                    // while its own type is selected, so text in the hidden field (restored with
                    // the view on the return from a pick list) never overwrites the active one.
                    if (viewModel.selectedTypeLiveData.value == NewTimecardEditViewModel.SelectedType.TIMECARD_EDIT) {
                        viewModel.notes = s.toString()
                        validateForm()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // The notes field behaves like the comment field but writes only while the entitlement
        // type is selected.
        binding.notesEditText.apply {
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(editActionListener)
            // add watcher to notify the view model of the notes
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (viewModel.selectedTypeLiveData.value == NewTimecardEditViewModel.SelectedType.ENTITLEMENT) {
                        viewModel.notes = s.toString()
                        validateForm()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The debouncer wraps the handler. The up button asks for confirmation before leaving, and
        // other items go to the default handling.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            when (item.itemId) {
                android.R.id.home -> {
                    onBackOrUpButtonPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //  Keep the keyboard hidden and pan the window so the comments field at the bottom of the screen is not hidden
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onPause() {

        super.onPause()
        // Mode 0 clears the soft-input flags set in onResume, so other screens in the activity do
        // not inherit them.
        requireActivity().window?.setSoftInputMode(0)
    }

    /**
     * Handles the back or up button press by asking whether to discard the request.
     */
    override fun onBackOrUpButtonPressed() {
        // Discarding pops back to the requests screen. Staying just closes the dialog.
        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_ms_timecard_edit_cancel_dialog_title))
            .setMessage(getString(R.string.ms2_ms_timecard_edit_cancel_dialog_message))
            .setPositiveAction(getString(R.string.ms2_discard)) {
                navigateToStartDestination()
            }
            .setNegativeAction(getString(R.string.ms2_stay))
            .show(requireActivity(), TAG)
    }

    companion object {
        /**
         * Tag shared by every dialog this fragment shows.
         */
        private const val TAG = "NewTimecardEditFragment"

        /**
         * Bundle key for the pick-list title, set for location and department.
         */
        const val PICKLIST_TITLE_NAME_ARG = "picklistTitleName"
        /**
         * Upper bound of the hour picker for a single day in openNumberPicker.
         */
        const val MAX_REQUESTABLE_HOURS_PER_DAY = 23
    }
}
