/*
 * Draws a Material 3 tab row whose labels come from string resource ids, marking the selected tab
 * with a bold label and a primary-colored underline. Selection is held by the caller: a tap only
 * reports an index, and the row changes only when the caller passes that index back in as
 * selectedTab.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors

/**
 * The tab row at the top of the MS3 bottom-tab screens. Stateless: the caller keeps the selected
 * index and gets the tapped one through onTabSelected.
 */
@Composable
fun TopTabs(tabs: List<Int>, selectedTab: Int, onTabSelected: (Int) -> Unit) {
    TabRow(
        selectedTabIndex = selectedTab,
        containerColor = composeSystemThemeColors.background,
        contentColor = DlsColorV2.InkOne.toComposeColor(),
        indicator = { positions ->
            if (selectedTab in positions.indices) {
                // Reached only when selectedTab indexes a real tab, so an out-of-range value such
                // as -1, or 3 with three tabs, draws no underline instead of failing on
                // positions[selectedTab].
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(positions[selectedTab]),
                    color = DlsColorV2.PrimaryBase.toComposeColor()
                )
            }
        }
    ) {
        // A tab's index is its position in tabs, so tapping the second resource id reports
        // onTabSelected(1).
        tabs.forEachIndexed { index, titleId ->
            Tab(selected = index == selectedTab, onClick = { onTabSelected(index) }, text = {
                Text(
                    text = stringResource(titleId),
                    style = dlsBody().copy(fontWeight = if (index == selectedTab) FontWeight.Bold else FontWeight.Normal)
                )
            })
        }
    }
}
