/*
 * Shows a searchable list of locations and stores the one the user picks. Text typed in the edit
 * field goes to a location view model that belongs to this fragment, and that model's fetch result
 * is observed and passed back to it through setLocations. A Compose view shows either a loading
 * animation or the filtered list, depending on both view models. Picking a row writes the location
 * into a view model shared across the navigation graph, then navigates up so the earlier screen
 * can read it.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.list.SingleSelectList
import com.soldavex.core.compose.styles.dlsBodyBlack
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.KeyboardUtils
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.databinding.FragmentMsm2LocationBinding
import com.soldavex.msm2.models.MSM2LocationViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.location.Location
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_MSM2LocationFragment base class, which extends BaseFragment. The
 * UseCaseLogDuration methods, including register, are delegated to a UseCaseLogDurationImpl
 * instance.
 */
@AndroidEntryPoint(BaseFragment::class)
class MSM2LocationFragment : Hilt_MSM2LocationFragment(R.layout.fragment_msm2_location),
    UseCaseLogDuration by UseCaseLogDurationImpl() {

    /**
     * Injected by Hilt once the fragment is attached, so it can be used from onViewCreated onward.
     */
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private val binding: FragmentMsm2LocationBinding by viewBinding(FragmentMsm2LocationBinding::bind)
    /**
     * Scoped to the navigation_msm2 graph, so other destinations in that graph get this same
     * instance and can see the location chosen here.
     */
    private val sharedViewModel: MSM2ViewModel by hiltNavGraphViewModels(R.id.navigation_msm2)
    /**
     * Scoped to this fragment, so it keeps its loaded and filtered locations when the view is
     * recreated.
     */
    private val locationViewModel: MSM2LocationViewModel by viewModels()

    /**
     * Binds the fragment view
     *
     * @param view               - view to be bound to fragment
     * @param savedInstanceState - saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        register(
            this,
            requireContext().applicationContext
        )
        // Added with enabled set to false, so it does not run on back presses unless something
        // enables it. Because it is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            onBackOrUpButtonPressed()
        }
        // Needed so that onOptionsItemSelected receives the action bar's home (up) item.
        setHasOptionsMenu(true)
        initView()
        subscribeUi()
    }

    /**
     * Intercepts actions from the action bar
     *
     * @param item - Menu item selected from the options menu
     * @return [true] if the action was handled, otherwise, the result of calling
     * [Fragment.onOptionsItemSelected]
     */
    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean = BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
        // Only the home item is handled here and reported as consumed. Every other item goes to
        // the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onBackOrUpButtonPressed()
                return@backButtonPressedListener true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Respond to back button or up button being pressed by popping the back stack
     */
    private fun onBackOrUpButtonPressed() {
        findNavController().navigateUp()
    }

    /**
     * Initialize the view
     */
    private fun initView() {
        binding.edittextMsm2Location.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Sends the whole current text, not just the changed part, on every edit.
                locationViewModel.searchText.value = text.toString()
            }
            override fun afterTextChanged(text: Editable?) = Unit
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
        })
        // The search action only closes the keyboard and drops focus, and returns true to consume
        // it. Any other action returns false so the default handling runs.
        binding.edittextMsm2Location.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(view)
                view.clearFocus()
                return@setOnEditorActionListener true
            } else {
                false
            }
        }

        // A null value means nothing has been loaded for this view model yet, so the fetch runs
        // only the first time. After a view rebuild, for example when coming back to this screen,
        // the fetch is skipped.
        if (locationViewModel.filteredLocations.value == null) {
            locationViewModel.getLocations()
        }
    }

    /**
     * Subscribes the UI
     */
    private fun subscribeUi() {
        with(binding.composeviewMsm2Location) {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    MSM2Locations(sharedViewModel, locationViewModel)
                }
            }
        }

        // Success passes the data to setLocations and failure goes to the exception handler. Any
        // other result is ignored.
        with(locationViewModel.locationsResponse) {
            observe(viewLifecycleOwner) { response ->
                when (response) {
                    is NetworkResult.Success -> locationViewModel.setLocations(response.data)
                    is NetworkResult.Failure -> exceptionHandler.handleException(requireActivity(), response.error)
                    else -> {}
                }
            }
        }
    }

    /**
     * Compose locations selection
     */
    @Composable
    fun MSM2Locations(
        sharedViewModel: MSM2ViewModel,
        locationViewModel: MSM2LocationViewModel,
    ) {
        val isSharedLoading by sharedViewModel.isLoading().observeAsState()
        val isLocalLoading by locationViewModel.isLoading.observeAsState()
        // Both states are nullable Booleans until their LiveData emits, and null counts as not
        // loading. For example, null and false together show the list.
        if (isSharedLoading == true || isLocalLoading == true) {
            LoadingAnimation()
        } else {
            // Until filteredLocations emits, the list is empty. Selection is reported through
            // onLocationSelected.
            SingleSelectList(
                items = locationViewModel.filteredLocations.observeAsState(emptyList()).value,
                updateSelectedItems = ::onLocationSelected
            ) { location, onClick ->
                LocationSelectionRow(location = location, clickListener = { onClick() })
            }
        }
    }

    /**
     * Composable for a location selection row
     */
    @Composable
    fun LocationSelectionRow(
        location: Location,
        clickListener: (Location) -> Unit
    ) {
        Surface(modifier = Modifier.fillMaxWidth()) {
            // The label is built from the location's id and name, with null values replaced by
            // empty strings.
            Text(
                text = stringResource(
                    R.string.msm2_settings_location_value,
                    location.id.orEmpty(),
                    location.name.orEmpty()
                ),
                modifier = Modifier
                    .hebClickable(onClick = {
                        clickListener.invoke(location)
                    })
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                style = dlsBodyBlack()
            )
        }
    }

    /**
     * Called when a new location is selected
     */
    internal fun onLocationSelected(location: Location) {
        // The location is stored in the graph-scoped model before navigating up, so it is already
        // there when the previous destination resumes.
        sharedViewModel.setNewLocation(location)
        findNavController().navigateUp()
    }
}
