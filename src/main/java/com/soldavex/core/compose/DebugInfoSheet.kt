/*
 * Shows a preformatted debug string as selectable footnote text that scrolls vertically when it is
 * taller than the space it is given.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsFootnote

@Composable
fun DebugInfoSheet(formattedString: String) {
    // Remembered, so the scroll position is kept across recompositions.
    val scrollState = rememberScrollState()
    SelectionContainer {
        Text(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .verticalScroll(scrollState),
            text = formattedString,
            style = dlsFootnote()
        )
    }
}
