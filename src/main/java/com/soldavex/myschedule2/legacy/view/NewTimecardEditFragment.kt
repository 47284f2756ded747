/*
 * Builds and submits a request for either a timecard edit or an entitlement (time-off)
 * entitlement, with the entitlement type fixed at setup. onCreateView wires click handlers first,
 * then LiveData observers, then loads any previous edit and the user's time-off figures. Each
 * observer redraws its row and calls validateForm, which lets
 * NewTimecardEditViewModel.validForSubmission decide whether the submit button is enabled.
 * Submitting asks for confirmation, then sends the request off the main thread. A 400 response
 * keeps the user here and shows the server's message; any other response pops back to the requests
 * screen.
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFormFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.LegacyFragmentNewTimecardEditBinding
import com.soldavex.myschedule2.legacy.adapters.bindLocation
import com.soldavex.myschedule2.legacy.models.NewTimecardEditViewModel
import com.salesforce.androidsdk.rest.RestResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import timber.log.Timber

@AndroidEntryPoint(BaseFormFragment::class)
class NewTimecardEditFragment : Hilt_NewTimecardEditFragment() {
	companion object {
		const val TAG = "NewTimecardEditFragment"
		/**
		 * A response with this code keeps the form open and shows the first error message from the
		 * body instead of navigating away.
		 */
		private const val EDIT_DENIED_STATUS_CODE = 400
	}

	@Inject lateinit var webContentUtil: WebContentUtil
	@Inject lateinit var sharedPrefsUtil: SharedPrefsUtil
	@Inject lateinit var analyticsRepository: AnalyticsRepository

	private lateinit var binding: LegacyFragmentNewTimecardEditBinding

	/**
	 * Scoped to the timecard-edits navigation graph, so the same instance is shared by every
	 * destination in that graph and survives trips to the picklist screen and back.
	 */
	internal val viewModel: NewTimecardEditViewModel by hiltNavGraphViewModels(R.id.legacy_navgraph_timecard_edits)

	val args by navArgs<NewTimecardEditFragmentArgs>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The order matters: binding must exist before any init method touches views, and the
		// observers are registered before the previous edit is loaded so repopulated values are
		// rendered.
		super.onCreateView(inflater, container, savedInstanceState)
		binding = LegacyFragmentNewTimecardEditBinding.inflate(inflater, container, false)
		setHasOptionsMenu(true)
		// Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed; back
		// presses always go through the discard dialog.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			onBackOrUpButtonPressed()
		}
		initView()
		subscribe()
		initPreviousTimecardEdit()
		initMyTimeOff()

		return binding.root
	}

	private fun initView() {
		initType()
		initDepartment()
		initTimeCardLayout()
		initEntitlementLayout()
		setupCommentsSection()
		binding.buttonNewtimecardeditSubmit.setOnClickListener {
			submitNewTimecardEdit()
		}
	}

	private fun subscribe() {
		// Starts disabled; only validateForm or validateEntitlementHours can enable or disable it
		// later.
		binding.buttonNewtimecardeditSubmit.isEnabled = false
		subscribeTypeData()
		subscribeTimeCardData()
		subscribeLocationData()
		subscribeEntitlementData()
	}

	private fun initPreviousTimecardEdit() {
		// The previous edit must be handed to the ViewModel before repopulating, since
		// repopulateForEditRequest works from it.
		viewModel.setPreviousTimecardToEdit(args.timecardEdit)
		viewModel.repopulateForEditRequest()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@NewTimecardEditFragment) {})
			.addTo(autoDisposable)

		// For an existing edit the type controls are locked and both note fields receive the same
		// stored notes.
		if (viewModel.isExistingEdit()) {
			binding.entitlementSelectedCheckBox.isEnabled = false
			binding.entitlementTextButton.isEnabled = false

			binding.notesEditText.setText(viewModel.notes)
			binding.commentEditText.setText(viewModel.notes)
		}

		// Runs once immediately so the button reflects the state before any LiveData emits.
		validateForm()
	}

	private fun initMyTimeOff() {
		// Loads time off on the io scheduler; errors are only logged, and the rows are refreshed
		// in doFinally either way.
		viewModel.getTimeOff()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally {
				// doFinally runs on success and on error, so the available and carry-over rows are
				// refreshed even when loading time off fails. The result is added to
				// autoDisposable.
				setAvailableTimeOff()
				validateEntitlementHours()
			}
			.subscribe({ }, { Timber.e(it) })
			.addTo(autoDisposable)
	}

	/**
	 * The type is forced to ENTITLEMENT and both type controls are disabled, so the user cannot
	 * switch to a timecard edit from this screen.
	 */
	private fun initType() {
		binding.entitlementSelectedCheckBox.isChecked = true
		viewModel.setType(NewTimecardEditViewModel.SelectedType.ENTITLEMENT)
		binding.entitlementSelectedCheckBox.isEnabled = false
		binding.entitlementTextButton.isEnabled = false
	}

	/**
	 * Both rows open the same picklist destination; only the "picklist_type_key" value chooses
	 * which list it shows.
	 */
	private fun initDepartment() {
		binding.departmentLocation.setOnClickListener {
			val bundle = Bundle()
			bundle.putString("picklist_type_key", "location")
			findNavController().navigate(R.id.fragment_picklist_destination, bundle)
		}
		binding.departmentStaffGroup.setOnClickListener {
			val bundle = Bundle()
			bundle.putString("picklist_type_key", "department")
			findNavController().navigate(R.id.fragment_picklist_destination, bundle)
		}
	}

	private fun initTimeCardLayout() {
		// Each punch row asks the ViewModel for a picker bound to that Punch, shown on the
		// activity's fragment manager.
		binding.startShiftLayout.setOnClickListener {
			viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.START_SHIFT).show(requireActivity().supportFragmentManager, TAG)
		}
		binding.startLunchLayout.setOnClickListener {
			viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.START_LUNCH).show(requireActivity().supportFragmentManager, TAG)
		}
		binding.endLunchLayout.setOnClickListener {
			viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.END_LUNCH).show(requireActivity().supportFragmentManager, TAG)
		}
		binding.endShiftLayout.setOnClickListener {
			viewModel.getDateTimePickerDialog(NewTimecardEditViewModel.Punch.END_SHIFT).show(requireActivity().supportFragmentManager, TAG)
		}
		// Opens the timecard policy page in an external browser.
		binding.textviewTimecardPolicyLink.setOnClickListener {
			webContentUtil.startExternalBrowser(
				requireContext(),
				"https://intranet.example/lightning/cmp/c__FilePreview?c__contentVersionId=0684P00000ESCCI&c__showPreview=true",
				true
			)
		}
	}

	private fun initEntitlementLayout() {
		// Uses the same picklist destination as the department rows, with the "entitlements" key.
		binding.entitlementTypeLayout.setOnClickListener {
			val bundle = Bundle()
			bundle.putString("picklist_type_key", "entitlements")
			findNavController().navigate(R.id.fragment_picklist_destination, bundle)
		}
		binding.entitlementStartDateLayout.setOnClickListener {
			viewModel.getEntitlementStartDateDialog().show(requireActivity().supportFragmentManager, TAG)
		}
		binding.entitlementHoursBackground.setOnClickListener {
			viewModel.getEntitlementHoursDialog().show(requireActivity().supportFragmentManager, TAG)
		}
		binding.textviewEntitlementPolicyLink.setOnClickListener {
			webContentUtil.startExternalBrowser(
				requireContext(),
				"https://intranet.example/lightning/cmp/c__FilePreview?c__contentVersionId=0684P00000ESCCI&c__showPreview=true",
				true
			)
		}
	}

	private fun subscribeTypeData() {
		// Any change of the selected type redraws which sections are visible.
		viewModel.selectedTypeLiveData.observe(viewLifecycleOwner) {
			setViewState()
		}
	}

	private fun subscribeLocationData() {
		// The department label is shown without revalidating; only a location change revalidates
		// the form.
		viewModel.searchParamDepartment.observe(viewLifecycleOwner) {
			binding.departmentStaffGroup.text = it.label
		}
		viewModel.searchParamLocation.observe(viewLifecycleOwner) {
			bindLocation(binding.departmentLocation, it)
			validateForm()
		}
	}

	private fun subscribeTimeCardData() {
		// All four punch observers follow the same pattern: format the punch for display, then
		// revalidate.
		viewModel.startShiftPunchLiveData.observe(viewLifecycleOwner) {
			binding.startShiftTapToEditText.text = viewModel.getDisplayedDateTime(it)
			validateForm()
		}
		viewModel.startLunchPunchLiveData.observe(viewLifecycleOwner) {
			binding.startLunchTapToEditText.text = viewModel.getDisplayedDateTime(it)
			validateForm()
		}
		viewModel.endLunchPunchLiveData.observe(viewLifecycleOwner) {
			binding.endLunchTapToEditText.text = viewModel.getDisplayedDateTime(it)
			validateForm()
		}
		viewModel.endShiftPunchLiveData.observe(viewLifecycleOwner) {
			binding.endShiftTapToEditText.text = viewModel.getDisplayedDateTime(it)
			validateForm()
		}
	}

	private fun subscribeEntitlementData() {
		viewModel.entitlementStartDateLiveData.observe(viewLifecycleOwner) {
			// Builds "day, full English month name, year" through a Calendar and a Locale.US
			// formatter; a null date falls back to the tap-to-edit text.
			binding.entitlementStartDateText.text = viewModel.entitlementStartDateLiveData.value?.let {
				val cal = Calendar.getInstance()
				cal.set(Calendar.DAY_OF_MONTH, it.dayOfMonth)
				cal.set(Calendar.MONTH, it.monthOfYear)
				cal.set(Calendar.YEAR, it.year)
				cal.set(Calendar.HOUR_OF_DAY, 0)
				cal.set(Calendar.MINUTE, 0)
				cal.set(Calendar.MILLISECOND, 0)
				val formatter = SimpleDateFormat("MMMM", Locale.US)
				val month = formatter.format(cal.time)
				"${it.dayOfMonth} $month ${it.year}"
			} ?: getString(com.soldavex.core.R.string.ms_timecard_tap_to_edit)
			validateForm()
		}
		// A new hours value is recoloured and checked against available hours before the general
		// validation runs.
		viewModel.entitlementHoursLiveData.observe(viewLifecycleOwner) {
			validateEntitlementHours()
			validateForm()
		}
		viewModel.entitlementType.observe(viewLifecycleOwner) {
			setEntitlementTypeText(it)
			validateForm()
		}
	}

	/**
	 * A null type hides the department section and both type sections; any non-null type shows the
	 * department and leaves the rest to showTypeLayout.
	 */
	private fun setViewState() {
		if (null != viewModel.selectedTypeLiveData.value) {
			binding.departmentLayout.visibility = View.VISIBLE
			binding.departmentTitle.visibility = View.VISIBLE
			showTypeLayout(viewModel.selectedTypeLiveData.value!!)
		} else {
			binding.departmentLayout.visibility = View.GONE
			binding.departmentTitle.visibility = View.GONE
			binding.entitlementsLayout.visibility = View.GONE
			binding.timecardEditsLayout.visibility = View.GONE
		}
		validateForm()
	}

	/**
	 * The checkbox is kept in step with the type, and at most one of the two sections is visible.
	 */
	private fun showTypeLayout(selectedType: NewTimecardEditViewModel.SelectedType) {
		when (selectedType) {
			NewTimecardEditViewModel.SelectedType.NONE -> {
				binding.timecardEditsLayout.visibility = View.GONE
				binding.entitlementsLayout.visibility = View.GONE
			}

			NewTimecardEditViewModel.SelectedType.TIMECARD_EDIT -> {
				binding.entitlementSelectedCheckBox.isChecked = false
				binding.timecardEditsLayout.visibility = View.VISIBLE
				binding.entitlementsLayout.visibility = View.GONE
			}

			NewTimecardEditViewModel.SelectedType.ENTITLEMENT -> {
				binding.entitlementSelectedCheckBox.isChecked = true
				binding.timecardEditsLayout.visibility = View.GONE
				binding.entitlementsLayout.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * validateEntitlementHours may disable the button again right after this when hours exceed
	 * what is available.
	 */
	private fun validateForm() {
		binding.buttonNewtimecardeditSubmit.isEnabled = viewModel.validForSubmission()
	}

	private fun setEntitlementTypeText(picklistItem: PicklistEntry) {
		binding.entitlementTypeTapToEditText.text = picklistItem.label
		binding.entitlementTypeTapToEditText.setTextColor(
			ContextCompat.getColor(
				requireContext(),
				com.soldavex.core.R.color.black
			)
		)
		// Exact, case-sensitive label matches; only these two labels show the bereavement note.
		val item = picklistItem.label
		val isBereavement = item == "Funeral Pay Immediate Family" ||
			item == "Funeral Pay Non-Immediate Family"
		binding.bereavementText.visibility = if (isBereavement) View.VISIBLE else View.GONE
		setAvailableTimeOff()
	}

	/**
	 * Hours are rechecked first because available hours can change with the chosen entitlement
	 * type.
	 */
	private fun setAvailableTimeOff() {
		validateEntitlementHours()
		val carryOverHours = viewModel.getCarryOverHours()
		// Carry-over rows are removed (GONE) unless the value is above 0.0; the available-hours
		// rows below only turn INVISIBLE, keeping their space.
		if (carryOverHours > 0.0) {
			binding.entitlementCarryoverHoursAmount.text = carryOverHours.toString()
			binding.entitlementCarryoverHoursTitle.visibility = View.VISIBLE
			binding.entitlementCarryoverHoursAmount.visibility = View.VISIBLE
		} else {
			binding.entitlementCarryoverHoursTitle.visibility = View.GONE
			binding.entitlementCarryoverHoursAmount.visibility = View.GONE
		}

		val availableHours = viewModel.getAvailableHours()
		if (availableHours.isNullOrEmpty()) {
			binding.entitlementAvailableHoursAmount.text = ""
			binding.entitlementAvailableHoursTitle.visibility = View.INVISIBLE
			binding.entitlementAvailableHoursAmount.visibility = View.INVISIBLE
		} else {
			binding.entitlementAvailableHoursAmount.text = availableHours
			binding.entitlementAvailableHoursTitle.visibility = View.VISIBLE
			binding.entitlementAvailableHoursAmount.visibility = View.VISIBLE
		}
	}

	private fun validateEntitlementHours() {
		// Does nothing while no hours are set. Otherwise a value above 0.0 is shown in black and
		// 0.0 or less in grey, e.g. 7.5 hours is shown as "7.5".
		viewModel.entitlementHoursLiveData.value?.toDouble()?.let {
			if (it > 0.0) {
				binding.entitlementHoursText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						com.soldavex.core.R.color.black
					)
				)
			} else {
				binding.entitlementHoursText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						com.soldavex.core.R.color.heb_medium_grey
					)
				)
			}

			binding.entitlementHoursText.text = it.toString()

			// Red text and a disabled button when the ViewModel reports too few available hours;
			// this overrides the grey/black colour chosen above.
			if (!viewModel.hasAvailableHours()) {
				binding.entitlementHoursText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						com.soldavex.core.R.color.heb_red
					)
				)
				binding.buttonNewtimecardeditSubmit.isEnabled = false
			} else {
				validateForm()
			}
		}
	}

	/**
	 * Only the positive action sends the request; the negative action just closes the dialog.
	 */
	fun submitNewTimecardEdit() {
		DialogUtil.Builder()
			.setTitle(getString(com.soldavex.core.R.string.ms_timecard_edit_certify_time_title))
			.setMessage(getString(com.soldavex.core.R.string.ms_timecard_edit_certify_time_body))
			.setPositiveAction(getString(com.soldavex.core.R.string.yes)) {
				submitRequest()
			}
			.setNegativeAction(getString(com.soldavex.core.R.string.no))
			.show(requireActivity(), TAG)
	}

	private fun submitRequest() {
		// doAfterSuccess runs after the observer's onSuccess, so analytics and any denial dialog
		// happen before navigation. Navigation is skipped only for the denial code.
		viewModel.submitRequest()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doAfterSuccess {
				if (it.statusCode != EDIT_DENIED_STATUS_CODE) {
					navigateToStartDestination()
				}
			}
			.subscribeWith(object : LoadingDisposableSingleObserver<RestResponse>(this@NewTimecardEditFragment) {
				override fun onSuccess(response: RestResponse) {
					super.onSuccess(response)
					// A null type falls into the else branch and logs nothing.
					when (viewModel.selectedTypeLiveData.value) {
						NewTimecardEditViewModel.SelectedType.TIMECARD_EDIT -> {
							analyticsRepository.logEvent("MS Time Card Edit Requested")
						}
						NewTimecardEditViewModel.SelectedType.ENTITLEMENT -> {
							analyticsRepository.logEvent("MS Entitlement Requested")
						}
						NewTimecardEditViewModel.SelectedType.NONE -> {}
						else -> {}
					}
					try {
						// A denied edit comes back with the reason in the first entry's "message"
						if (response.statusCode == EDIT_DENIED_STATUS_CODE) {
							// An empty array or a missing object throws JSONException at
							// getJSONObject(0); that is logged and no dialog is shown.
							val jsonArray = response.asJSONArray()
							val message = JSONUtil.parseStringFromAttribute(
								jsonArray.getJSONObject(0),
								"message"
							)
							DialogUtil.Builder()
								.setTitle(getString(com.soldavex.core.R.string.error_dialog_generic_exception_title))
								.setMessage(message)
								.setPositiveAction(getString(com.soldavex.core.R.string.ok))
								.show(requireActivity(), TAG)
						}
					} catch (exception: JSONException) {
						Timber.e(exception)
					}
					response.asString()
				}
			})
			.addTo(autoDisposable)
	}

	private fun navigateToStartDestination() {
		// Pops back to the requests destination, keeping it on the stack (inclusive is false).
		findNavController().popBackStack(R.id.ms2_fragment_requests_destination, false)
	}

	private fun setupCommentsSection() {
		// Both note fields share this setup: plain text input, a Done action and the same
		// editActionListener.
		binding.commentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
		binding.commentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE)
		binding.commentEditText.setOnEditorActionListener(editActionListener)
		binding.commentEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
			}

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
				// Both fields write to viewModel.notes, so each one writes only while its own
				// section is visible; otherwise the hidden field could overwrite the visible
				// field's notes.
				if (binding.timecardEditsLayout.visibility == View.VISIBLE) {
					viewModel.notes = s.toString()
					validateForm()
				}
			}
		})

		binding.notesEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
		binding.notesEditText.setImeOptions(EditorInfo.IME_ACTION_DONE)
		binding.notesEditText.setOnEditorActionListener(editActionListener)
		binding.notesEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
			}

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
				// Mirror of the comment field's watcher, gated on the entitlements section being
				// visible instead.
				if (binding.entitlementsLayout.visibility == View.VISIBLE) {
					viewModel.notes = s.toString()
					validateForm()
				}
			}
		})
	}

	override fun onResume() {
		super.onResume()
		val window = requireActivity().window
		// Keeps the keyboard hidden on entry and pans rather than resizes when it opens.
		window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
		)
	}

	override fun onPause() {
		super.onPause()
		val window = requireActivity().window
		// Resets the mode on pause so the hidden, pan setting does not carry over to other screens
		// in the same activity.
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
	}

	/**
	 * Handles both back and up; "discard" returns to the requests screen and "stay" leaves the
	 * form untouched.
	 */
	override fun onBackOrUpButtonPressed() {
		DialogUtil.Builder()
			.setTitle(getString(R.string.ms2_ms_timecard_edit_cancel_dialog_title))
			.setMessage(getString(R.string.ms2_ms_timecard_edit_cancel_dialog_message))
			.setPositiveAction(getString(com.soldavex.core.R.string.discard)) {
				navigateToStartDestination()
			}
			.setNegativeAction(getString(com.soldavex.core.R.string.stay))
			.show(requireActivity(), TAG)
	}
}
