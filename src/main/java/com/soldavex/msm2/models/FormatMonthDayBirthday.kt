/*
 * A null birthday returns null without parsing; Locale.US keeps the month name in English whatever
 * the device locale, and "10/25/1974" comes back as is.
 */
package com.soldavex.msm2.models

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * A Salesforce date ("1974-10-25") as month and day only ("October 25"), so the year of birth is
 * not shown; text in another form is returned unchanged.
 */
fun formatMonthDayBirthday(birthday: String?): String? = try {
    birthday?.let { LocalDate.parse(it).format(DateTimeFormatter.ofPattern("MMMM d", Locale.US)) }
} catch (e: DateTimeParseException) {
    birthday
}
