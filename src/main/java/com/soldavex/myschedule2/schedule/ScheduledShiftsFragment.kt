/*
 * Shows one week of the employee's scheduled shifts in a swipe-to-refresh list, with arrow buttons
 * to step between weeks. onCreateView wires the list, buttons, menu and ViewModel observers in
 * that order; the adapter must exist before subscribeUi, because the schedule observer submits
 * lists to it. A week-number change rebuilds the header text and the displayed week, and that
 * week's shifts decide whether the list, an unpublished notice or an empty notice is shown. Each
 * resume reloads the data.
 */
package com.soldavex.myschedule2.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.R
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.myschedule2.adapters.ScheduledShiftsAdapter
import com.soldavex.myschedule2.databinding.Ms2FragmentScheduledShiftsBinding
import com.soldavex.myschedule2.logile.EmployeeSchedule
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseScheduledShiftsFragment::class)
class ScheduledShiftsFragment: Hilt_ScheduledShiftsFragment(), SwipeRefreshLayout.OnRefreshListener {
	
	companion object {
		private val TAG = "ScheduledShiftsFragment"
	}
	
	private lateinit var binding: Ms2FragmentScheduledShiftsBinding
	
	private lateinit var adapter: ScheduledShiftsAdapter
	
	/**
	 * Lazy so requireContext is only called once the fragment is attached; the first use is in
	 * subscribeUi.
	 */
	val loadingDialog by lazy { LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog) }
	
	private val clickListener = object: ScheduledShiftsAdapter.OnItemSelectedCallback {
		override fun onItemSelected(shift: EmployeeSchedule) {
			// Days with a single plain shift do nothing on tap; only multi-shift or multi-task
			// days open the day screen for that date.
			if (shift.multiShift || shift.multiTask) {
				val action = ScheduledShiftsFragmentDirections.ms2ActionFragmentScheduledshiftsToFragmentScheduledshiftsDay(shift.scheduleDate)
				findNavController().navigateSafe(action)
			}
		}
	}
	
	private val revealClickListener = object: ScheduledShiftsAdapter.OnItemSelectedCallback {
		override fun onItemSelected(shift: EmployeeSchedule) {
			// isPosted is nullable, so null counts as not posted and opens the post dialog.
			if (shift.isPosted==true)
				showCancelPostDialog(shift)
			else
				showPostShiftDialog(shift)
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		Timber.v("onCreateView")
		binding = Ms2FragmentScheduledShiftsBinding.inflate(inflater, container, false)
		initRecyclerView()
		initButtons()
		initMenu()
		subscribeUi()
		
		return binding.root
	}
	 
	private fun initMenu() {
	
		(requireActivity() as MenuHost).addMenuProvider(object: MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(com.soldavex.myschedule2.R.menu.menu_preferences, menu)
			}
			
			override fun onPrepareMenu(menu: Menu) {}
			
			// Any id not matched below still returns true, so this provider reports every
			// selection as handled.
			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				// Handle the menu selection
				return when (menuItem.itemId) {
					com.soldavex.myschedule2.R.id.menuitem_ms2_settings -> {
						findNavController().navigate(com.soldavex.myschedule2.R.id.navigation_ms2_settings)
						true
					}
					android.R.id.home -> findNavController().navigateUp()
					else -> true
				}
			}
			
		}, viewLifecycleOwner, Lifecycle.State.RESUMED)
		
	}
	

	override fun onResume() {
		super.onResume()
		
		Timber.v("onResume")
		
		// Reloading on every resume means coming back from the day or settings screen shows
		// current data.
		onRefresh()
	}
	
	override fun onRefresh() {
		refresh()
		// The swipe spinner is cleared as soon as refresh() returns; loadingDialog, driven by
		// isLoading, shows the ongoing load instead.
		binding.swiperefreshlayoutScheduledshifts.isRefreshing=false
	}
	
	override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
		if (menuItem.itemId==R.id.help_button)
			// This only logs the event; super still runs, so the default help handling proceeds.
			analyticsRepository.logEvent("MS Help Launched")
		return super.onOptionsItemSelected(menuItem)
	}
	
	private fun initRecyclerView() {
		binding.recyclerviewScheduledshiftsShifts.layoutManager=LinearLayoutManager(context)
		binding.recyclerviewScheduledshiftsShifts.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

		adapter = ScheduledShiftsAdapter(clickListener, revealClickListener, requireContext())
		binding.recyclerviewScheduledshiftsShifts.adapter=adapter
		// With no item animator, switching weeks replaces the rows without change animations.
		binding.recyclerviewScheduledshiftsShifts.itemAnimator = null
		binding.swiperefreshlayoutScheduledshifts.setOnRefreshListener(this)
	}
	
	private fun initButtons() {
		
		// The arrows only change the week number; the weekNumber observer does the redraw.
		binding.imagebuttonScheduledshiftsLeftarrow.setOnClickListener { viewModel.decrementWeekNumber() }
		
		binding.imagebuttonScheduledshiftsRightarrow.setOnClickListener{ viewModel.incrementWeekNumber() }

	}
	
	private fun subscribeUi() {

		LoadingIndicatorUtil.shouldShowLoadingIndicator(listOf(viewModel.isLoading), loadingDialog, viewLifecycleOwner)
		
		// Only failures are handled; a null exception becomes a generic Throwable so the handler
		// always gets a value.
		viewModel.networkResult.observe(viewLifecycleOwner, { result ->
			result.onFailure { exceptionHandler.handleException(requireActivity(), it?:Throwable("unknown failure")) }
		})
		
		// Every emission shows the reminder, whatever value it carries.
		viewModel.postShiftResponse.observe(viewLifecycleOwner) {
			showPostShiftReminderDialog()
		}
		
		// New schedule data regenerates the displayed week.
		viewModel.schedule.observe(viewLifecycleOwner, { viewModel.generateDisplayedSchedule() })
		
		viewModel.displayedWeekSchedule.observe(viewLifecycleOwner, { displayedSchedule ->
			
			if (!displayedSchedule.isNullOrEmpty())
				// One unpublished shift hides the whole week: with five published and one
				// unpublished shift, only the unpublished message shows.
				if (displayedSchedule.any { !it.publishStatus }) {
					// There are some unpublished shifts, so show the unpublished message
					binding.recyclerviewScheduledshiftsShifts.visibility = View.GONE
					binding.textviewMyscheduleUnpublished.visibility = View.VISIBLE
					binding.textviewMyscheduleEmpty.visibility = View.GONE
				}
				else {
					// Everything is published
					binding.recyclerviewScheduledshiftsShifts.visibility = View.VISIBLE
					binding.textviewMyscheduleUnpublished.visibility = View.GONE
					binding.textviewMyscheduleEmpty.visibility = View.GONE
				}
			else { // the schedule for this week is empty
				binding.recyclerviewScheduledshiftsShifts.visibility = View.GONE
				binding.textviewMyscheduleUnpublished.visibility = View.GONE
				binding.textviewMyscheduleEmpty.visibility = View.VISIBLE
			}
			
			// An empty list is still submitted so the old week's rows are cleared; a null value
			// leaves the adapter unchanged.
			if (displayedSchedule!=null) {
				// Discards cached row views so the new week's rows are built fresh rather than
				// reused.
				binding.recyclerviewScheduledshiftsShifts.recycledViewPool.clear()
				adapter.differ.submitList(displayedSchedule)
				val lm = binding.recyclerviewScheduledshiftsShifts.layoutManager as LinearLayoutManager
				// Posted so the scroll to the top runs on a later pass rather than inside this
				// observer call.
				binding.recyclerviewScheduledshiftsShifts.post { lm.scrollToPositionWithOffset(0, 0) }
			}
		})

		viewModel.displayedWeekText.observe(viewLifecycleOwner) {
			binding.textviewScheduledshiftsWeek.text=it
		}
		
		viewModel.weekNumber.observe(viewLifecycleOwner) {
			// Hide the left arrow if the week number is 0. Show it if the week number != 0.
			if (it!=0) binding.imagebuttonScheduledshiftsLeftarrow.visibility = View.VISIBLE
			else binding.imagebuttonScheduledshiftsLeftarrow.visibility = View.GONE
			// The header text is set before the displayed week is regenerated for the same week
			// number.
			viewModel.setWeekText()
			viewModel.generateDisplayedSchedule()
		}
		
	}
	
	
}
