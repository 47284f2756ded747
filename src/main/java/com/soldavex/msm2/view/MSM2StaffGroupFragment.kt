/*
 * Shows a searchable multi-select checkbox list of staff groups for the location held in the
 * shared view model. On view creation the fragment requests that location's groups, then observes
 * the network response and hands successful data to the staff group view model, which supplies the
 * loading flag, search text and filtered list to the Compose UI. Checked groups live in the shared
 * view model scoped to the navigation_msm2 graph, so every check, uncheck and clear-all is sent
 * there, while search state lives in a view model scoped to the settings graph.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.DlsSearchBar
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.list.CheckboxRow
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.databinding.FragmentMsm2StaffgroupBinding
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.msm2staffgroupviewmodel.MSM2StaffGroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class MSM2StaffGroupFragment :Hilt_MSM2StaffGroupFragment(R.layout.fragment_msm2_staffgroup), UseCaseLogDuration by
UseCaseLogDurationImpl() {
    private val binding: FragmentMsm2StaffgroupBinding by viewBinding(FragmentMsm2StaffgroupBinding::bind)
    internal val sharedViewModel: MSM2ViewModel by hiltNavGraphViewModels(R.id.navigation_msm2)
    private val staffGroupViewModel: MSM2StaffGroupViewModel by
    hiltNavGraphViewModels(R.id.navigation_msm2_settings)

    @Inject
    lateinit var exceptionHandler : ExceptionHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        register(this, requireContext().applicationContext)
        // The callback is bound to viewLifecycleOwner so it is removed with the view. System back
        // and the toolbar Up item both route through onBackOrUpButtonPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { onBackOrUpButtonPressed() }
        setHasOptionsMenu(true)
        initView()
        subscribeUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The handling runs inside BackButtonDebouncerUtil, keyed on the item id. Only the home
        // (Up) item is consumed here, and every other item falls back to the default handling.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            if(item.itemId == android.R.id.home){
                onBackOrUpButtonPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun subscribeUi(){
        // Only Success and Failure are acted on here. The spinner is driven separately by the
        // isLoading flags that the Compose code reads.
        staffGroupViewModel.staffGroupsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    staffGroupViewModel.setStaffGroups(response.data)
                }
                is NetworkResult.Failure -> {
                    exceptionHandler.handleException(requireActivity(), response.error)
                }
            }
        }
    }

    private fun onBackOrUpButtonPressed(){
        // The staff group view model is scoped to the settings graph and can outlive this
        // fragment, so the search text is cleared before navigating up.
        staffGroupViewModel.clearSearchText()
        findNavController().navigateUp()
    }

    private fun initView(){
        // If no location or location id is set, no request is made and the list shows whatever the
        // view model already holds.
        sharedViewModel.location.value?.id?.let {
            staffGroupViewModel.getStaffGroups(it)
        }

        // The composition is disposed with the fragment's view lifecycle, so it follows view
        // recreation rather than window detachment.
        binding.composeviewMsm2Staffgroup.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeviewMsm2Staffgroup.setContent {
            AppTheme {
                Surface(color = MaterialTheme.colors.background) {
                    MSM2StaffGroups(sharedViewModel, staffGroupViewModel)
                }
            }
        }
    }

    @Composable
    fun MSM2StaffGroups(viewModel: MSM2ViewModel, staffGroupViewModel: MSM2StaffGroupViewModel){
        // The spinner replaces the whole list while either view model reports loading. A null flag
        // that has not yet been observed counts as not loading.
        val isLoading by viewModel.isLoading().observeAsState()
        val isStaffGroupLoading by staffGroupViewModel.isLoading.observeAsState()
        val searchText by staffGroupViewModel.searchBarText.observeAsState("")
        val filteredList by staffGroupViewModel.filteredStaffGroup.observeAsState(emptyList())
        val selectedStaffGroups by sharedViewModel.selectedStaffGroups.observeAsState()

        if (isLoading == true || isStaffGroupLoading == true) {
            LoadingAnimation()
        } else {
            // The selection list is rebuilt from the shared view model on each recomposition. If
            // nothing is selected yet, a plain empty list is used.
            MultiSelectListCheckRows(
                listItems = filteredList,
                selections = selectedStaffGroups?.staffGroups?.toMutableStateList()
                    ?: mutableListOf(),
                searchText = searchText,
                onSearchTextChanged = { staffGroupViewModel.onSearchBarValueChanged(it) }
            )
        }
    }

    /**
     * Renders a search bar, a header with a clear-all action, and a lazy list with one checkbox
     * row per group. Each toggle edits the local selection list and mirrors the change into the
     * shared view model.
     */
    @Composable
    fun MultiSelectListCheckRows(
        listItems: List<StaffGroup>,
        selections: MutableList<StaffGroup>,
        modifier: Modifier = Modifier,
        searchText: String,
        onSearchTextChanged: (String) -> Unit
    ) {
        Column {
            // Search bar
            Spacer(modifier = Modifier.height(10.dp))
            DlsSearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall),
                text = searchText,
                onTextChange = onSearchTextChanged
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Clear all
            Row {
                Text(
                    text = stringResource(
                        id = R.string.msm2_settings_staffgroup_label
                    ),
                    style = dlsTitle3()
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(
                        id = com.soldavex.core.R.string.multi_select_list_clear_all
                    ),
                    color = DlsColor.interactionBlue,
                    modifier = Modifier.hebClickable {
                        // This clears only the shared view model. The local selections list picks
                        // up the change when the composable recomposes and rebuilds it.
                        sharedViewModel.clearAllSelectedStaffGroups()
                    }
                )
            }

            // List
            LazyColumn(
                modifier = modifier
            ) {
                // The checked state comes from contains, so it depends on StaffGroup equality, not
                // on list position.
                items(listItems) { item ->
                    val isSelected = selections.contains(item)
                    Divider()
                    // The row label is formatted from the group id and name, and a null name
                    // becomes an empty string.
                    val value = stringResource(
                        id = R.string.msm2_settings_staffgroup_value,
                        item.id,
                        item.name.orEmpty()
                    )
                    CheckboxRow(
                        text = value,
                        isSelected = isSelected,
                        checkedColor = DlsColor.primoPickGreen
                    ) {
                        if (it) {
                            // A check is accepted only while fewer than 19 groups are selected. At
                            // 18 selected the check adds a 19th, and with 19 already selected
                            // further checks are ignored and nothing is sent to the shared view
                            // model.
                            if (selections.size < 19) {
                                selections.add(item)
                                sharedViewModel.setNewStaffGroup(item)
                            }
                        } else {
                            // An uncheck always removes the group, both locally and in the shared
                            // view model.
                            selections.remove(item)
                            sharedViewModel.removeStaffGroup(item)
                        }
                    }
                }
            }
            // This divider sits below the lazy list and closes off the last row.
            Divider()
        }
    }
}
