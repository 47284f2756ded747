/*
 * Shows a picker list of either locations or fixed quick-description texts, chosen by the
 * optionsList navigation argument. Locations are requested through the picker view model, which is
 * also fed by the search field, and come back through filteredHpsmLocations into the adapter.
 * Quick texts come straight from a string array resource. Tapping an item sends an analytics
 * action, stores the value in a view model scoped to the servicenow navigation graph and navigates
 * back. Failed network results dismiss the loading dialog and go to the injected exception
 * handler.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.ampli.ServiceDeskAction
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.servicenow.R
import com.soldavex.servicenow.adapters.ServiceNowOptionsPickerAdapter
import com.soldavex.servicenow.analytics.ServiceDeskAmplitudeManager
import com.soldavex.servicenow.databinding.ServicenowFragmentOptionsPickerBinding
import com.soldavex.servicenow.models.ServiceNowOptionsListType
import com.soldavex.servicenow.models.ServiceNowOptionsPickerViewModel
import com.soldavex.servicenow.models.ServiceNowSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(ServiceNowBaseFragment::class)
class ServiceNowOptionsPickerFragment : Hilt_ServiceNowOptionsPickerFragment() {

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var serviceDeskAmplitudeManager: ServiceDeskAmplitudeManager

    private val viewModel: ServiceNowOptionsPickerViewModel by viewModels()

    /**
     * Scoped to the navigation_servicenow graph rather than this fragment, so the selected value
     * is held by an instance that other destinations in that graph share after navigateUp.
     */
    private val helpDeskSharedViewModel: ServiceNowSharedViewModel by hiltNavGraphViewModels(R.id.navigation_servicenow)

    /**
     * Stays null when no arguments are present; initRecyclerView then sets no adapter and the list
     * stays empty.
     */
    private var optionsList: ServiceNowOptionsListType? = null

    private lateinit var binding: ServicenowFragmentOptionsPickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ServicenowFragmentOptionsPickerBinding.inflate(inflater, container, false)

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change pushes the whole current text, not just the changed span, into
                // searchText.
                viewModel.searchText.value = text.toString()
            }
        }

        binding.edittextHelpDeskSearch.addTextChangedListener(textWatcher)

        // Must run before initRecyclerView below, which decides the list type from optionsList.
        arguments?.let {
            val args = ServiceNowOptionsPickerFragmentArgs.fromBundle(it)
            optionsList = args.optionsList
        }

        // Success only dismisses the dialog; the locations themselves arrive through the observer
        // in subscribeLocations. A failure without an exception is replaced by a generic Throwable
        // so the handler always gets one.
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            loadingDialog.dismiss()
            if (result.isFailure) {
                val exception = result.exceptionOrNull() ?: Throwable("unknown failure")
                exceptionHandler.handleException(requireActivity(), exception)
            }
        }

        initRecyclerView(optionsList)
        return binding.root
    }

    private fun subscribeLocations() {
        viewModel.filteredHpsmLocations.observe(viewLifecycleOwner) { locations ->
            loadingDialog.dismiss()
            setLocationList(locations)
        }
    }

    private fun initRecyclerView(optionsList: ServiceNowOptionsListType?) {
        optionsList?.let {
            when (it) {
                // The observer is registered before the request starts. LiveData delivers values
                // only once the view lifecycle is started, after onCreateView has returned, so the
                // adapter assigned below is in place by the first delivery.
                ServiceNowOptionsListType.LOCATION -> {
                    binding.textinputlayoutHelpDesk.visibility = View.VISIBLE
                    subscribeLocations()
                    getLocations()
                    binding.pickerRecyclerView.adapter = ServiceNowOptionsPickerAdapter { listItem ->
                        getListener(it, listItem)
                    }
                    setDecorator()
                }
                // The search field is hidden because the quick texts are a fixed list that is
                // never filtered.
                ServiceNowOptionsListType.QUICK_DESCRIPTION -> {
                    binding.textinputlayoutHelpDesk.visibility = View.GONE
                    binding.pickerRecyclerView.adapter = ServiceNowOptionsPickerAdapter { listItem ->
                        getListener(it, listItem)
                    }
                    setQuickTextList()
                    setDecorator()
                }
                else -> { }
            }
        }
    }

    /**
     * listItem is the list type and value is the tapped text. Each handled type logs its own
     * analytics action, stores the value under its own setter and pops back; other types do
     * nothing.
     */
    private fun getListener(listItem: ServiceNowOptionsListType, value: String) {
        when (listItem) {
            ServiceNowOptionsListType.LOCATION -> {
                serviceDeskAmplitudeManager.sendServiceDeskAction(ServiceDeskAction.SdActionType.LOCATION_CHANGED)
                helpDeskSharedViewModel.setSelectedLocation(value)
                findNavController().navigateUp()
            }
            ServiceNowOptionsListType.QUICK_DESCRIPTION -> {
                serviceDeskAmplitudeManager.sendServiceDeskAction(ServiceDeskAction.SdActionType.QUICK_DESCRIPTION)
                helpDeskSharedViewModel.setSelectedQuickText(value)
                findNavController().navigateUp()
            }
            else -> { }
        }
    }

    private fun setLocationList(list: List<String>) {
        // A null or foreign adapter fails the type check and is only logged, so the list stays
        // unchanged.
        binding.pickerRecyclerView.adapter.let { adapter ->
            if (adapter is ServiceNowOptionsPickerAdapter) {
                adapter.setList(list)
            } else {
                Timber.v("Adapter is not the correct type")
            }
        }
    }

    private fun setQuickTextList() {
        // The list shows the array entries in resource order.
        val quickTextArray = resources.getStringArray(R.array.servicenow_quick_options)
        binding.pickerRecyclerView.adapter.let { adapter ->
            if (adapter is ServiceNowOptionsPickerAdapter) {
                adapter.setList(quickTextArray.toList())
            } else {
                Timber.v("Adapter is not the correct type")
            }
        }
    }

    /**
     * Also installs the vertical LinearLayoutManager, without which the RecyclerView lays out no
     * items. Each call adds one more divider, so it runs once per view creation.
     */
    private fun setDecorator() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL
        binding.pickerRecyclerView.layoutManager = manager
        val decorator = DividerItemDecoration(requireContext(), manager.orientation)
        binding.pickerRecyclerView.addItemDecoration(decorator)
    }

    private fun getLocations() {
        // The dialog is dismissed by whichever observer, result or locations, fires first.
        loadingDialog.show()
        viewModel.getLocations()
    }

    companion object {
        private const val TAG = "ServiceNowOptionsPickerFragment"
    }
}
