/*
 * Binds the design-system search field to the view model in both directions: it shows the observed
 * search text and passes each edit to updateSearchText.
 */
package com.soldavex.partnernet.features.tools.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.soldavex.core.R
import com.soldavex.core.compose.DlsSearchBar
import com.soldavex.partnernet.features.tools.models.ToolsFragmentViewModel

/** Filters the All tab by a tool's name or description. */
@Composable
fun ToolsSearchBar(viewModel: ToolsFragmentViewModel) {
    // Before searchBarText emits, the field shows an empty string.
    DlsSearchBar(
        text = viewModel.searchBarText.observeAsState("").value,
        onTextChange = viewModel::updateSearchText,
        placeholder = stringResource(R.string.tools_search_text)
    )
}
