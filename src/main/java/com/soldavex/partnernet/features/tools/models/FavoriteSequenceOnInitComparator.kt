/*
 * Compares two tools by favorite_sequence_number in ascending order, so 1 comes before 3. A null
 * number ranks lowest.
 */
package com.soldavex.partnernet.features.tools.models

import com.soldavex.core.features.tools.models.Tool

import java.util.Comparator

import kotlin.comparisons.compareValues

class FavoriteSequenceOnInitComparator : Comparator<Tool> {
    override fun compare(a: Tool, b: Tool): Int = compareValues(
        a.favorite_sequence_number,
        b.favorite_sequence_number
    )
}
