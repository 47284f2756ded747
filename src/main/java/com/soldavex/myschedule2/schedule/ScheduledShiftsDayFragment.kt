/*
 * Shows the scheduled shifts for one day in a list, for the date passed in the navigation
 * arguments. onCreateView reads that date, writes the day header, builds the list and sets up
 * observers on viewModel, and onResume calls refresh each time the screen returns. When
 * viewModel.schedule emits, the fragment asks the view model to build that day's shifts from
 * dateString. displayedDaySchedule then feeds the adapter's differ. Tapping a shift opens the
 * cancel-post dialog or the post dialog, depending on its isPosted flag.
 */
package com.soldavex.myschedule2.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.core.R
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.myschedule2.adapters.ScheduledShiftsDayAdapter
import com.soldavex.myschedule2.databinding.Ms2FragmentScheduledShiftsDayBinding
import com.soldavex.myschedule2.logile.EmployeeSchedule
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseScheduledShiftsFragment::class)
class ScheduledShiftsDayFragment : Hilt_ScheduledShiftsDayFragment() {
    companion object {
        private const val TAG: String = "ScheduledShiftsDayFragment"
    }
    private lateinit var adapter: ScheduledShiftsDayAdapter
    private lateinit var binding: Ms2FragmentScheduledShiftsDayBinding
    /**
     * Stays null when the fragment has no arguments bundle, and is still passed on to getDayText
     * and generateDisplayedDaySchedule in that case.
     */
    private var dateString: String? = null

    /**
     * Lazy, so requireContext runs only when subscribeUi first uses the dialog, after the fragment
     * is attached.
     */
    private val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Ms2FragmentScheduledShiftsDayBinding.inflate(inflater, container, false)
        // date passed as argument
        dateString = arguments?.let { ScheduledShiftsDayFragmentArgs.fromBundle(it).shiftStartDate }

        binding.textviewScheduledshiftsDayDate.text = viewModel.getDayText(dateString)
        // Must run before subscribeUi, because the displayedDaySchedule observer uses the lateinit
        // adapter that initRecyclerView assigns.
        initRecyclerView()
        subscribeUi()
        return binding.root
    }

    override fun onResume() {
        refresh()
        super.onResume()
    }

    private fun initRecyclerView() = with(binding.recyclerviewScheduledshiftsDayShifts) {
        layoutManager = LinearLayoutManager(this@ScheduledShiftsDayFragment.context)
        addItemDecoration(DividerItemDecoration(this@ScheduledShiftsDayFragment.context, DividerItemDecoration.VERTICAL))
        this@ScheduledShiftsDayFragment.adapter = ScheduledShiftsDayAdapter(revealClickListener, requireContext())
        this.adapter = this@ScheduledShiftsDayFragment.adapter
    }

    private fun subscribeUi() {
        // Hands isLoading and the dialog to LoadingIndicatorUtil, scoped to the view's lifecycle
        // owner rather than the fragment's.
        LoadingIndicatorUtil.shouldShowLoadingIndicator(listOf(viewModel.isLoading), loadingDialog, viewLifecycleOwner)

        viewModel.networkResult.observe(viewLifecycleOwner) { networkResult ->
            networkResult.onFailure {
                // A failure with a null cause is replaced by a new Throwable, so the handler
                // always receives a non-null exception.
                exceptionHandler.handleException(requireActivity(), it ?: Throwable("unknown failure"))
            }
        }

        viewModel.postShiftResponse.observe(viewLifecycleOwner) {
            showPostShiftReminderDialog()
        }

        // Each new schedule value rebuilds the displayed day from dateString, and the resulting
        // list arrives through the displayedDaySchedule observer below.
        viewModel.schedule.observe(viewLifecycleOwner) {
            viewModel.generateDisplayedDaySchedule(dateString)
        }

        viewModel.displayedDaySchedule.observe(viewLifecycleOwner) { shifts ->
            shifts?.let {
                val masterScheduleId = shifts.first().masterScheduleId
                // The title changes only when every shift shares the first shift's
                // masterScheduleId. A day with a single shift always matches itself, so it also
                // gets this title.
                if (shifts.all { it.masterScheduleId == masterScheduleId }) {
                    (activity as AppCompatActivity?)?.supportActionBar?.title = "Multiple Task Shift"
                }

                with(binding.recyclerviewScheduledshiftsDayShifts) {
                    // Clearing the pool drops cached row views before the new list is submitted,
                    // so rows are bound into fresh views rather than recycled ones.
                    recycledViewPool.clear()
                    this@ScheduledShiftsDayFragment.adapter.differ.submitList(it)
                }
            }
        }
    }

    private val revealClickListener =
        object : ScheduledShiftsDayAdapter.OnItemSelectedCallback {
            override fun onItemSelected(shift: EmployeeSchedule) {
                when {
                    // isPosted is nullable: only true opens the cancel dialog, and both null and
                    // false open the post dialog.
                    shift.isPosted == true -> {
                        showCancelPostDialog(shift)
                    }
                    else -> {
                        showPostShiftDialog(shift)
                    }
                }
            }
        }
}
