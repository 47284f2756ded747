/*
 * Lazy lists, separated by dividers, for picking one item or checking several. SingleSelectList
 * leaves drawing to a row lambda and only wires up the click. MultiSelectList keeps the selection
 * in a SnapshotStateList the caller owns, so each change recomposes the rows it affects.
 */
package com.soldavex.core.compose.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * A list where tapping a row picks its item and reports it. [row] draws each item (a line of text
 * by default) and is given the click to attach.
 */
@Composable
fun <T> SingleSelectList(
    items: List<T>,
    updateSelectedItems: (T) -> Unit,
    modifier: Modifier = Modifier,
    row: @Composable (item: T, onClick: () -> Unit) -> Unit = { item, onClick ->
        Text(
            item.toString(),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(PADDINGS.paddingLarge),
            style = dlsBody()
        )
    }
) {
    LazyColumn(modifier = modifier) {
        // Items have no keys, so rows are tracked by position. A divider follows every row,
        // including the last.
        items(items) { item ->
            row(item) { updateSelectedItems(item) }
            Divider()
        }
    }
}

/** A list of check boxes; [selected] holds the checked items and is updated as rows are toggled. */
@Composable
fun MultiSelectList(items: List<String>, selected: SnapshotStateList<String>, modifier: Modifier = Modifier) {
    LazyColumn(modifier = modifier) {
        // item in selected searches the list. An item is added only when its row was unchecked, so
        // this row never adds it twice.
        items(items) { item ->
            CheckboxRow(text = item, isSelected = item in selected) { checked ->
                if (checked) selected.add(item) else selected.remove(item)
            }
            Divider()
        }
    }
}

/** A text with a check box; tapping either reports the new checked state. */
@Composable
fun CheckboxRow(
    text: String,
    isSelected: Boolean,
    checkedColor: Color = DlsColorV2.PrimaryBase.toComposeColor(),
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!isSelected) }.padding(PADDINGS.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = isSelected, onCheckedChange = onCheckedChange, colors = CheckboxDefaults.colors(checkedColor = checkedColor))
        Text(text, style = dlsBody())
    }
}
