/*
 * Three choices: entitlements and punches text, entitlements text, or none.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

enum class EntitlementsAndPunchesText(
   ) {
    ENTITLEMENTS_AND_PUNCHES_TEXT,
    ENTITLEMENTS_TEXT,
    DISPLAY_NO_TEXT
}
