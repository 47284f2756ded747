/*
 * Shows one timecard edit or entitlement request passed in through navigation arguments, or
 * forwards straight to the edit screen. onCreateView inflates the binding, then handleArguments
 * routes on the intention: Edit navigates away, Summary starts a location lookup and fills every
 * card from the shift, and a missing intention opens the new-edit screen. The lookup's result
 * reaches the screen only through the view model's searchParamLocation LiveData, observed in
 * subscribeUi. Delete asks for confirmation, then cancels the request off the main thread and
 * navigates up when that call ends. Rx subscriptions are added to autoDisposable.
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.LegacyCardTimecardEditsShiftsBinding
import com.soldavex.myschedule2.databinding.LegacyFragmentTimecardEditsSummaryBinding
import com.soldavex.myschedule2.databinding.LegacyItemTimecardEditShiftBinding
import com.soldavex.myschedule2.legacy.adapters.bindEditTimecardButtonsVisibility
import com.soldavex.myschedule2.legacy.adapters.bindEntitlementHours
import com.soldavex.myschedule2.legacy.adapters.bindEntitlementVisibility
import com.soldavex.myschedule2.legacy.adapters.bindLocation
import com.soldavex.myschedule2.legacy.adapters.bindRequestDate
import com.soldavex.myschedule2.legacy.adapters.bindRequestType
import com.soldavex.myschedule2.legacy.adapters.bindStatus
import com.soldavex.myschedule2.legacy.adapters.bindTimecardVisibility
import com.soldavex.myschedule2.legacy.models.SEAManualShift
import com.soldavex.myschedule2.legacy.models.TimecardEditIntention
import com.soldavex.myschedule2.legacy.models.TimecardEditsSummaryViewModel
import com.soldavex.myschedule2.legacy.models.UserTimecardLocation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The generated Hilt_TimecardEditsSummaryFragment extends DynamicMenuFragment, so inherited
 * members such as autoDisposable come through it.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class TimecardEditsSummaryFragment : Hilt_TimecardEditsSummaryFragment() {
    /**
     * timecardEditIntention is nullable, and handleArguments treats null as a request for a
     * brand-new edit.
     */
    private val args: TimecardEditsSummaryFragmentArgs by navArgs()

    private lateinit var binding: LegacyFragmentTimecardEditsSummaryBinding
    /**
     * Scoped to this fragment, so the location LiveData lives as long as the fragment, not just
     * its view.
     */
    private val viewModel: TimecardEditsSummaryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LegacyFragmentTimecardEditsSummaryBinding.inflate(inflater, container, false)

        // Routing runs while the view is still being created, so an Edit or missing intention
        // navigates away before this view is ever shown.
        handleArguments()
        subscribeUi()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        /** clear the args bundle once the view is destroyed */
        arguments?.clear()
    }

    private fun handleArguments() {
        val intention: TimecardEditIntention? = args.timecardEditIntention
        if (null != intention) {
            // Edit forwards the shift without filling this screen; only Summary binds the views.
            when (intention) {
                is TimecardEditIntention.Edit -> navigateToEditScreen(intention.seaManualShift)
                is TimecardEditIntention.Summary -> {
                    // The lookup is asynchronous, so the location text that initView sets from the
                    // shift is replaced later, when searchParamLocation emits.
                    getLocationForTimecard(intention.seaManualShift)
                    initView(intention.seaManualShift)
                }
            }
        } else {
            /** no intention was passed, so go straight to the new timecard edit screen */
            findNavController().navigate(R.id.legacy_action_timecard_edit_summary_to_new_timecard_edit)
        }
    }

    private fun initView(seaManualShift: SEAManualShift) {
        // Delete only opens the confirmation dialog; nothing is cancelled until its positive
        // action runs.
        binding.buttonDelete.setOnClickListener {
            showShouldCancelItemDialog(seaManualShift)
        }

        binding.buttonEdit.setOnClickListener {
            navigateToEditScreen(seaManualShift)
        }

        binding.buttonClose.setOnClickListener {
            /** For the close button, we always just pop the navController */
            findNavController().navigateUp()
        }

        bindRequestType(binding.textviewTimecardTypeField, seaManualShift)
        bindRequestDate(binding.textviewTimecardDateField, seaManualShift)
        bindStatus(binding.textviewTimecardStatusField, seaManualShift)

        with(binding.cardviewLocation) {
            textviewTimecardEditStaffGroupField.text = seaManualShift.department
            // Shown first, then overwritten by bindLocation in initLocationViews, which writes to
            // this same TextView.
            textviewTimecardEditLocationField.text = seaManualShift.location
        }

        // Both the timecard cards and the entitlement cards are always filled; the visibility
        // binders on the two groups decide which set is shown.
        bindTimecardVisibility(binding.groupTimecardEditsType, seaManualShift)
        initShiftCardView(binding.cardviewTimecardEditsShift, seaManualShift)

        // The same notes-card layout is reused for three cards, so each one gets its title set
        // here.
        binding.cardviewTimecardEditsComments.textviewTimecardEditNotesTitle.text = "Why is this edit needed?"
        // Null text fields are shown as empty rather than as "null".
        binding.cardviewTimecardEditsComments.textviewTimecardEditNotesDetails.text =
            seaManualShift.comments ?: ""

        bindEntitlementVisibility(binding.groupEntitlementType, seaManualShift)
        bindRequestDate(
            binding.cardviewEntitlementRequestDetails.textviewTimecardEditRequestDate,
            seaManualShift
        )
        bindEntitlementHours(
            binding.cardviewEntitlementRequestDetails.textviewEntitlementRequestHours,
            seaManualShift
        )
        binding.cardviewEntitlementRequestDetails.textviewEntitlementType.text =
            seaManualShift.type ?: ""

        binding.cardviewEntitlementRequestNotes.textviewTimecardEditNotesTitle.text = "Notes"
        binding.cardviewEntitlementRequestNotes.textviewTimecardEditNotesDetails.text =
            seaManualShift.notes ?: ""

        binding.cardviewTimecardApproverNotes.textviewTimecardEditNotesTitle.text = "Approver notes"
        binding.cardviewTimecardApproverNotes.textviewTimecardEditNotesDetails.text =
            seaManualShift.approverNotes ?: ""

        // Edit and Delete sit in this group, so the binder decides from the shift whether the
        // request can still be changed.
        bindEditTimecardButtonsVisibility(binding.groupSubmittedStatusButtons, seaManualShift)
    }

    private fun initShiftCardView(
        cardview: LegacyCardTimecardEditsShiftsBinding,
        seaManualShift: SEAManualShift
    ) {
        with(cardview) {
            // Each of the four punch points may be null; a null one keeps its label but leaves
            // both its date and time text null.
            initShiftDateView(itemStartShift, seaManualShift.startShift, "Start Shift")
            initShiftDateView(itemStartLunch, seaManualShift.startLunch, "Start Lunch")
            initShiftDateView(itemEndLunch, seaManualShift.endLunch, "End Lunch")
            initShiftDateView(itemEndShift, seaManualShift.endShift, "End Shift")
        }
    }

    private fun initShiftDateView(binding: LegacyItemTimecardEditShiftBinding, dateTimeString: String?, label: String) {
        with(binding) {
            textviewTimecardShiftLabel.text = label
            textviewTimecardShiftDate.text = dateTimeString?.let {
                // The date row comes from DateUtils2, separately from the time row below.
                DateUtils2.readableDateFromISOFormat(it)
            }
            // The time row shows the clock time, e.g. "02:30 PM"; text that does not parse shows
            // empty, as the date does.
            textviewTimecardShiftTime.text = dateTimeString?.let {
                runCatching {
                    // The formatter is built on each call; "hh" is 12-hour and Locale.US keeps the
                    // AM/PM marker in English.
                    LocalDateTime.parse(it, DateTimeFormatter.ofPattern(DateUtils2.DATETIME_FORMAT_LOGILE))
                        .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                }.getOrDefault("")
            }
        }
    }

    private fun initLocationViews(userLocation: UserTimecardLocation) {
        // Called for every searchParamLocation emission, so the latest lookup result wins.
        bindLocation(binding.cardviewLocation.textviewTimecardEditLocationField, userLocation)
    }

    private fun subscribeUi() {
        viewModel.searchParamLocation.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData ever holds null.
            initLocationViews(it!!)
        }
    }

    private fun getLocationForTimecard(seaManualShift: SEAManualShift) {
        // The Single's Unit result is not used here; its effect shows up only through
        // searchParamLocation. Work subscribes on the IO scheduler and is delivered on the main
        // thread.
        viewModel.getLocationForTimecard(seaManualShift)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@TimecardEditsSummaryFragment) {}).addTo(autoDisposable)
    }

    /**
     * Same destination as the no-intention case, but carrying the shift so the edit screen starts
     * from it.
     */
    private fun navigateToEditScreen(seaManualShift: SEAManualShift) {
        findNavController().navigate(
            TimecardEditsSummaryFragmentDirections.legacyActionTimecardEditSummaryToNewTimecardEdit(
                seaManualShift
            )
        )
    }

    private fun showShouldCancelItemDialog(seaManualShift: SEAManualShift) {
        // The dialog can be dismissed without choosing; only the positive action leads to
        // cancelItem, and no action is passed for the negative button.
        DialogUtil.Builder()
            .setDismissible(true)
            .setTitle(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_title))
            .setMessage(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_message))
            .setPositiveAction(getString(com.soldavex.core.R.string.delete)) {
                cancelItem(seaManualShift)
            }
            .setNegativeAction(getString(com.soldavex.core.R.string.cancel))
            .show(requireActivity(), TAG)
    }

    private fun cancelItem(seaManualShift: SEAManualShift) {
        // The cancel call subscribes on IO and is observed on the main thread.
        viewModel.cancelRequest(seaManualShift)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so the screen closes whether or
                // not the cancel went through.
                findNavController().navigateUp()
            }
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@TimecardEditsSummaryFragment) {}).addTo(autoDisposable)
    }

    companion object {
        /**
         * Passed to DialogUtil as the tag when the confirmation dialog is shown.
         */
        private const val TAG = "TimecardEditsSummaryFragment"
    }
}
