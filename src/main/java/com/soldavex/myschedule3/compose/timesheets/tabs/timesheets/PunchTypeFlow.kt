/*
 * Names two punch flows: a missed punch and a new punch.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

enum class PunchTypeFlow {
    MISSED_PUNCH,
    NEW_PUNCH
}
