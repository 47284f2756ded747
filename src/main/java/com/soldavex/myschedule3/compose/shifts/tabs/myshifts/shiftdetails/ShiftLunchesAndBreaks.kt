/*
 * Lays out a shift's lunch and break entries as icon-plus-text items in a wrapping row.
 * ShiftLunchesAndBreaks emits one LunchOrBreakItem per string, all lunches first and then all
 * breaks, passing the matching drawable for each; the preview feeds it a copy of mock data with
 * two of each.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.mockdata.MockScheduleData

@Composable
fun ShiftLunchesAndBreaks(
    shift: ScheduleItem
) {
    // At most two items share a row, spread to the edges: two lunches and two breaks give two
    // rows, lunches on the first, 16dp apart; one lunch and two breaks put the lunch beside a
    // break, with the last break alone.
    FlowRow(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        maxItemsInEachRow = 2,
    ) {
        shift.lunchesList.forEach { lunchTime ->
            LunchOrBreakItem(R.drawable.ic_ms3_lunch, lunchTime)

        }
        shift.breaksList.forEach { breakTime ->
            LunchOrBreakItem(R.drawable.ic_ms3_break, breakTime)

        }
    }
}

@Composable
fun LunchOrBreakItem(@DrawableRes icon: Int, text: String) {
    // The end padding keeps a 16dp gap between paired items even when SpaceBetween has no spare
    // width to hand out.
    Row(
        modifier = Modifier.padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description, and its fixed width keeps the
        // text starting at the same offset in every item.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.width(24.dp)
        )
        Text(text, style = dlsCaption())
    }
}

@Preview(showBackground = true)
@Composable
fun ShiftLunchesAndBreaksPreview() {
    AppTheme {
        ShiftLunchesAndBreaks(
            MockScheduleData.TEST_SCHEDULE_ITEM.copy(
                lunchesList = listOf("6 min at 9:47 am", "30 min at 11:05 am"),
                breaksList = listOf("15 min at 7:47 am", "15 min at 4:49 pm")
            )
        )
    }
}
