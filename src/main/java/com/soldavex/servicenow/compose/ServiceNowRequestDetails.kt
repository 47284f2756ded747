/*
 * Renders request details as a vertically scrolling column of label and value rows, each followed
 * by a light grey divider one dp thick. Rows appear in list order. An empty list shows only the
 * top spacer.
 */
package com.soldavex.servicenow.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.servicenow.view.ServiceNowRequestDetail

@Composable
fun ServiceNowRequestDetails(detailItemsList: ArrayList<ServiceNowRequestDetail>) {
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Spacer(Modifier.height(8.dp))

        detailItemsList.forEach {
            Row(
                modifier = Modifier
                    .padding(PADDINGS.paddingLarge),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both texts take weight 1f, so the label and the value split the row equally; for
                // example, 300 dp left inside the padding gives each text 150 dp, and long text
                // wraps within its half.
                Text(
                    text = it.label, modifier = Modifier.weight(1f),
                    style = dlsSubCaption()
                )
                Text(
                    text = it.value ?: "",
                    modifier = Modifier.weight(1f),
                    style = dlsSubCaptionBlack()
                )
            }
            // The divider sits outside the padded Row, so it spans the full width of the column.
            Divider(color = Color.LightGray, thickness = 1.dp)
        }
    }
}
