/*
 * Tells DiffUtil which ScannedItem rows match and whether a matched row needs rebinding. Identity
 * is product id plus quantity, so a quantity change counts as a different row rather than an
 * update. Content comparison switches on the old item's psa area: without one it compares product
 * fields, with one it compares location fields.
 */
package com.soldavex.returntool.adapters

import androidx.recyclerview.widget.DiffUtil
import com.soldavex.returntool.models.ScannedItem

class ScannedItemDiffCallback : DiffUtil.ItemCallback<ScannedItem>() {
    override fun areItemsTheSame(oldItem: ScannedItem, newItem: ScannedItem): Boolean {
        return oldItem.product.productId == newItem.product.productId && oldItem.quantity == newItem.quantity
    }

    override fun areContentsTheSame(oldItem: ScannedItem, newItem: ScannedItem): Boolean {
        // The branch depends on oldItem alone; a null psa and an empty area both lead to the
        // product-field comparison.
        return when (oldItem.sequenceItem.psa?.area.isNullOrEmpty()) {
            true -> return oldItem.product.productObjectId == newItem.product.productObjectId && oldItem.product.productId == newItem.product.productId &&
                    oldItem.product.imageUrl == newItem.product.imageUrl &&
                    oldItem.product.name == newItem.product.name &&
                    oldItem.product.subDepartmentName == newItem.product.subDepartmentName &&
                    oldItem.quantity == newItem.quantity

            // With an area present, image, name and sub-department are not compared, so a change
            // to only those fields does not trigger a rebind.
            false -> return oldItem.product.productObjectId == newItem.product.productObjectId && oldItem.product.productId == newItem.product.productId &&
                    oldItem.sequenceItem.psa?.area == newItem.sequenceItem.psa?.area &&
                    oldItem.sequenceItem.psa?.psaLastUpdate == newItem.sequenceItem.psa?.psaLastUpdate &&
                    oldItem.sequenceItem.psa?.section == newItem.sequenceItem.psa?.section &&
                    oldItem.sequenceItem.psa?.shelf == newItem.sequenceItem.psa?.shelf &&
                    oldItem.sequenceItem.psa?.side == newItem.sequenceItem.psa?.side &&
                    oldItem.sequenceItem.psa?.type == newItem.sequenceItem.psa?.type &&
                    oldItem.quantity == newItem.quantity
        }
    }
}
