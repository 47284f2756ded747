package com.soldavex.returntool.models

/**
 * Equality and hashCode use every field, including mutable quantity and shelving flags, so
 * changing them alters equality.
 */
data class ScannedItem(
    val product: Product,
    val sequenceId: Long,
    val sequenceItem: SequenceItem,
    var quantity: Int,
    var shelvingStatus: ShelvingStatus = ShelvingStatus.NONE,
    var shelveFocusedItem: Boolean = false,
) {
    companion object {
        /** The Room table of the scanned items, as AppDatabase creates it. */
        const val TABLE_NAME = "scannedItems"
    }
}
