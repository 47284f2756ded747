package com.soldavex.msm2.utils

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object DateAndTimeCreationUtil {

    /**
     * Get localTime in string representation using provided format
     *
     * @param localTime time to get
     * @param format formatter for retrieved time
     * @return String representation of localTime
     */
    fun getTimeInString(localTime: LocalTime, format: Format.HEBHourFormat): String = localTime.format(format.getFormatter())


    /**
     * Get localDate in string representation using provided format
     *
     * @param localDate date to get
     * @param format formatter for retrieved date
     * @return String representation of localDate
     */
    fun getDateInString(localDate: LocalDate, format: Format.DateFormat): String = localDate.format(format.getFormatter())


    /**
     * Throws DateTimeParseException when the text does not match the pattern; a pattern without a
     * year, such as MM/dd, cannot yield a LocalDate.
     */
    fun createDateFromString(dateInString: String, format: Format.DateFormat): LocalDate = LocalDate.parse(dateInString, format.getFormatter())


    /**
     * A new DateTimeFormatter is built from the pattern on every call, and a malformed pattern
     * throws IllegalArgumentException here rather than when the Format is created.
     */
    private fun Format.getFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern(data)
}
