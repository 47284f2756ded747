/*
 * Maps identify event kinds to their reserved event type strings.
 */
package com.amplitude.ampli

enum class EventType(val value: String) {
    /**
     * The backslash stops Kotlin from reading the dollar sign as a string template.
     */
    Identify("\$identify"),
    GroupIdentify("\$groupidentify"),
}
