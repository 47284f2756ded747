package com.soldavex.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Central time as a java.util TimeZone for SimpleDateFormat users.
 */
val CENTRAL_TIME_ZONE: TimeZone = TimeZone.getTimeZone("America/Chicago")

/**
 * Formats a date into the standard PNet message date format
 *
 * Example Output: "10/14/23"
 */
val Date.pnetStandard: String
    get() {
        // SimpleDateFormat is not thread-safe, so a new one is made per call.
        val sdf = SimpleDateFormat("MM/dd/yy", Locale.US).apply {
            timeZone = DateUtils.CENTRAL_TIME_ZONE
        }

        return sdf.format(this)
    }

/** [Date.pnetStandard] as a function. */
@JvmName("pnetStandardOf")
fun getPnetStandard(date: Date): String = date.pnetStandard
