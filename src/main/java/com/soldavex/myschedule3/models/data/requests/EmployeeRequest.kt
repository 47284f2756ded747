package com.soldavex.myschedule3.models.data.requests

import com.squareup.moshi.FromJson

/**
 * Creates a Moshi adapter that maps an int to the enum constant whose selected value matches it.
 */
inline fun <reified T:Enum<T>> createEnumIntAdapter(crossinline selector : (T) -> Int?): Any {
    // Moshi picks up the annotated method on this anonymous object, so register the returned value
    // as an adapter instance.
    return object {
        @FromJson
        fun fromJson(intValue: Int): T {
            // Throws NoSuchElementException when no constant matches, so an unknown server value
            // fails the whole parse.
            return enumValues<T>().first { selector(it) == intValue }
        }
    }
}
