package com.soldavex.msm2.compose.schedule

/**
 * Function that converts an index of a list to a content type
 *
 * @property contentType function that converts an item to a content type
 * @property items list of items that make up the content
 * @constructor Create Standard shifts list content type
 */
internal class StandardShiftsListContentType(private val contentType : (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    /**
     * Invokes a generator of a content type based on the index of an item within a list
     *
     * @param index index of an item within a list
     * @return a content type for the given index
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
