/*
 * Builds the ordered label-to-value map plotted for an IPM history. Four earlier weeks are
 * labelled by their Monday date in US/Central, followed by fixed "LCW" and "WTD" labels. Each
 * value goes through an outlier filter that turns anything outside 0..97 into null, so the label
 * stays but its value is dropped.
 */
package com.soldavex.core.features.ipm.models.viewModels.usecases.graph

import com.soldavex.core.features.ipm.models.HistoricIpm
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object UseCaseGetIpmGraphMap {

    private fun getMondayDateForXWeekAgo(dateSubtractedFrom : Int): String {
        val dayOfWeekMonday = DateTimeConstants.MONDAY // 1

        val mondayForThisWeek = DateTime.now(DateTimeZone.forID("US/Central")).withDayOfWeek(dayOfWeekMonday)

        // Example: with 5, the label is the Monday 35 days before this week's Monday, printed as
        // month/day with no year.
        val targetMonday = mondayForThisWeek.minusDays(7 * dateSubtractedFrom)

        return DateTimeFormat.forPattern("MM/dd").print(targetMonday)
    }

    fun getGraphMap(historicIpm: HistoricIpm, wtdIpm: Int?): Map<String, Int?> {
        val graphMap = linkedMapOf(
                getMondayDateForXWeekAgo(5) to historicIpm.avgIpmWeekFive.getAnyOutliersAsNull(),
                getMondayDateForXWeekAgo(4) to historicIpm.avgIpmWeekFour.getAnyOutliersAsNull(),
                getMondayDateForXWeekAgo(3) to historicIpm.avgIpmWeekThree.getAnyOutliersAsNull(),
                getMondayDateForXWeekAgo(2) to historicIpm.avgIpmWeekTwo.getAnyOutliersAsNull(),
                "LCW" to historicIpm.avgIpmWeekOne.getAnyOutliersAsNull(),
                "WTD" to wtdIpm.getAnyOutliersAsNull()
        )
        return graphMap
    }

    /**
     * Values in the plot graph outside of 0..97
     * are treated as outliers and replaced with null
     */
    @SuppressWarnings("MagicNumber")
    private fun Int?.getAnyOutliersAsNull(): Int? {
        return when (this){
            null -> null
            // Example: 98 and -1 both become null, while 0 and 97 are kept.
            !in (0..97) -> null
            else -> this
        }
    }

}
