/*
 * Lays out one row of item details: a plain "Dept:" label, the department value in bold, and the
 * capacity text, whose bold part is built by UseCaseAnnotatedStrings.getBoldedField. Both values
 * arrive as ready-made strings and are shown without parsing or checks.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold

@Composable
fun DepartmentAndCapacity(deptField: String, capacityField: String) {
    // Label, department value and capacity spread across one row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // This label box has no weight, so the row measures it first at its natural width. Only
        // then is the width that is left split 45/55 between the two weighted boxes below.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = "Dept:",
                style = dlsBody(),
            )
        }
        Box(
            modifier = Modifier.weight(0.45F),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = deptField,
                style = dlsBodyBold(),
            )
        }
        // The end alignment is set on this box and again on the text, so a capacity line that
        // wraps still stays flush to the right edge.
        Box(
            modifier = Modifier.weight(0.55F),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = UseCaseAnnotatedStrings.getBoldedField("Total Capacity:", capacityField),
                textAlign = TextAlign.End,
            )
        }
    }
}
