/*
 * Draws one entry of a text picker list: the string at the given index, padded and clickable,
 * followed by a divider. A click passes that string to onItemClicked.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.extensions.hebClickable

internal class PunchesPickerItemContent(
    private val items: List<Any?>,
    private val onItemClicked: (String) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a String; anything else throws ClassCastException here.
        val item = items[index] as String
        // Keyed on both the callback and the item, so the click lambda is rebuilt when either
        // changes rather than reporting an older string.
        val loadItem = remember(onItemClicked, item) { { onItemClicked(item) } }

        Text(
            text = item,
            modifier = Modifier
                .padding(
                    start = PADDINGS.paddingLarge,
                    top = PADDINGS.paddingLarge,
                    bottom = PADDINGS.paddingLarge
                ).hebClickable(onClick = loadItem),
            style = dlsBody()
        )

        Divider()
    }
}
