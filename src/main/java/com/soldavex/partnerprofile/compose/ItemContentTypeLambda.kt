package com.soldavex.partnerprofile.compose

// Maps an item index to the content type computed for the item at that index.
internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; a null result is allowed.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
