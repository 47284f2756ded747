/*
 * DiffUtil treats photos with equal file as one item and rebinds that item only when the two
 * photos are not equal by ==.
 */
package com.soldavex.productfeedback.models

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for attached photos: a photo is the same item when it is the same file.
 */
class AttachedPhotoDiffCallback : DiffUtil.ItemCallback<AttachedPhoto>() {
    override fun areItemsTheSame(oldItem: AttachedPhoto, newItem: AttachedPhoto): Boolean =
        oldItem.file == newItem.file

    override fun areContentsTheSame(oldItem: AttachedPhoto, newItem: AttachedPhoto): Boolean =
        oldItem == newItem
}
