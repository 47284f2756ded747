/*
 * Orders tools by display_name, ignoring case by comparing lowercase forms, so "alpha" comes
 * before "Beta".
 */
package com.soldavex.partnernet.features.tools.models

import com.soldavex.core.features.tools.models.Tool

import java.util.Comparator

import kotlin.comparisons.compareValues

class DisplayNameComparator : Comparator<Tool> {

    override fun compare(a: Tool, b: Tool): Int = compareValues(a.display_name.lowercase(), b.display_name.lowercase())

}
