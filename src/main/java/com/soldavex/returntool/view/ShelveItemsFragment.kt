/*
 * Runs the shelving screen: four collapsible lists sort the scanned items by ShelvingStatus, a
 * card shows the next item, and a progress bar counts the shelved quantity. initView attaches the
 * adapters and starts loading, sequencing the items first when the selected store has a numeric
 * number. subscribeUi then redraws everything each time the view model's list changes. Tapping a
 * row or the current card flags that item and opens the focused screen. Once nothing is left to
 * shelve, the trip's metrics are logged and the finished screen opens.
 */
package com.soldavex.returntool.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.returntool.R
import com.soldavex.returntool.adapters.ScannedItemAdapter
import com.soldavex.returntool.compose.ProductReturnMapView
import com.soldavex.returntool.databinding.FragmentShelveItemsBinding
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.ShelvingStatus
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import com.soldavex.returntool.viewmodels.ReturnToolScreenState
import com.soldavex.returntool.viewmodels.ShelveItemsViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Fragment that walks the user through shelving the scanned items in the store's walking order.
 */
class ShelveItemsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ShelveItemsViewModel

    private val productReturnViewModel: ProductReturnViewModel by navGraphViewModels(R.id.navigation_return_tool) { viewModelFactory }

    private lateinit var binding: FragmentShelveItemsBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShelveItemsViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shelve_items, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // initView must run first because it attaches the ScannedItemAdapter that the observer in
        // subscribeUi casts each list's adapter to.
        initView()
        subscribeUi()
        return binding.root
    }

    /**
     * Pairs each ShelvingStatus with its list, count label and chevron; it is rebuilt from binding
     * on every call, so it can only run after binding is assigned.
     */
    private fun sections() = listOf(
        Section(ShelvingStatus.NONE, binding.recyclerviewUpnextItems, binding.upnextCountTextview, binding.imageviewUpnextChevron),
        Section(ShelvingStatus.SKIPPED, binding.recyclerviewSkippedItems, binding.skippedCountTextview, binding.imageviewSkippedChevron),
        Section(ShelvingStatus.NO_LOCATION, binding.recyclerviewNolocationItems, binding.nolocationCountTextview, binding.imageviewNolocationChevron),
        Section(ShelvingStatus.SHELVED, binding.recyclerviewShelvedItems, binding.shelvedCountTextview, binding.imageviewShelvedChevron),
    )

    private fun initView() {
        productReturnViewModel.setState(ReturnToolScreenState.SHELVING)
        sections().forEach { section ->
            section.list.adapter = ScannedItemAdapter(callback = ::focus)
            section.chevron.setOnClickListener {
                // A visible list collapses to GONE with the chevron turning to 0 degrees; a hidden
                // one opens with the chevron turning to 180.
                val expanded = section.list.visibility == View.VISIBLE
                section.list.visibility = if (expanded) View.GONE else View.VISIBLE
                section.chevron.animate().rotation(if (expanded) COLLAPSED_ROTATION_ANGLE else EXPANDED_ROTATION_ANGLE)
                    .setDuration(ROTATE_ANIMATION_DURATION).start()
            }
        }
        binding.currentItemCard.root.setOnClickListener { binding.currentItem?.let(::focus) }
        // The map card stays hidden until showSequenceMap has an image, and stays hidden for good
        // when there is no store number or the map request fails.
        binding.sequenceMapCard.root.visibility = View.GONE
        // Without a store the items keep the order they were stored in and no map is shown.
        val storeNumber = productReturnViewModel.selectedLocation.value?.locationNumberFormatted?.toIntOrNull()
        (storeNumber?.let(viewModel::sequenceItems) ?: viewModel.getScannedItems())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@ShelveItemsFragment) {
                // The map is requested only after loading succeeds and only with a store number,
                // so its path is built from the items as they stand at that point.
                override fun onSuccess(t: Unit) {
                    super.onSuccess(t)
                    storeNumber?.let(::showSequenceMap)
                }
            })
            .addTo(autoDisposable)
    }

    private fun subscribeUi() {
        viewModel.scannedItems.observe(viewLifecycleOwner, Observer {
            // Once isFinished is true the views are left as they are and the trip is closed; an
            // empty list never counts as finished, so the initial empty value doesn't end the
            // trip.
            if (viewModel.isFinished) return@Observer finishTrip()
            binding.currentItem = viewModel.currentItem
            sections().forEach { section ->
                val items = viewModel.itemsWith(section.status)
                (section.list.adapter as ScannedItemAdapter).submitList(items)
                // Counts units, not rows: items with quantities 2 and 3 show (5).
                section.count.text = "(${items.sumOf { it.quantity }})"
            }
            // Read by the scanning screen, which reports items scanned after shelving began.
            productReturnViewModel.shelvedItemsCount = viewModel.shelvedQuantity
            // The maximum includes items without a location, so a trip can finish with the bar
            // short of full, for example 3 shelved of 5 when two units have no location.
            binding.progressbarReturnsToolShelve.max = viewModel.totalQuantity
            binding.progressbarReturnsToolShelve.progress = viewModel.shelvedQuantity
            binding.textviewReturnsToolShelveProgressBody.text =
                getString(R.string.returns_tool_shelve_progress, viewModel.shelvedQuantity, viewModel.totalQuantity)
        })
    }

    private fun showSequenceMap(storeNumber: Int) {
        // A failed map request is only logged, and the card keeps its GONE state.
        viewModel.getSequenceMap(storeNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ map ->
                binding.sequenceMapCard.sequenceMapComposeView.setContent { ProductReturnMapView(map) }
                binding.sequenceMapCard.root.visibility = View.VISIBLE
            }, Timber::e)
            .addTo(autoDisposable)
    }

    private fun focus(item: ScannedItem) {
        // Navigation waits for focusItem to persist the flag and reload, so the focused screen
        // finds the flagged item when it loads its own copy of the list.
        viewModel.focusItem(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ findNavController().navigate(R.id.action_shelve_items_to_focused_item) }, Timber::e)
            .addTo(autoDisposable)
    }

    /** The trip's times and rate are written to its log before the finished screen uploads it. */
    private fun finishTrip() {
        // A failure to write the metrics is logged and replaced by Unit, so navigation to the
        // finished screen always follows.
        productReturnViewModel.addMetricsToLog()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(Timber::e)
            .onErrorReturnItem(Unit)
            .subscribe { _ -> findNavController().navigate(R.id.action_shelve_items_to_finished_shelving) }
            .addTo(autoDisposable)
    }

    /**
     * One status with its list, count label and chevron, so that initView and subscribeUi can
     * treat the four sections alike.
     */
    private class Section(val status: ShelvingStatus, val list: RecyclerView, val count: TextView, val chevron: ImageView)

    companion object {
        /**
         * Chevron rotations are in degrees, and the rotation time is in milliseconds.
         */
        private const val COLLAPSED_ROTATION_ANGLE = 0f
        private const val EXPANDED_ROTATION_ANGLE = 180f
        private const val ROTATE_ANIMATION_DURATION = 250L
    }
}
