/*
 * Renders a scrollable list of resource entries under a heading, each showing a bold title and a
 * description beside an external-link icon. MoreResources hands each list element to
 * MoreResourcesRowItem and draws a thin divider after it. Tapping a row only passes that item's
 * link string to the caller's callback, which decides what to do with it. The preview draws a
 * single row with sample data.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.moreresources

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.healthbenefits.MoreResourcesItem

@Composable
fun MoreResources(
    moreResourcesList: List<MoreResourcesItem>,
    onRowClick: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val state = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.padding(PADDINGS.paddingLarge),
        state = state
    ) {
        // The heading is the first lazy item, so it scrolls away with the rows.
        item {
            Heading()
        }
        items(moreResourcesList.size) { index ->
            val item = moreResourcesList[index]
            MoreResourcesRowItem(item, onRowClick)
            // Drawn after every row, including the last one.
            Divider(color = colorResource(com.soldavex.core.R.color.dls_cold_brew_100), thickness = 1.dp)
        }
    }
}

@Composable
fun MoreResourcesRowItem(
    item: MoreResourcesItem,
    onClickCallback: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = PADDINGS.paddingMedium)
            .hebClickable { onClickCallback(item.link) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(.8f)
        ) {
            Text(
                text = item.title,
                style = dlsBodyBold()
            )
            Text(
                text = item.description,
                style = dlsBody()
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_external_link),
            contentDescription = "External Link Icon",
            modifier = Modifier.weight(.2f)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MoreResourcesPreview() {

    val item = MoreResourcesItem(
        title = "Benefits summary",
        description = "Understand health plans, mental health, leave programs, life insurance, and retirement",
        link = "stuff"
    )
    // The empty callback makes taps do nothing in the preview.
    MoreResourcesRowItem(item) {}
}
