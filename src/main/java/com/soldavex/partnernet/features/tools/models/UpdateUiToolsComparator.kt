/*
 * Sorts tools by ascending favorite_sequence_number and is used for the Favorites tab. A null
 * number sorts first.
 */
package com.soldavex.partnernet.features.tools.models

import com.soldavex.core.features.tools.models.Tool

import java.util.Comparator

import kotlin.comparisons.compareValues

class UpdateUiToolsComparator : Comparator<Tool> {
   override fun compare(a: Tool, b: Tool): Int = compareValues(
        a.favorite_sequence_number,
        b.favorite_sequence_number
    )
}
