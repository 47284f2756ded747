/*
 * Shows the user's product feedback history as a list, reloads it on resume and on swipe, and
 * routes incoming arguments to other feedback screens. onCreateView sets up the list, the add
 * button and the pull-to-refresh listener, and starts observing the history LiveData. refresh asks
 * the history view model to reload, and the view model pushes new entries to that observer.
 * onViewCreated then parses the arguments once and stores the result in a view model shared across
 * the feedback nav graph. Based on that result it navigates, shows a malformed-link dialog, or
 * does nothing; getErrorType relies on the stored type being a DeepLink.
 */
package com.soldavex.productfeedback.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.productfeedback.R
import com.soldavex.productfeedback.adapters.ProductFeedbackEntryAdapter
import com.soldavex.productfeedback.databinding.FragmentProductFeedbackHistoryBinding
import com.soldavex.productfeedback.models.ProductFeedbackArgumentType
import com.soldavex.productfeedback.models.ProductFeedbackHistoryViewModel
import com.soldavex.productfeedback.models.ProductFeedbackViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * View product feedback history
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class ProductFeedbackHistoryFragment : Hilt_ProductFeedbackHistoryFragment() {

    companion object {

        private const val TAG = "ProductFeedbackHistoryFragment"
    }

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var deepLinkUtil: DeepLinkUtil

    private lateinit var binding: FragmentProductFeedbackHistoryBinding
    private lateinit var viewModel: ProductFeedbackHistoryViewModel
    /**
     * Scoped to the feedback nav graph, so the argument type written here can be read by other
     * fragments in that graph while the graph stays on the back stack.
     */
    private val productFeedbackViewModel: ProductFeedbackViewModel by hiltNavGraphViewModels(R.id.navgraph_product_feedback)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductFeedbackHistoryBinding.inflate(inflater, container, false)
        // Scoped to this fragment and built with the viewModelFactory supplied by the base class.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProductFeedbackHistoryViewModel::class.java]
        binding.recyclerviewProductfeedbackhistory.apply {
            // add horizontal divider
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        val productFeedbackEntryAdapter =
            ProductFeedbackEntryAdapter()
        binding.recyclerviewProductfeedbackhistory.adapter = productFeedbackEntryAdapter
        binding.floatingactionbuttonProductfeedbackhistory.run {
            // Opens the feedback type screen with a fixed tool id in the bundle.
            setOnClickListener { view ->
                val bundle = Bundle().apply {
                    putString("tool_id_key", "ProductFeedback")
                }
                Navigation.findNavController(view).navigateSafe(R.id.action_product_feedback_history_to_product_feedback_type, bundle)
            }
        }
        // Runs after the adapter is attached, so every list the observer receives goes straight to
        // the adapter that is on screen.
        subscribeUi(productFeedbackEntryAdapter)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        args?.let {
            val productFeedbackScanCode = ProductFeedbackHistoryFragmentArgs.fromBundle(it).productFeedbackScanCode
        }
        handleArguments()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from a screen opened by the
        // button or by argument handling.
        refresh()
    }

    private fun refresh() {
        // The reload runs on the io scheduler and its callbacks on the main thread, so the error
        // handler and binding updates touch views safely; the subscription is added to
        // autoDisposable.
        viewModel.refreshProductFeedbackHistory(activity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Clears the swipe spinner as soon as the request starts.
                binding.swipeRefreshLayout.isRefreshing = false
            }.doOnError {
                // Only report the error when there is no history to show
                if (viewModel.productFeedbackHistory.value.isNullOrEmpty()) {
                    exceptionHandler.handleException(activity, it)
                }
            }.subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@ProductFeedbackHistoryFragment) {})
            .addTo(autoDisposable)
    }

    /**
     * Observe data for product feedback history from the ViewModel and pass it to the Adapter.
     */
    private fun subscribeUi(productFeedbackEntryAdapter: ProductFeedbackEntryAdapter) {
        viewModel.productFeedbackHistory.observe(viewLifecycleOwner) { productFeedbackEntries ->
            if (productFeedbackEntries != null && productFeedbackEntries.isEmpty()) {
                binding.recyclerviewProductfeedbackhistory.visibility = View.INVISIBLE
                binding.textviewProductfeedbackhistoryEmpty.visibility = View.VISIBLE
            } else {
                binding.recyclerviewProductfeedbackhistory.visibility = View.VISIBLE
                binding.textviewProductfeedbackhistoryEmpty.visibility = View.INVISIBLE
            }
            productFeedbackEntries?.let { productFeedbackEntryAdapter.submitList(it) }
        }
    }

    private fun handleArguments() {
        val bundle = arguments
        val argumentType = viewModel.convertArgumentType(bundle)
        // Clears the arguments after conversion so the same bundle is not handled a second time
        // when the view is recreated.
        arguments?.clear()
        // Stored before any navigation so that getErrorType and the destination screens can read
        // it.
        productFeedbackViewModel.argumentType = argumentType
        when (argumentType) {
            is ProductFeedbackArgumentType.None -> {
                // Do nothing...
            }
            is ProductFeedbackArgumentType.DeepLink -> {
                if (!argumentType.isIncompleteLink) {
                    // A complete link skips the type screen and opens the feedback form directly.
                    findNavController().navigate(R.id.fragment_productfeedback_destination)
                } else {
                    deepLinkUtil.showMalformedUrlDialog(requireActivity(), getErrorType())
                }
            }
            is ProductFeedbackArgumentType.ScanCode -> {
                findNavController().navigate(R.id.fragment_productfeedback_type_destination)
            }
        }
    }

    private fun getErrorType(): DeepLinkUtil.MalformedURLType {
        // This cast holds because the method is only called from the DeepLink branch, after the
        // type was stored.
        val argumentType = productFeedbackViewModel.argumentType as ProductFeedbackArgumentType.DeepLink
        // Check product feedback type to see if they leave out or misspell the product feedback type name
        val feedbackType = argumentType.feedbackType
        val scanCode = argumentType.scanCode
        // A missing type is reported first; if both the type and the scan code are null, the
        // dialog shows the type message. If the type is present and the code is null, it shows the
        // id message. If both are present, it throws, because only these two fields are checked.
        if (feedbackType == null) {
            return DeepLinkUtil.MalformedURLType.Parameter(getString(R.string.invalid_parameter_product_feedback_type), argumentType.fullUrl)
        } else {
            if (scanCode == null) {
                return DeepLinkUtil.MalformedURLType.Parameter(getString(R.string.invalid_parameter_product_feedback_id), argumentType.fullUrl)
            } else {
                throw IllegalArgumentException("Unhandled deeplink error type by MyProducts")
            }
        }
    }
}
