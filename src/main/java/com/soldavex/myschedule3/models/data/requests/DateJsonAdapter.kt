/*
 * Moshi adapter that converts between LocalDate and "yyyy-MM-dd" strings, passing null through in
 * both directions.
 */
package com.soldavex.myschedule3.models.data.requests

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateJsonAdapter {

    companion object {
        val FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    @FromJson
    fun fromJson(dateString: String?): LocalDate? = dateString?.let { LocalDate.parse(dateString, FORMATTER) }

    @ToJson
    fun toJson(date: LocalDate?): String? = date?.format(FORMATTER)

}
