/*
 * Shows a finished-trip summary. On view creation it resets the shared return-tool state, fetches
 * the trip log entry, hands it to this fragment's view model and submits logs, then fills in the
 * count, duration and rate labels whenever the entry LiveData emits. productReturnViewModel is
 * scoped to the navigation_return_tool graph, so it is shared across that graph, while viewModel
 * belongs to this fragment alone. Back and Up both leave through a tools deep link, and the
 * new-trip button returns to start scanning.
 */
package com.soldavex.returntool.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.extensions.popBackStack as popBackStackToDeepLink
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.returntool.R
import com.soldavex.returntool.databinding.FragmentFinishedShelvingBinding
import com.soldavex.returntool.viewmodels.FinishedShelvingViewModel
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import com.soldavex.returntool.viewmodels.ReturnToolScreenState

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

class FinishedShelvingFragment: BaseFragment() {
	private lateinit var viewModel: FinishedShelvingViewModel
	
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val productReturnViewModel: ProductReturnViewModel by navGraphViewModels(R.id.navigation_return_tool) { viewModelFactory }
	private lateinit var binding: FragmentFinishedShelvingBinding
	
	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so viewModelFactory is set before any view model
		// lookup uses it.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		
		// Must be assigned before subscribeUi, which observes its tripLogEntry.
		viewModel = ViewModelProvider(this, viewModelFactory)
			.get(FinishedShelvingViewModel::class.java)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finished_shelving, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		// The callback is bound to viewLifecycleOwner, so it is removed with the view, and it
		// takes over the default back handling.
		requireActivity().onBackPressedDispatcher
			.addCallback(viewLifecycleOwner, true) { onBackOrUpButtonPressed() }

		setHasOptionsMenu(true)
		
		initView()
		subscribeUi()

		return binding.root
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				onBackOrUpButtonPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	private fun initView() {
		productReturnViewModel.setState(ReturnToolScreenState.NONE)
		
		productReturnViewModel
			.getTripLogEntry()
			.flatMapObservable {
				viewModel.setTripLogEntry(it)
				productReturnViewModel.submitLogs()
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe()
		
		binding.buttonNewTrip.setOnClickListener {
			// With inclusive set to false, start scanning stays on the stack and becomes the top
			// screen.
			findNavController().popBackStack(R.id.fragment_start_scanning_destination, false)
		}
	}

	private fun subscribeUi() {
		// Splits whole seconds into hours and minutes, dropping leftover seconds; for example,
		// 3725 gives 1 hour and 125 / 60 = 2 minutes.
		fun secondsToHoursAndMinutes(seconds: Int): Pair<Int, Int> {
			val hrs = seconds / 3600
			val mins = seconds % 3600 / 60
			
			return Pair(hrs, mins)
		}

		viewModel
			.tripLogEntry
			.observe(viewLifecycleOwner, Observer { entry ->
				val decimalFormat = DecimalFormat(
					"0.00",
					DecimalFormatSymbols.getInstance(Locale.ENGLISH))
				
				val time = secondsToHoursAndMinutes(entry.totalTripTime)
				
				 binding.textviewItemsShelvedLabel.text = getString(
					R.string.returns_tool_returned_count,
					entry.shelvedItemsAmount)
				
				binding.textviewDurationLabel.text = getString(
					R.string.returns_tool_duration,
					time.first, time.second)
				
				binding.textviewRateLabel.text = getString(
					R.string.returns_tool_rate,
					decimalFormat.format(entry.totalTripRate))
			})
	}
	
	private fun onBackOrUpButtonPressed() {
		// Back and Up share this path, popping to the tools deep link through the aliased core
		// extension.
		val uri = ImplicitDeepLinkBuilder.buildToolsImplicitDeepLink()
		findNavController().popBackStackToDeepLink(uri, false)
	}
	
	
	companion object {
		private const val TAG = "FinishedShelvingFragment"
	}
}
