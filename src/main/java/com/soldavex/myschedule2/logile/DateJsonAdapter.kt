/*
 * Moshi hooks that parse JSON strings with the yyyy-MM-dd pattern into Date and write dates back
 * through logileApiDate, passing null through in both directions.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateJsonAdapter
{
    @FromJson
    fun fromJson(dateString: String?): Date? = dateString?.let {
            return DateUtils.parseToDate("yyyy-MM-dd", it) }

    @ToJson
    fun toJson(date: Date?): String? = date?.let { return date.logileApiDate }
}
