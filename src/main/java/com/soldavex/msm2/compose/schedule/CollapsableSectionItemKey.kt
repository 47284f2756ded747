package com.soldavex.msm2.compose.schedule

/**
 * Function that converts an index of a list to the item key
 *
 * @property key function that generates a key for a partial view
 * @property items list of items that make up the content
 * @constructor Create collapsable section item key
 */
internal class CollapsableSectionItemKey(private val key : (Any?) -> Any, private val items: List<*>) : (Int) -> Any {

    /**
     * Keys must be unique and stable across the list; the index must be within items or the lookup
     * throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
