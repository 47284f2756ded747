/*
 * Lists the seven weekdays in Monday-first order, with companion helpers that convert one-based
 * integers to days and days to two string forms.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError

enum class Day{
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    companion object {
        /**
         * Maps 1 to MONDAY through 7 to SUNDAY; any other number, such as 0 or 8, throws an
         * anonymous BusinessLogicError subclass.
         */
        fun getDayFromInt(day: Int): Day {
            return when(day) {
                1 -> MONDAY
                2 -> TUESDAY
                3 -> WEDNESDAY
                4 -> THURSDAY
                5 -> FRIDAY
                6 -> SATURDAY
                7 -> SUNDAY
                else -> throw object : BusinessLogicError("Invalid day of week") {}
            }
        }
        /**
         * Gives a three-letter label, so WEDNESDAY yields "Wed"; the when covers every constant,
         * so no else branch is needed.
         */
        fun getAbbreviatedDay(day:Day):String{
            return when (day){
                MONDAY -> "Mon"
                TUESDAY -> "Tue"
                WEDNESDAY -> "Wed"
                THURSDAY -> "Thu"
                FRIDAY -> "Fri"
                SATURDAY -> "Sat"
                SUNDAY -> "Sun"
            }
        }
        /**
         * Returns an upper-case constant such as "FRIDAY_FULL_DAY" rather than the plain day name.
         */
        fun getFullDay(day:Day):String{
            return when (day){
                MONDAY -> "MONDAY_FULL_DAY"
                TUESDAY -> "TUESDAY_FULL_DAY"
                WEDNESDAY -> "WEDNESDAY_FULL_DAY"
                THURSDAY -> "THURSDAY_FULL_DAY"
                FRIDAY -> "FRIDAY_FULL_DAY"
                SATURDAY -> "SATURDAY_FULL_DAY"
                SUNDAY -> "SUNDAY_FULL_DAY"
            }
        }
    }
}
