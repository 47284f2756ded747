/*
 * Orders tab name strings by natural, case-sensitive String ordering.
 */
package com.soldavex.partnernet.features.tools.models

import java.util.Comparator

import kotlin.comparisons.compareValues

class TabNameComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a, b)
}
