/*
 * Names the two kinds of content a bottom sheet can show.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

enum class BottomSheetContent {
    HOURS, DATEPICKER
}
