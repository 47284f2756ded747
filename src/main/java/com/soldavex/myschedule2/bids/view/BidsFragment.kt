/*
 * Shows one week of open shifts that the user can bid on, with week paging, a text search and a
 * filter for home-store shifts only. onCreateView fills the binding and wires the list, buttons,
 * menu and LiveData observers, in that order. onResume and swipe-to-refresh ask the view model to
 * reload, and the results come back through observers: changes to availableShifts or weekNumber
 * make the view model rebuild displayedWeekAvailableShifts, which sets the list contents and which
 * of the list and empty views is shown. Tapping a row shows the poster's comment, while the reveal
 * action either offers to cancel an existing bid or leads through a six-day notice, plus an extra
 * confirmation for other stores, before a bid is placed.
 */
package com.soldavex.myschedule2.bids.view

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.bids.adapters.AvailableShiftsAdapter
import com.soldavex.myschedule2.bids.models.BidsViewModel
import com.soldavex.myschedule2.databinding.Ms2FragmentBidsBinding
import com.soldavex.myschedule2.logile.LogileAvailableShift
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class BidsFragment:
    Hilt_BidsFragment(R.layout.ms2_fragment_bids),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: Ms2FragmentBidsBinding

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository
    @Inject
    lateinit var webContentUtil: WebContentUtil
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    /**
     * Scoped to the fragment rather than its view, so the week number, search term and home-store
     * choice outlive view recreation; initButtons reads them back into the widgets.
     */
    val viewModel: BidsViewModel by viewModels()
    private lateinit var adapter: AvailableShiftsAdapter

    /**
     * Built on first access, which happens in subscribe during onCreateView, when a context is
     * already attached.
     */
    private val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(requireContext(), com.soldavex.core.R.style.AppTheme_LoadingDialog)
    }

    /**
     * initRecyclerView must run before subscribe, because the displayedWeekAvailableShifts
     * observer calls the adapter created there.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.v("onCreateView")
        binding = Ms2FragmentBidsBinding.inflate(inflater, container, false)

        initRecyclerView()
        initButtons()
        initMenu()
        subscribe()

        return binding.root
    }

    private fun initMenu() {
        //Set the menu for this fragment.
        val menuHost: MenuHost = requireActivity()

        //Tying the provider to the view lifecycle ensures the menu is removed and not re-inflated when this fragment is popped off the fragment manager.
        menuHost.addMenuProvider(object: MenuProvider {
            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.menu_preferences, menu)
            }

            // Returning true marks the item as handled; home returns whatever navigateUp reports,
            // and every other id is also reported as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menuitem_ms2_settings -> {
                        findNavController().navigate(R.id.navigation_ms2_settings)
                        true
                    }

                    android.R.id.home -> {
                        findNavController().navigateUp()
                    }

                    else -> true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Reloads on every resume, so coming back from settings or another screen always requests
     * fresh shifts.
     */
    override fun onResume() {
        super.onResume()

        Timber.v("onResume")
        onRefresh()
    }

    override fun onRefresh() {
        Timber.v("onRefresh")
        refresh()
    }

    private fun initRecyclerView() {
        binding.recyclerviewBidsShifts.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewBidsShifts.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        adapter = AvailableShiftsAdapter(clickListener, revealClickListener, requireContext())
        binding.recyclerviewBidsShifts.adapter = adapter
        // With no item animator, replacing the list for a new week or filter redraws rows without
        // change animations.
        binding.recyclerviewBidsShifts.itemAnimator = null
        binding.swiperefreshlayoutBids.setOnRefreshListener(this)
    }

    private fun initButtons() {
        // The arrows only move the week; the weekNumber observer then hides the left arrow at week
        // 0 and asks for the week label and list to be rebuilt.
        binding.imagebuttonBidsLeftArrow.setOnClickListener {
            viewModel.decrementWeekNumber()
            viewModel.refreshAvailableShifts()
        }

        binding.imagebuttonBidsRightArrow.setOnClickListener {
            viewModel.incrementWeekNumber()
            viewModel.refreshAvailableShifts()
        }

        binding.overlappingBidsWarning.text = createOverlappingBidsInformationString()
        binding.bidsWarningText.setOnClickListener {
            webContentUtil.startCustomTab(requireContext(), "https://help-portal.example/apex/ATO?article=schedule-faqs-for-partners")
        }

        // onTextChanged filters on each keystroke, and afterTextChanged stores the finished term
        // in the view model so that it can be restored later.
        binding.edittextAvailableShiftsSearch.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(searchTerm: Editable?) {
                viewModel.setSearchTerm(searchTerm?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(searchTerm: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.filterAvailableShifts(searchTerm ?: "")
            }

        })
        // The watcher is attached first, so restoring a saved term here also runs the filter for
        // it.
        binding.edittextAvailableShiftsSearch.setText(viewModel.getSearchTerm())

        // The listener is set before isChecked is restored, so restoring a checked state fires it
        // and reapplies the filter; restoring an unchanged state does not fire it.
        binding.showHomeStoreOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowOnlyHomeStoreShiftsBoolean(isChecked)
            viewModel.filterAvailableShifts()
        }
        binding.showHomeStoreOnlySwitch.isChecked = viewModel.onlyShowHomeStoreShifts
    }

    /**
     * Colours and underlines the first "here" in the resource text, e.g. "Tap here for more" gives
     * start 4 and stop 8. The text must contain "here", since indexOf would return -1 and setSpan
     * rejects a negative start.
     */
    private fun createOverlappingBidsInformationString(): SpannableString {
        val overlappingBidsWarningText = getString(R.string.bids_information_text)
        val overlappingBidsClickable = "here"
        val spannableString = SpannableString(overlappingBidsWarningText)
        val startIndex = overlappingBidsWarningText.indexOf(overlappingBidsClickable)
        val stopIndex = startIndex + overlappingBidsClickable.length
        spannableString.setSpan(
            ForegroundColorSpan(DlsColor.InteractionBlue.toArgb()),
            startIndex,
            stopIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(UnderlineSpan(), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun subscribe() {
        // Passes both loading flags and the dialog to LoadingIndicatorUtil, bound to the view
        // lifecycle so that observation ends when the view is destroyed.
        LoadingIndicatorUtil.shouldShowLoadingIndicator(
            loadingFlags = listOf(viewModel.isLoading(), viewModel.uiLoading),
            loadingDialog = loadingDialog,
            owner = viewLifecycleOwner
        )

        // Only failures are acted on. A failure that carries no exception is still reported, as a
        // generic Throwable.
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                exceptionHandler.handleException(
                    requireActivity(),
                    result.exceptionOrNull() ?: Throwable("unknown failure")
                )
            }
        }

        // Raw shifts are not shown directly; every new load is turned into the list for the
        // current week, search and filter.
        viewModel.availableShifts.observe(viewLifecycleOwner) {
            viewModel.generateDisplayedAvailableShiftsList()
        }

        // A null or empty list hides both the list and the warning link and shows the empty-state
        // text.
        viewModel.displayedWeekAvailableShifts.observe(viewLifecycleOwner) { displayedWeekAvailableShifts ->
            if(displayedWeekAvailableShifts.isNullOrEmpty()) {
                binding.recyclerviewBidsShifts.visibility = View.GONE
                binding.textviewBidsEmpty.visibility = View.VISIBLE
                binding.bidsWarningText.visibility = View.GONE
            } else {
                binding.recyclerviewBidsShifts.visibility = View.VISIBLE
                binding.bidsWarningText.visibility = View.VISIBLE
                binding.textviewBidsEmpty.visibility = View.GONE
            }

            // A null list stops here, so uiLoading is not cleared for it. An empty list is not
            // submitted to the differ, so the old rows stay in the adapter but stay hidden.
            displayedWeekAvailableShifts?.let {
                // Clearing the pool makes the rows for the new list bind to freshly created views
                // instead of recycled ones.
                binding.recyclerviewBidsShifts.recycledViewPool.clear()

                if(it.isNotEmpty())
                    adapter.differ.submitList(it)

                val layoutManager = binding.recyclerviewBidsShifts.layoutManager as LinearLayoutManager
                // Posted so that the scroll to the top and the end of uiLoading come after the
                // submitted list has been laid out.
                binding.recyclerviewBidsShifts.post {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    viewModel.uiLoading.value = false
                }
            }
        }

        viewModel.displayedWeekText.observe(viewLifecycleOwner) { weekDisplayText ->
            binding.textviewBidsWeek.text = weekDisplayText
        }

        // Week 0 is treated as the current week; rebuilding the label and list here keeps both in
        // step with the arrows.
        viewModel.weekNumber.observe(viewLifecycleOwner) {
            if (it == 0) {
                binding.imagebuttonBidsLeftArrow.visibility = View.GONE //Don't allow the user to go back past the current week
            } else {
                binding.imagebuttonBidsLeftArrow.visibility = View.VISIBLE // Any week after the current week is fine and we just need to display it.
            }

            viewModel.setWeekText()
            viewModel.generateDisplayedAvailableShiftsList()
        }

        // Shows the home-store switch row only when the view model says the toggle applies.
        viewModel.showHomeStoryOnlyToggle.observe(viewLifecycleOwner) {
            when(it) {
                true -> binding.showHomeStoreOnlyLayout.visibility = View.VISIBLE
                false -> binding.showHomeStoreOnlyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The swipe spinner is stopped at once rather than waiting for the reload to finish.
     */
    private fun refresh() {
        Timber.v("Refresh bids")
        viewModel.refreshAvailableShifts()
        binding.swiperefreshlayoutBids.isRefreshing = false
    }

    /**
     * Rows flagged as multiShift or noShift do nothing when tapped.
     */
    private val clickListener = object : AvailableShiftsAdapter.OnItemSelectedCallback {
        override fun onItemSelected(shift: LogileAvailableShift) {
            if (shift.multiShift || shift.noShift) {
                return
            }

            showPartnerCommentDialog(shift)
        }
    }

    /**
     * Whether the shift already has a bidRequest decides between offering to cancel and starting a
     * new bid.
     */
    private val revealClickListener = object : AvailableShiftsAdapter.OnItemSelectedCallback {
        override fun onItemSelected(shift: LogileAvailableShift) {
            if (shift.bidRequest != null) {
                showCancelBidDialog(shift)
            } else {
                showSixDaysDialog(shift)
            }
        }
    }

    /**
     * The shift is bid on only if the user acknowledges the notice; the negative action just
     * closes the dialog.
     */
    fun showSixDaysDialog(shift: LogileAvailableShift) {
        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_six_day_notice_title))
            .setMessage(getString(R.string.ms2_six_day_notice_bidding_body))
            .setPositiveAction(getString(R.string.ms2_six_day_notice_button_acknowledge)) {
                bidOnShift(shift)
            }
            .setNegativeAction(getString(R.string.ms2_scheduledshifts_postdialog_negative_label))
            .show(requireActivity(), TAG)
    }

    /**
     * Analytics are sent before the home-store check, so a bid on a shift at another store is
     * counted even if the user then declines the second dialog.
     */
    private fun bidOnShift(shift: LogileAvailableShift) {
        Timber.i("Bid on shift: $shift")
        analyticsRepository.logEvent("MS Shift Bid On")
        amplitudeManager.sendShiftBidOn()

        if (shift.isShiftInHomeStore) {
            viewModel.bidOnShift(shift.postId)
        } else {
            DialogUtil.Builder()
                .setTitle(getString(R.string.ms2_non_home_store_title))
                .setMessage(getString(R.string.ms2_bid_on_non_home_store_text))
                .setPositiveAction(getString(R.string.ms2_bid_on_non_home_store_positive_label)) {
                    viewModel.bidOnShift(shift.postId)
                }
                .setNegativeAction(getString(R.string.ms2_scheduledshifts_postdialog_negative_label))
                .show(requireActivity(), TAG)
        }
    }

    /**
     * Public, so it checks bidRequest itself. Keeping it in a local val lets the confirm lambda
     * use the non-null value.
     */
    fun showCancelBidDialog(shift: LogileAvailableShift) {

        val bidRequest = shift.bidRequest
        if (bidRequest == null) {
            DialogUtil.Builder()
                .setTitle("Error")
                .setMessage("Could not find the bid request")
                .show(requireActivity(), TAG)
            return
        }

        Timber.v("Show cancel bid dialog for shift: $shift")
        // These events are sent when the dialog opens, before the user confirms the cancellation.
        analyticsRepository.logEvent("MS Bid Cancelled")
        amplitudeManager.sendBidCancelled()
        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_bids_cancelbiddialog_title))
            .setMessage(getString(R.string.ms2_bids_cancelbiddialog_body))
            .setPositiveAction(getString(R.string.ms2_bids_cancelbiddialog_positive_label)) {
                Timber.i("Cancel bid for shift: $shift")
                viewModel.cancelBid(bidRequest)
            }
            .setNegativeAction(getString(R.string.ms2_bids_cancelbiddialog_negative_label))
            .show(requireActivity(), TAG)
    }

    fun showPartnerCommentDialog(shift: LogileAvailableShift) {
        Timber.v("Show partner comment dialog for shift: $shift")
        // Joins four shift fields with " - ", e.g. store 123, task Close and the time label become
        // "123 - Close - <time> - <reason>"; null fields are written out as "null".
        val shiftInfo = "${shift.chargeStoreNumber} - ${shift.taskName} - ${shift.startAndEndTimeLabel} - ${shift.postFreeTextReason}"
        DialogUtil.Builder()
            .setTitle(shift.postByEmployeeName ?: "")
            .setMessage(shiftInfo)
            .setPositiveAction(getString(R.string.ms2_bids_commentdialog_positive_label))
            .show(requireActivity(), TAG)
    }

    companion object {
        /**
         * Passed to every DialogUtil.show call in this fragment.
         */
        private val TAG = BidsFragment::class.java.simpleName
    }
}
