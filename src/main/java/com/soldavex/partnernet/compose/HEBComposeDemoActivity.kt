/*
 * Shows a demo screen that puts several shared composables behind a scrollable tab row. The
 * activity gets four view models through activity-scoped viewModels() delegates and builds a title
 * callback that does nothing, then hands them all to DemoComposables from setContent.
 * DemoComposables fills three of the view models with mock data and keeps the selected tab index
 * in remembered state. It renders the page that matches that index, and any index above 3 shows a
 * placeholder text.
 */
package com.soldavex.partnernet.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldavex.core.compose.DlsScrollableTabRow
import com.soldavex.core.compose.list.MultiSelectList
import com.soldavex.core.compose.list.SingleSelectList
import com.soldavex.core.compose.segmentedtabs.DlsTabRow
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.msm2.compose.Msm2Main
import com.soldavex.msm2.models.MSM2PartnerDetailsViewModel
import com.soldavex.msm2.models.MSM2RosterViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Msm2Title
import com.soldavex.msm2.view.MSM2TitleCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class HEBComposeDemoActivity : Hilt_HEBComposeDemoActivity() {
  /**
   * The viewModels() delegates create each view model lazily and scope it to this activity, so it
   * survives configuration changes; the first read happens when the setContent lambda runs.
   */
  private val viewModel: MSM2ViewModel by viewModels()
  private val ipmViewModel: IpmReportingViewModel by viewModels()
  private val partnerDetailsViewModel: MSM2PartnerDetailsViewModel by viewModels()
  private val rosterViewModel: MSM2RosterViewModel by viewModels()
  /**
   * Both overrides ignore their arguments, so any title registration or removal that Msm2Main
   * requests has no effect on this screen.
   */
  val testTitleCallback =
    object : MSM2TitleCallback {
      override fun addCallback(
        title: LiveData<Msm2Title>,
        leftChevronCallback: () -> Unit,
        rightChevronCallback: () -> Unit,
        titleOnClick: () -> Unit
      ) {}

      override fun removeCallback(title: String) {}
    }
  /**
   * setContent must be called after super.onCreate, and it installs DemoComposables as the whole
   * window content.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      DemoComposables(
        testTitleCallback,
        viewModel,
        ipmViewModel,
        rosterViewModel,
        partnerDetailsViewModel
      )
    }
  }
}

@Composable
fun DemoComposables(
    testTitleCallback: MSM2TitleCallback,
    viewModel: MSM2ViewModel,
    ipmViewModel: IpmReportingViewModel,
    rosterViewModel: MSM2RosterViewModel,
    partnerDetailsViewModel: MSM2PartnerDetailsViewModel
) {
    // boolean for using mock data.
    val useMock = true

    if (useMock) {
        // These calls sit directly in the composable body with useMock always true, so they run on
        // every recomposition of DemoComposables and not only once.
        viewModel.mock()
        rosterViewModel.mock()
        partnerDetailsViewModel.mock()
    }

    // Tab labels for the demo pages
    val state = listOf("MSM2", "Multi Select", "Single Select", "Tabs", "Tab 5", "Tab 6")
    // This list is not wrapped in remember, so each recomposition of DemoComposables builds a new
    // empty list for the Multi Select page.
    val multiSelection: SnapshotStateList<String> = SnapshotStateList<String>()

    val selectList = listOf("One", "Two")
    val segmentPages = MutableLiveData<Int>()
    // Unlike the tab-row index below, this index is remembered at the top level, so the segment
    // chosen on the Tabs page is kept while the user visits other pages.
    val selectSelection = remember { mutableStateOf(0)}

    // Modifier passed into the list composables
    val modifier = Modifier.padding(horizontal = 16.dp)

    AppTheme {
        // This Surface is the root element, filled with the theme's background color.
        Surface(
            color = MaterialTheme.colors.background,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // remember that state is controlled by a variable which can be mutable,
                // This variable is truly mutable, changes recompose the layout,
                // and does not get destroyed on recomposition.
                val selectedIndex = remember { mutableStateOf(0) }

                // selectedIndex drives both the highlighted tab and the when below; for example,
                // tapping "Tab 5" sets it to 4, which falls to the else branch and shows "Page
                // Number 4".
                DlsScrollableTabRow(
                    tabNames = state,
                    selectedIndex = selectedIndex.value,
                    onClick = { selectedIndex.value = it }
                )

                when (selectedIndex.value) {
                    0 -> {
                        // The roster, shift and title callbacks are empty lambdas, so those actions
                        // do nothing in this demo.
                        Msm2Main(
                            msm2TitleCallback = testTitleCallback,
                            viewModel = viewModel,
                            ipmViewModel = ipmViewModel,
                            rosterViewModel = rosterViewModel,
                            onRosterEntrySelect = { _, _ -> },
                            onShiftSelect = {},
                            onTitleClicked = {},
                        )
                    }
                    1 -> {
                        // The items "Item 0" through "Item 99" are rebuilt each time this branch
                        // composes.
                        MultiSelectList(
                            items = List(100) { "Item $it" },
                            selected = multiSelection,
                            modifier = modifier
                        )
                    }
                    2 -> {
                        // updateSelectedItems is a no-op, so no choice made in this list is stored
                        // by this screen.
                        SingleSelectList(
                            items = List(100) { "Item $it" },
                            updateSelectedItems = {},
                            modifier = modifier
                        )
                    }
                    3 -> {
                        // A tap posts the index to segmentPages, which delivers it on the main
                        // thread later. It also sets selectSelection, which is what moves the
                        // highlight; for example, tapping "Two" gives index 1.
                        DlsTabRow(
                            tabNames = selectList,
                            selectedIndex = selectSelection.value,
                            onClick = { pageIndex ->
                                segmentPages.postValue(pageIndex)
                                selectSelection.value = pageIndex
                            }
                        )
                    }
                    else -> {
                        Text(text = "Page Number ${selectedIndex.value}")
                    }
                }
            }
        }
    }
}
