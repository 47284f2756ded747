/*
 * Shows a request's fields as label and value rows in a scrolling column, followed by one row for
 * each day from TimeRanges. When a preferred field is null, each value falls back through the
 * request's other fields. DetailRow is the shared row layout that all of these use.
 */
package com.soldavex.myschedule2.requests.availability.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.RequestTimeRange
import com.soldavex.myschedule2.logile.UseCaseTimeRange
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests

/**
 * The body of the request-details screen: what was asked for, when, its status, the reason and
 * notes, and the times of each day. A missing request shows nothing.
 */
@Composable
fun EmployeeRequestDetails(employeeRequest: EmployeeRequest?) {
    val request = employeeRequest ?: return
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(PADDINGS.paddingLarge)
    ) {
        // The text falls back from payTypeName to recordType to the request type's string, and
        // then to an empty string.
        DetailRow("Request", request.payTypeName ?: request.recordType ?: request.requestsType?.toString().orEmpty())
        // The server's status text is preferred over the enum name of requestStatusId.
        DetailRow("Status", request.requestStatus ?: request.requestStatusId?.name.orEmpty())
        DetailRow(
            "Dates",
            when {
                // isPermanent is checked first, so a permanent request never shows an end date,
                // even when it is also a single date.
                request.isPermanent -> "${request.startDateDisplay} - Permanent"
                request.isSingleDate -> request.startDateDisplay.orEmpty()
                else -> request.startAndEndDateDisplay.orEmpty()
            }
        )
        request.reasonCodeName?.let { DetailRow("Reason", it) }
        // Blank comments and notes are left out rather than shown as empty rows; a null
        // reasonCodeName drops its row too.
        request.comments?.takeIf { it.isNotBlank() }?.let { DetailRow("Comments", it) }
        request.notes?.takeIf { it.isNotBlank() }?.let { DetailRow("Manager notes", it) }
        TimeRanges(request.timeRanges)
    }
}

/**
 * One row a day of a request: its start and end times, or only the hours asked for when the range
 * has no times (benefit requests).
 */
@Composable
fun TimeRanges(timeRanges: List<RequestTimeRange>?) {
    Column(Modifier.fillMaxWidth()) {
        // A null list draws nothing. Days sort by dayNum, so Monday (0) comes first.
        timeRanges.orEmpty().sortedBy { it.dayNum }.forEach { range ->
            DetailRow(
                UseCaseTimeRange.dayNameFromDayNum(range.dayNum),
                if (range.startTime != null) "${range.startTimeDisplay} - ${range.endTimeDisplay}"
                else UseCaseMS2TimecardRequests.getTimeInHoursDecimalFormat(range.durationMin ?: 0)
            )
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = PADDINGS.paddingSmall)) {
        // Weights 1 and 2 give the label one third of the row and the value two thirds.
        Text(label, Modifier.weight(1f), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        Text(value, Modifier.weight(2f), fontSize = 16.sp)
    }
}
