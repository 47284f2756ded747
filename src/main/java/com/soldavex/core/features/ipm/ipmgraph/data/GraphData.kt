/*
 * One x-axis label type for text or numeric values, read through text; the nested String and
 * Number shadow Kotlin's types, hence the kotlin.-qualified names.
 */
package com.soldavex.core.features.ipm.ipmgraph.data

/** A label on a graph's x axis. */
sealed class GraphData {
    abstract val text: kotlin.String

    data class String(val value: kotlin.String) : GraphData() {
        override val text: kotlin.String get() = value
    }

    data class Number(val value: kotlin.Number) : GraphData() {
        override val text: kotlin.String get() = value.toString()
    }
}
