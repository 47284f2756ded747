/*
 * Shows one scanned item, lets the user mark it shelved or skipped, and then returns to the
 * previous screen. On creation it sets the shared screen state, loads the scanned items into its
 * own ShelveItemsViewModel, and binds whichever item carries the persisted focus flag. The button
 * handlers run the chosen action in the background and pop the back stack once it succeeds. Only
 * productReturnViewModel is shared with other screens, through the navigation graph; the other two
 * view models are scoped to this fragment alone.
 */
package com.soldavex.returntool.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amplitude.ampli.PrFocusedViewAction
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.returntool.R
import com.soldavex.returntool.analytics.ReturnToolsAmplitudeManager
import com.soldavex.returntool.databinding.FragmentFocusedViewBinding
import com.soldavex.returntool.viewmodels.FocusedItemViewModel
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import com.soldavex.returntool.viewmodels.ReturnToolScreenState
import com.soldavex.returntool.viewmodels.ShelveItemsViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Fragment showing the focused item (the one marked on the shelving screen) in full, to shelve or skip it.
 */
class FocusedItemFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var returnToolsAmplitudeManager: ReturnToolsAmplitudeManager

    private lateinit var viewModel: FocusedItemViewModel

    private lateinit var shelveItemsViewModel: ShelveItemsViewModel

    private val productReturnViewModel: ProductReturnViewModel by navGraphViewModels(R.id.navigation_return_tool) { viewModelFactory }

    private lateinit var binding: FragmentFocusedViewBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any view model is created, because the
        // factory used in onCreateView and by the navGraphViewModels delegate comes from it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FocusedItemViewModel::class.java)
        shelveItemsViewModel = ViewModelProvider(this, viewModelFactory).get(ShelveItemsViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_focused_view, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        return binding.root
    }

    private fun initView() {
        productReturnViewModel.setState(ReturnToolScreenState.FOCUSED_VIEW)
        returnToolsAmplitudeManager.sendFocusedViewViewed()
        // The LiveData starts as an empty list, so the first callback binds null and both buttons
        // do nothing until the load below posts the stored items.
        shelveItemsViewModel.scannedItems.observe(viewLifecycleOwner, Observer {
            binding.viewModel = shelveItemsViewModel.focusedItem
        })
        shelveItemsViewModel.getScannedItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@FocusedItemFragment) {})
            .addTo(autoDisposable)
        binding.buttonItemShelved.setOnClickListener {
            binding.viewModel?.let { onAction(shelveItemsViewModel.shelveItem(it), PrFocusedViewAction.Action.SHELVED) }
        }
        binding.buttonSkipItem.setOnClickListener {
            // map {} drops whatever skipScannedItem emits, so both actions fit onAction's
            // Single<Unit>.
            binding.viewModel?.let { onAction(viewModel.skipScannedItem(it).map {}, PrFocusedViewAction.Action.SKIPPED) }
        }
    }

    /** Stores the item's new status, then goes back to the shelving screen, which shows what comes next. */
    private fun onAction(action: Single<Unit>, analyticsAction: PrFocusedViewAction.Action) {
        // The analytics event is sent before the action subscribes, so it is recorded even if the
        // action then fails.
        returnToolsAmplitudeManager.sendFocusedViewAction(analyticsAction)
        action.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@FocusedItemFragment) {
                override fun onSuccess(t: Unit) {
                    super.onSuccess(t)
                    // The pop happens only on success; a failed action leaves the user on this
                    // screen.
                    findNavController().popBackStack()
                }
            })
            .addTo(autoDisposable)
    }
}
