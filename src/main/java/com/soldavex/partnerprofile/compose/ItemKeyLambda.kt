package com.soldavex.partnerprofile.compose

// Maps an item index to the key computed for the item at that index.
internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside the items list; the key function must
     * return a non-null value.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
